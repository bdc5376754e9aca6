package unnamed;

/**
 * Base of the camera controllers that look at one point (StaticController, TrackingController,
 * PathController): the camera looks from the owner's view point (or from straight above the point
 * when the owner has none), and every point and base name gives transformAt.
 */
public abstract class LookAtController extends CameraController {

	LookAtController(OpHandler owner) {
		super(owner);
	}

	@Override
	public boolean hasPositionSafe() {
		return hasPosition();
	}

	@Override
	public boolean isReady(byte ignored) {
		return hasPosition();
	}

	@Override
	public void updateFrameB(float tempo) {
		update(tempo, 0);
	}

	@Override
	public void updateFrameC(float tempo) {
		update(tempo, 0);
	}

	@Override
	public Bounds getWorldPointTransform(int ignored) {
		return transformAt(ignored);
	}

	@Override
	public Bounds getPointWorld() {
		return transformAt(0);
	}

	@Override
	public Bounds getPointWorldB() {
		return transformAt(0);
	}

	@Override
	public Bounds getPointWorldC() {
		return transformAt(0);
	}

	@Override
	public Bounds getBaseWorld() {
		return transformAt(0);
	}

	@Override
	public Bounds getBaseWorldB() {
		return getBaseWorld();
	}

	@Override
	public Bounds getBaseWorldC() {
		return getBaseWorld();
	}

	@Override
	public Bounds getBaseWorldD() {
		return getBaseWorld();
	}

	/**
	 * Points matrix from the eye at the point, both moved into camera space: camera x and y are
	 * subtracted, z negated, and y and z swapped for the matrix.
	 */
	@Override
	public void apply(MiscUtils mis, Matrix matrix, int cameraX, int cameraY, float projectionScale, byte ignored) {
		Bounds target = transformAt(0);
		Bounds eye = owner.getViewPoint(0);
		if (eye == null)
			eye = Bounds.of(target.x, target.y, target.z - 1.0F);
		eye.x -= (float) cameraX;
		eye.y -= (float) cameraY;
		eye.z *= -1.0F;
		target.x -= (float) cameraX;
		target.y -= (float) cameraY;
		target.z *= -1.0F;
		matrix.lookAt(eye.x, eye.z, eye.y, target.x, target.z, target.y, 0.0F, 1.0F, 0.0F);
		eye.release();
		target.release();
	}

	@Override
	public void drawShadowBase(MiscUtils mis, Matrix matrix, int cameraX, int cameraY, float projectionScale) {
		apply(mis, matrix, cameraX, cameraY, projectionScale, (byte) 0);
	}

	@Override
	public void readFrom(Buffer input) {
		decode(input, 0);
	}
}
