package unnamed;

/** Integer helpers of the script ops. */
final class IntOps {

	private IntOps() {
	}

	/**
	 * Two values packed into one int, read from the name and the two-in-one-out op: first in the
	 * high 16 bits and second in the low 16 bits (swapped when swap is set); the low half is
	 * masked to 16 bits unless keepSign is set.
	 */
	static int combine(int first, int second, boolean swap, boolean keepSign, int dummy) {
		int high = swap ? second : first;
		int low = swap ? first : second;
		return high << 16 | (keepSign ? low : low & 0xffff);
	}
}
