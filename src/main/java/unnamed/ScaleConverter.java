package unnamed;

/**
 * Trigonometry for the client's angle unit: a full turn is 16384, so an angle masked with 0x3fff
 * indexes the sin and cos tables, whose values are in 14-bit fixed point (16384 stands for 1.0).
 */
public class ScaleConverter {

	public static final int[] sin = new int[16384];
	public static final int[] cos = new int[16384];

	static {
		double step = Math.PI * 2.0 / 16384.0;
		for (int i = 0; i < 16384; i++) {
			sin[i] = (int) (16384.0 * Math.sin(i * step));
			cos[i] = (int) (16384.0 * Math.cos(i * step));
		}
	}

	/**
	 * Converts an angle in client units (16384 to a turn) to radians.
	 */
	public static float toRadians(int angle) {
		return (float) (angle * Math.PI * 2.0 / 16384.0);
	}
}
