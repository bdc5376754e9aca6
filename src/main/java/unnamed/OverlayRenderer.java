package unnamed;

/**
 * What is drawn over the game view once the scene is drawn: the actors' overlays and overhead
 * texts (EntityRenderer.drawEntityOverlays), then the cross marking where the player last clicked
 * (BrowserLauncher.drawDestinationFlag).
 */
public class OverlayRenderer {

	/** Draws the overlay of the view at (x, y) of the given size. */
	static void draw(int x, int y, int width, int height, int dummy) {
		EntityRenderer.drawEntityOverlays(x, y, width, height, 0, 0, dummy);
		BrowserLauncher.drawDestinationFlag(x, y, width, height, dummy);
	}
}
