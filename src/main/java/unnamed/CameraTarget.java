package unnamed;

/**
 * The second ground coordinate of the point the camera looks at, gliding after the player; read
 * it as focusY * 407922475. {@link CameraFocus} holds its x.
 */
public class CameraTarget {

	static int focusY;
}
