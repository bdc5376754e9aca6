package unnamed;

/**
 * Camera controller that looks at one fixed point, decoded from the update stream. The camera
 * looks from the owner's view point (or from straight above the point when the owner has none).
 */
public class StaticController extends CameraController {

	/** The point looked at; null until decoded. */
	Bounds point;

	public StaticController(OpHandler owner) {
		super(owner);
	}

	@Override
	public boolean hasPosition() {
		return point != null;
	}

	@Override
	public boolean hasPositionSafe() {
		return hasPosition();
	}

	@Override
	public boolean isReady(byte ignored) {
		return hasPosition();
	}

	/** The point does not move. */
	@Override
	public void update(float tempo, int ignored) {
	}

	@Override
	public void updateFrameB(float tempo) {
		update(tempo, 0);
	}

	@Override
	public void updateFrameC(float tempo) {
		update(tempo, 0);
	}

	/** A new copy of the point; the caller releases it. */
	@Override
	public Bounds transformAt(int ignored) {
		return Bounds.copy(point);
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

	/** Reads the point (three floats). */
	@Override
	public void decode(Buffer source, int ignored) {
		point = new Bounds();
		point.decode(source);
	}

	@Override
	public void readFrom(Buffer input) {
		decode(input, 0);
	}
}
