package unnamed;

/**
 * The camera type (read as cameraType * -1264898611): 4 follows the player's yaw, 5 is the
 * scripted camera.
 */
public class CameraSettings {

	public static int cameraType;
}
