package unnamed;

/**
 * y (local fine units, the tile centre) of the marked tile, or -1: set by the server's map flag
 * packet and by the script op that marks a tile; written times -2067634949. CameraState.targetX
 * holds its x.
 */
public class CameraStateB {

	static int targetY;
}
