package unnamed;

/**
 * The orientation camera controller (FlagMode.MODE_3) as OpHandler makes it, with the orientation
 * also settable as three angles (the free camera starts it at no turn this way).
 */
public class TransformComponent extends OrientationController {

	public TransformComponent(OpHandler owner) {
		super(owner);
	}

	/** Sets the orientation from yaw, pitch and roll in radians (the vector's x, y and z). */
	public void setPosition(Bounds angles, int dummy) {
		Matrix4 rotation = Matrix4.obtain();
		rotation.setEuler(angles.x, angles.y, angles.z);
		this.setOrientation(rotation, dummy);
		rotation.release();
	}
}
