package unnamed;

/**
 * The eye of a camera that stands at one point (the views OpHandler makes for DisplayMode.ON and
 * OFF): where it stands, the vector from there to the controller's look-at point, and setting the
 * point directly (the free camera moves it with the keys this way).
 */
public abstract class CameraNode extends CurveBase {

	CameraNode(OpHandler owner) {
		super(owner);
	}

	/** A new copy of where the eye stands (x, y along the ground, z the height, up negative). */
	public Bounds getBounds(int dummy) {
		return sampleCurrentPoint();
	}

	/**
	 * A new vector from the eye to the point the camera's controller looks at; zero when there is
	 * no controller.
	 */
	public Bounds getTarget(int dummy) {
		Bounds eye = sampleCurrentPoint();
		CameraController controller = owner.getModel(0);
		if (controller == null) {
			eye.set(0.0F, 0.0F, 0.0F);
			return eye;
		}
		Bounds focus = controller.transformAt(0);
		eye.set(focus.x - eye.x, focus.y - eye.y, focus.z - eye.z);
		return eye;
	}

	/**
	 * The eye as a world coordinate, in the axes setTargetPosition takes: x and z along the ground
	 * and y the height.
	 */
	public Bounds getPosition(int dummy) {
		return Bounds.of(origin.x, -origin.z, origin.y);
	}

	/** Puts the eye at the coordinate (x and z along the ground, y the height); no path is kept. */
	public void setTargetPosition(ScriptRunner position, int dummy) {
		origin.x = (float) (position.x * 1172558139);
		origin.y = (float) (position.z * 1385314993);
		origin.z = (float) -(position.y * 1773962627);
		segments = new CurveSegment[0];
		distance = 0.0F;
		decoded = true;
	}
}
