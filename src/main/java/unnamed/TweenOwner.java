package unnamed;

/**
 * Sizes hash tables: a table gets the smallest power of two that holds the wanted count.
 */
public class TweenOwner {

	/**
	 * The smallest power of two that is at least value, e.g. 100 gives 128 and 64 gives 64. The
	 * second argument is unused.
	 */
	public static int nextPowerOfTwo(int value, int dummy) {
		--value;
		value |= value >>> 1;
		value |= value >>> 2;
		value |= value >>> 4;
		value |= value >>> 8;
		value |= value >>> 16;
		return value + 1;
	}
}
