package unnamed;

/**
 * A layer definition, with the scroll speed of its layer. The class also holds the height of the
 * open menu.
 */
public class WindowH {
	public static int height;
	/**
	 * How fast a scrolling layer drawn from this definition moves; read as -1649622713 *
	 * scrollSpeed.
	 */
	int scrollSpeed;
}
