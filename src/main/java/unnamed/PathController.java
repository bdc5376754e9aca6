package unnamed;

/**
 * Camera controller whose look-at point travels along a path at a fixed speed, stopping at its
 * end. The camera looks from the owner's view point (or from straight above the point when the
 * owner has none) at the point.
 */
public class PathController extends CameraController {

	CurveSegment path;
	/** Path units moved per unit of tempo. */
	float speed;
	/** How far along the path the point is. */
	float distance;

	public PathController(OpHandler owner) {
		super(owner);
	}

	@Override
	public boolean hasPosition() {
		return path != null && path.points.length > 0;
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
	public void update(float tempo, int ignored) {
		if (path == null)
			return;
		distance += speed * tempo;
		if (distance > path.length())
			distance = path.length();
		if (distance < 0.0F)
			distance = 0.0F;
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
	public Bounds transformAt(int ignored) {
		double[] point = path.pointAt(distance);
		return Bounds.of((float) point[0], (float) point[1], (float) point[2]);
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

	/** The start of the path. */
	@Override
	public Bounds getBaseWorld() {
		double[] point = path.pointAt(0.0F);
		return Bounds.of((float) point[0], (float) point[1], (float) point[2]);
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

	/** Reads the speed (float) and the path; the point starts again at the path's start. */
	@Override
	public void decode(Buffer source, int ignored) {
		speed = source.readFloat(0);
		path = CurveSegment.decode(source);
		distance = 0.0F;
	}

	@Override
	public void readFrom(Buffer input) {
		decode(input, 0);
	}
}
