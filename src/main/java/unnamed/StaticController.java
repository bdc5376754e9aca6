package unnamed;

/**
 * Camera controller that looks at one fixed point, decoded from the update stream. The camera
 * looks from the owner's view point (or from straight above the point when the owner has none).
 */
public class StaticController extends LookAtController {

	/** The point looked at; null until decoded. */
	Bounds point;

	public StaticController(OpHandler owner) {
		super(owner);
	}

	@Override
	public boolean hasPosition() {
		return point != null;
	}

	/** The point does not move. */
	@Override
	public void update(float tempo, int ignored) {
	}

	/** A new copy of the point; the caller releases it. */
	@Override
	public Bounds transformAt(int ignored) {
		return Bounds.copy(point);
	}

	/** Reads the point (three floats). */
	@Override
	public void decode(Buffer source, int ignored) {
		point = new Bounds();
		point.decode(source);
	}
}
