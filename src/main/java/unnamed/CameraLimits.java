package unnamed;

/**
 * Keeps the player-controlled camera angles in range after they move: see
 * {@link Definitions#updateCamera}, which clamps the pitch, wraps the yaw and eases the minimum
 * pitch toward what the terrain around the focus needs.
 */
public class CameraLimits {

	static void apply(int dummy) {
		Definitions.updateCamera(dummy);
	}
}
