package unnamed;

/**
 * The x of the point the camera looks at, gliding after the player; read it as
 * focusX * 982734573. {@link CameraTarget} holds its other ground coordinate.
 */
public class CameraFocus {

	static int focusX;
}
