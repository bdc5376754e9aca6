package unnamed;

/**
 * Runs a chosen menu entry at the mouse position; the same as FadeEffect.handleInteraction, under
 * the name the sub-menu code uses.
 */
public class DrawCall {

	static void drawAtCoords(NetEvent entry, int mouseX, int mouseY, int unused) {
		FadeEffect.handleInteraction(entry, mouseX, mouseY, unused);
	}
}
