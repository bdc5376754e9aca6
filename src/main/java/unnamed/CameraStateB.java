package unnamed;

/**
 * y (local fine units, the tile centre) of the marked tile, or -1: set by the server's map flag
 * packet and by the script op that marks a tile; written times -2067634949. CameraState.targetX
 * holds its x.
 */
public class CameraStateB {

	static int targetY;

	/** The last refusal code the login handshake's first reply byte gave (0 while none). */
	static int lastLoginFailure;

	/** How many handshakes the server refused since start. */
	static int loginFailures;

	/** Notes a refusal code of the login handshake (the first reply byte, when not 0). */
	static void logFailure(int code, int dummy) {
		lastLoginFailure = code;
		loginFailures++;
	}
}
