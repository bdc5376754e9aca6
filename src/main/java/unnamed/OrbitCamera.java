package unnamed;

/**
 * A camera controller whose eye turns around its look-at point, with the angles the scripts read
 * (in radians): OrbitController.
 */
public abstract class OrbitCamera extends StaticController {

	/** Angle above the ground plane, in radians. */
	float pitch;
	/** Current angle around the point, in radians. */
	float yaw;

	OrbitCamera(OpHandler owner) {
		super(owner);
	}

	public float getYaw(int ignored) {
		return yaw;
	}

	public float getPitch(int ignored) {
		return pitch;
	}
}
