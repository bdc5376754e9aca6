package unnamed;

public class Power2Util {
	/** The smallest power of two at or above value, for value 1 to 2^30; 0 gives 0. */
	public static int nextPowerOfTwo(int value, int unused) {
		value--;
		value |= value >>> 1;
		value |= value >>> 2;
		value |= value >>> 4;
		value |= value >>> 8;
		value |= value >>> 16;
		return value + 1;
	}
}
