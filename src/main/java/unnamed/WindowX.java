package unnamed;

/**
 * Horizontal positions of the window and of its menu.
 */
public class WindowX {
	public static int menuX;
	public static int originX;
}
