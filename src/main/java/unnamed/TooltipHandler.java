package unnamed;

/**
 * The mouse-over text component (content type 1409): the option of the menu entry a left click
 * would take (Constants.getCurrentMessage) and its target (Constants.getMessageName), as the
 * top-left hover text shows it, drawn in the component.
 */
public class TooltipHandler {

	/**
	 * Draws the hover text at the component's top left (inside the clip the caller set), in the component's font (the debug
	 * overlay's font while that is not loaded), with a black shadow. colour is the component's
	 * colour reduced to 6 bits (the caller's % 64), read as 2 bits each of red, green and blue.
	 * Nothing is drawn while no menu entry is under the pointer.
	 */
	static void draw(GraphicsContext graphics, int x, int y, Component component, int colour, int dummy) {
		NetEvent entry = Constants.getCurrentMessage();
		if (entry == null) {
			return;
		}
		String target = Constants.getMessageName(entry);
		String text = target == null || target.length() == 0 ? entry.name : entry.name + " " + target;
		if (text == null || text.length() == 0) {
			return;
		}
		SpriteDrawer font = component.loadAnimFrame(ScriptOpcodes2.fontArchive, client.fontCache, (byte) 0);
		if (font == null) {
			font = OverlayText.font;
		}
		if (font == null) {
			return;
		}
		colour &= 63;
		int rgb = (colour >> 4 & 3) * 85 << 16 | (colour >> 2 & 3) * 85 << 8 | (colour & 3) * 85;
		font.drawString(text, x, y + 13, rgb, 0, 0);
	}
}
