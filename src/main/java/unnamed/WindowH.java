package unnamed;

/**
 * Heights of the window and of its menu, and the scroll speed.
 */
public class WindowH {
	public static int menuHeight;
	public static int height;
	public static int scrollSpeed;
}
