package unnamed;

/**
 * The size and scale of the display and the canvas drawn on.
 */
public class Display {
	public static int width;
	public static double scale;
	public static java.awt.Canvas canvas;
	public static boolean suppressDraw;
}
