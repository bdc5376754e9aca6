package unnamed;

/**
 * Copies part of one int array into another.
 */
public class ArrayUtil {

	/** Copies src[from..to] (both inclusive) into the same indexes of dst; nothing when to < from. */
	public static void copy(int[] src, int[] dst, int from, int to, int dummy) {
		if (to >= from) {
			System.arraycopy(src, from, dst, from, to - from + 1);
		}
	}
}
