package unnamed;

/**
 * y (fine units, the tile centre) of the tile the camera is pointed at by a script, or -1;
 * written times -2067634949. CameraState.targetX holds its x.
 */
public class CameraStateB {

	static int targetY;
}
