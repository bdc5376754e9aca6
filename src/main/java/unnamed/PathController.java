package unnamed;

/**
 * Camera controller whose look-at point travels along a path at a fixed speed, stopping at its
 * end. The camera looks from the owner's view point (or from straight above the point when the
 * owner has none) at the point.
 */
public class PathController extends LookAtController {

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
	public Bounds transformAt(int ignored) {
		double[] point = path.pointAt(distance);
		return Bounds.of((float) point[0], (float) point[1], (float) point[2]);
	}

	/** The start of the path. */
	@Override
	public Bounds getBaseWorld() {
		double[] point = path.pointAt(0.0F);
		return Bounds.of((float) point[0], (float) point[1], (float) point[2]);
	}

	/** Reads the speed (float) and the path; the point starts again at the path's start. */
	@Override
	public void decode(Buffer source, int ignored) {
		speed = source.readFloat(0);
		path = CurveSegment.decode(source);
		distance = 0.0F;
	}
}
