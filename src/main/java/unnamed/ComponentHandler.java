package unnamed;

/**
 * The stats component (content type 1405), drawn while the stats are on (client.statsEnabled or
 * statsForced): the frame rate and the memory in use, as the map panel's debug lines show them.
 */
public class ComponentHandler {

	/**
	 * Draws "Fps: n (m ms)" and "Mem:nk" right-aligned to the component's right edge, from its top
	 * down, 15 pixels apart, in yellow; the memory line turns red above 64 MB.
	 */
	static void drawOverlay(int x, int y, Component component, int dummy) {
		SpriteDrawer font = OverlayText.font;
		if (font == null) {
			return;
		}
		int textX = x + component.width * 1081406103 - 5;
		int textY = y + 15;
		font.drawRightAligned("Fps: " + client.frameRate * -904794163 + " (" + SpriteCache2.frameTime * 953915419 + " ms)", textX, textY, 16776960, -1, 0);
		textY += 15;
		Runtime runtime = Runtime.getRuntime();
		int usedKb = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
		font.drawRightAligned("Mem:" + usedKb + "k", textX, textY, usedKb > 65536 ? 16711680 : 16776960, -1, 0);
	}
}
