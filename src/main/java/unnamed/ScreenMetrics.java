package unnamed;

/**
 * The height of the screen and of the canvas.
 */
public class ScreenMetrics {
	public static int height;
}
