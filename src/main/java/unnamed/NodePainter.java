package unnamed;

/**
 * Another name for Constants.drawNamedEntry: draws the row of a menu group (its text, then " >"),
 * in the hover colour while the mouse is on the row.
 */
public class NodePainter {

	static void drawGroup(int mouseX, int mouseY, int x, int y, int width, int height, int textY, Context group,
			FontRenderer font, ResultProvider metrics, int color, int hoverColor, int dummy) {
		Constants.drawNamedEntry(mouseX, mouseY, x, y, width, height, textY, group, font, metrics, color, hoverColor);
	}
}
