package unnamed;

/**
 * The height of the open menu, and the scroll speed.
 */
public class WindowH {
	public static int height;
	public static int scrollSpeed;
}
