package unnamed;

/**
 * The camera look-at packet under the name the packet handler uses.
 */
public class Globals2 {

	/**
	 * World tile x and y (shorts), height times 4, speed and acceleration, in the order the
	 * packet passes them (x, speed, height, y, acceleration); lookAt false moves the camera there
	 * instead of turning it (CameraMotion).
	 */
	static void setComponentAnimation(int x, int speed, int height, int y, int acceleration, boolean lookAt, int dummy) {
		int localX = CameraMotion.localX(x);
		int localY = CameraMotion.localY(y);
		if (lookAt)
			CameraMotion.lookAt(localX, localY, height, speed, acceleration);
		else
			CameraMotion.moveTo(localX, localY, height, speed, acceleration);
	}
}
