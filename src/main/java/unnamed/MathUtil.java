package unnamed;

public class MathUtil {
	/**
	 * Mixes two packed colours byte by byte: weight 0 gives first, 255 gives second, values
	 * between give the straight-line mix.
	 */
	public static int blendColours(int first, int second, float weight, int unused) {
		float inverse = 255.0F - weight;
		int result = 0;
		for (int shift = 0; shift < 32; shift += 8) {
			int a = first >>> shift & 0xff;
			int b = second >>> shift & 0xff;
			int mixed = (int) ((a * inverse + b * weight) / 255.0F);
			result |= Math.max(0, Math.min(255, mixed)) << shift;
		}
		return result;
	}
}
