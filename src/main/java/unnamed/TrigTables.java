package unnamed;

/**
 * Sine and cosine for the 16384 angle steps of a full turn, in fixed point with 14 fractional
 * bits: 16384 stands for 1.0, so angle 0 gives sine 0 and cosine 16384.
 */
public class TrigTables {

	public static final int[] sine = new int[16384];

	public static final int[] cosine = new int[16384];

	static {
		double step = Math.PI * 2.0 / 16384.0;
		for (int i = 0; i < 16384; i++) {
			sine[i] = (int) (16384.0 * Math.sin(i * step));
			cosine[i] = (int) (16384.0 * Math.cos(i * step));
		}
	}
}
