package unnamed;

/**
 * Camera controller that turns the camera by a fixed orientation (a quaternion) from the owner's
 * view point, instead of aiming it at a point. setOrientation or the update stream gives the
 * orientation.
 */
public class OrientationController extends StaticController {

	final Matrix4 orientation = new Matrix4();
	boolean oriented;

	public OrientationController(OpHandler owner) {
		super(owner);
	}

	/** Sets the orientation the camera turns by. */
	void setOrientation(Matrix4 rotation, int dummy) {
		orientation.set(rotation);
		oriented = true;
	}

	/** The orientation as a new copy, for the free camera to turn further. */
	Matrix4 getMatrix(int dummy) {
		Matrix4 copy = Matrix4.obtain();
		copy.set(orientation);
		return copy;
	}

	/** setOrientation under the name the free camera uses. */
	void setTransform(Matrix4 rotation, int dummy) {
		setOrientation(rotation, dummy);
	}

	@Override
	public boolean hasPosition() {
		return oriented;
	}

	/** The view point, or the origin when the owner has none, as a new copy. */
	@Override
	public Bounds transformAt(int ignored) {
		Bounds eye = owner.getViewPoint(0);
		return eye != null ? eye : Bounds.of(0.0F, 0.0F, 0.0F);
	}

	/**
	 * Moves the eye (in camera space: camera x and y subtracted, z negated, y and z swapped) to
	 * the origin, then turns by the orientation.
	 */
	@Override
	public void apply(MiscUtils mis, Matrix matrix, int cameraX, int cameraY, float projectionScale, byte ignored) {
		Bounds eye = transformAt(0);
		matrix.reset();
		matrix.setTranslation(-(eye.x - (float) cameraX), eye.z, -(eye.y - (float) cameraY));
		eye.release();
		float w = Math.max(-1.0F, Math.min(1.0F, orientation.w));
		float angle = 2.0F * (float) Math.acos(w);
		float s = (float) Math.sqrt(1.0F - w * w);
		if (s < 1.0E-6F)
			return;
		matrix.rotate(orientation.x / s, orientation.y / s, orientation.z / s, angle);
	}

	/** Reads the orientation as four floats: x, y, z, w. */
	@Override
	public void decode(Buffer source, int ignored) {
		orientation.x = source.readFloat(0);
		orientation.y = source.readFloat(0);
		orientation.z = source.readFloat(0);
		orientation.w = source.readFloat(0);
		oriented = true;
	}
}
