package unnamed;

/**
 * A camera eye that stands at a coordinate set by the scripts (the view of DisplayMode.ON): it keeps
 * the coordinate last given to setTargetPosition, which the client reports to the server as the
 * view position.
 */
public abstract class PositionValue extends CameraNode {

	/** The coordinate the eye was put at (x and z along the ground, y the height), fields as ScriptRunner stores them. */
	final ScriptRunner position = new ScriptRunner();

	PositionValue(OpHandler owner) {
		super(owner);
	}

	@Override
	public void setTargetPosition(ScriptRunner target, int dummy) {
		this.position.level = target.level;
		this.position.x = target.x;
		this.position.y = target.y;
		this.position.z = target.z;
		super.setTargetPosition(target, dummy);
	}
}
