package unnamed;

/**
 * Draws the sprite frame of an open menu below its title bar (Constants.drawTiledFrame); the
 * trailing parameter is unused.
 */
public class MenuBorder {

	static void draw(GraphicsContext context, int x, int y, int width, int height, int titleHeight, int dummy) {
		Constants.drawTiledFrame(context, x, y, width, height, titleHeight);
	}
}
