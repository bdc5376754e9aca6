/*
 * Node with its own prev2 and next2 links; each unlink method joins its two neighbours to each
 * other and then clears both links, so a repeat call returns at once.
 */
package unnamed;

public class LinkedNode extends LinkedNode4 {

	public LinkedNode prev2;
	public LinkedNode next2;

	public void unlinkWithIndex(int dummy) {
		try {
			// A null prev2 means the node is already detached; next2 must be set whenever prev2
			// is.
			if (prev2 == null) {
				return;
			}
			prev2.next2 = next2;
			next2.prev2 = prev2;
			next2 = null;
			prev2 = null;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "agb.h(" + ')');
		}
	}

	public void unlinkSelf() {
		if (prev2 == null) {
			return;
		}
		prev2.next2 = next2;
		next2.prev2 = prev2;
		next2 = null;
		prev2 = null;
	}

	public void unlinkNode() {
		if (prev2 == null) {
			return;
		}
		prev2.next2 = next2;
		next2.prev2 = prev2;
		next2 = null;
		prev2 = null;
	}

	public static void clearStatics(int dummy) {
		try {
			WallState.setActive(true, -92468023);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "agb.dr(" + ')');
		}
	}
}
