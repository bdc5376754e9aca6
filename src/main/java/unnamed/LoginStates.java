package unnamed;

/**
 * The camera mode in force, for the packet that resets the camera state without changing it
 * (SequenceDefinition.setLoginState).
 */
public class LoginStates {

	static int getCurrent(int unused) {
		return CameraSettings.cameraType * -1264898611;
	}
}
