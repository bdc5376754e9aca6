package unnamed;

/**
 * Works out the game view's rectangle (client.viewportX, viewportY, viewportWidth and
 * viewportHeight) from the area the view is drawn in: the scene fills the whole area.
 */
public class ViewportCalculator {

	/**
	 * Sets the view to the area at (x, y) of the given size. drawing says whether the caller is
	 * about to draw the scene into it (the script op asking for the view size passes false); the
	 * rectangle is the same either way. The last argument is unused.
	 */
	static void compute(int x, int y, int width, int height, boolean drawing, int dummy) {
		client.viewportX = x * -2012387729;
		client.viewportY = y * 990826483;
		client.viewportWidth = width * -1098764915;
		client.viewportHeight = height * 1369914301;
	}
}
