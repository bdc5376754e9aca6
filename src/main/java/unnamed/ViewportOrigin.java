package unnamed;

/**
 * The top-left corner of the game view on the canvas, which pointer positions are taken relative
 * to when they are mapped back into the scene (Constants.anchorX and anchorY).
 */
public class ViewportOrigin {

	/** Constants.setCursorPosition under the name the scene drawing uses. */
	static void set(int x, int y, int dummy) {
		Constants.setCursorPosition(x, y);
	}
}
