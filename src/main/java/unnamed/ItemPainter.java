package unnamed;

/**
 * Draws one entry row of an open menu: the entry's text (with its icons) at textY, in hoverColor
 * while the mouse is over the row. The same as Constants.drawInventoryItem; the trailing parameter
 * is unused.
 */
public class ItemPainter {

	static void drawEntry(int mouseX, int mouseY, int x, int y, int width, int height, int textY, NetEvent entry, FontRenderer font, ResultProvider metrics, int color, int hoverColor, int dummy) {
		Constants.drawInventoryItem(mouseX, mouseY, x, y, width, height, textY, entry, font, metrics, color, hoverColor);
	}

	/** Same as drawEntry. */
	static void paint(int mouseX, int mouseY, int x, int y, int width, int height, int textY, NetEvent entry, FontRenderer font, ResultProvider metrics, int color, int hoverColor, int dummy) {
		Constants.drawInventoryItem(mouseX, mouseY, x, y, width, height, textY, entry, font, metrics, color, hoverColor);
	}

	/** Same as drawEntry. */
	static void paintItem(int mouseX, int mouseY, int x, int y, int width, int height, int textY, NetEvent entry, FontRenderer font, ResultProvider metrics, int color, int hoverColor, int dummy) {
		Constants.drawInventoryItem(mouseX, mouseY, x, y, width, height, textY, entry, font, metrics, color, hoverColor);
	}
}
