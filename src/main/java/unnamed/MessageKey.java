package unnamed;

/**
 * The camera type in use (CameraSettings.cameraType), as the camera reset calls read it to reset
 * the camera state and keep the type.
 */
public class MessageKey {

	/** The current camera type. The argument is unused. */
	static int current(int dummy) {
		return CameraSettings.cameraType * -1264898611;
	}

	/** Same as current. */
	static int nextKey(int dummy) {
		return current(dummy);
	}

	/** Same as current. */
	static int defaultKey(int dummy) {
		return current(dummy);
	}
}
