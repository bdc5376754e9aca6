package unnamed;

/**
 * Angle conversion for the client's angle unit: a full turn is 16384 (see TrigTables for the sine
 * and cosine of each step).
 */
public class ScaleConverter {

	/**
	 * Converts an angle in client units (16384 to a turn) to radians.
	 */
	public static float toRadians(int angle) {
		return (float) (angle * Math.PI * 2.0 / 16384.0);
	}
}
