package unnamed;

/**
 * Reads fields out of a component's events mask (see ComponentEvents).
 */
public class SyncBase {

	/**
	 * The target mask: bits 11 to 17 of the events mask, the kinds of thing a component's
	 * targeting mode can be used on. A component's definition carries its target ids only when
	 * this is non-zero. The trailing int is unused.
	 */
	static int test(int mask, int dummy) {
		return mask >> 11 & 0x7f;
	}
}
