package unnamed;

/**
 * What is drawn over the game view once the scene is drawn: the actors' overlays and overhead
 * texts (EntityRenderer.drawEntityOverlays), the texts over tiles (StreamFlusher.drawSprites),
 * then the cross marking where the player last clicked
 * (BrowserLauncher.drawDestinationFlag).
 */
public class OverlayRenderer {

	/** Draws the overlay of the view at (x, y) of the given size. */
	static void draw(int x, int y, int width, int height, int dummy) {
		EntityRenderer.drawEntityOverlays(x, y, width, height, 0, 0, dummy);
		StreamFlusher.drawSprites(x, y, width, height, 0, 0, (short) 0);
		BrowserLauncher.drawDestinationFlag(x, y, width, height, dummy);
	}
}
