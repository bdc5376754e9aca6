package unnamed;

/**
 * Thrown when the graphics context cannot flush or present a frame. The class also holds the x
 * position of the open menu.
 */
public class WindowX extends RuntimeException {
	public static int menuX;

	public WindowX(String message) {
		super(message);
	}
}
