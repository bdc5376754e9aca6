package unnamed;

/**
 * Eye placed by a script at a world coordinate (setScript) rather than moved along a path; its
 * scale keys are constant, as in ConstantCurve.
 */
public class ScriptedCurve extends ConstantCurve {

	ScriptedCurve(OpHandler owner) {
		super(owner);
	}

	/**
	 * Puts the eye at the coordinate: its x and z along the ground, its y as the height (stored
	 * negated, as paintAt reads it). The curve then counts as decoded.
	 */
	void setScript(ScriptRunner position, int dummy) {
		origin.x = (float) (position.x * 1172558139);
		origin.y = (float) (position.z * 1385314993);
		origin.z = (float) -(position.y * 1773962627);
		segments = new CurveSegment[0];
		distance = 0.0F;
		decoded = true;
	}
}
