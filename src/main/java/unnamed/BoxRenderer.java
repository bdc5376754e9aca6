package unnamed;

/**
 * Draws the frame of the right-click menu: a box of the frame colour with a 16-pixel header band
 * and a one-pixel outline around the entry area, both in the inner colour. The header text goes
 * on the band, 14 pixels below the top; entries start 31 pixels below it.
 */
public class BoxRenderer {

	/** The host name the applet was loaded from. */
	static String host;

	static void draw(GraphicsContext graphics, int x, int y, int width, int height, int frameColor, int innerColor, int unused) {
		graphics.fillRect(x, y, width, height, frameColor, 0);
		graphics.fillRect(x + 1, y + 1, width - 2, 16, innerColor, 0);
		graphics.drawRect(x + 1, y + 18, width - 2, height - 19, innerColor, 0);
	}

	/** The same as draw, under the name some callers use. */
	static void drawBox(GraphicsContext graphics, int x, int y, int width, int height, int frameColor, int innerColor, int unused) {
		draw(graphics, x, y, width, height, frameColor, innerColor, unused);
	}
}
