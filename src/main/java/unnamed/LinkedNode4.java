/*
 * A doubly linked node that can take itself out of its list, plus two static helpers. One tests
 * whether either of two tween entries is reached from the other along its parent chain. The other
 * runs a script whose id is popped from a script stack.
 */
package unnamed;

public class LinkedNode4 {
	public LinkedNode4 prev;
	public LinkedNode4 next;
	static int counter;

	/**
	 * A node with no prev counts as unlinked, so a second call does nothing. A linked node must
	 * have a non-null next, or this throws.
	 */
	public void unlink(int ignored) {
		try {
			if (prev == null) {
				return;
			}

			prev.next = next;
			next.prev = prev;
			next = null;
			prev = null;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "qp.y(" + ')');
		}
	}

	/**
	 * Performs the same unlink, without exception wrapping.
	 */
	public void detach() {
		if (prev == null) {
			return;
		}

		prev.next = next;
		next.prev = prev;
		next = null;
		prev = null;
	}

	/**
	 * Returns false when no engine or tween table exists. Equal keys return true before any
	 * lookup.
	 */
	public static boolean isLinked(int keyA, int keyB, int ignored) {
		try {
			if (EngineFacade.engine == null || EngineFacade.engine.getTweenTable((byte) 107) == null) {
				return false;
			}

			if (keyA == keyB) {
				return true;
			}

			FloatTween first = EngineFacade.engine.getTweenTable((byte) -36).find(keyA, 1075274158);
			FloatTween second = EngineFacade.engine.getTweenTable((byte) 16).find(keyB, 2133624333);

			// Walk each chain until it reaches the other entry or loops back to its start
			FloatTween current = first;
			// The walk stops at null or when the chain comes back to first, so a cyclic chain
			// cannot loop forever.
			while (current != null) {
				current = current.getParentChain(1987794628);
				if (current == second) {
					return true;
				}

				if (first == current) {
					return false;
				}
			}

			// The second walk checks the reverse case, where first lies on second's chain.
			FloatTween other = second;
			while (null != other) {
				other = other.getParentChain(-227130866);
				if (first == other) {
					return true;
				}

				if (second == other) {
					return false;
				}
			}

			return false;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "qp.u(" + ')');
		}
	}

	static final void invokeScript(ScriptStack stack, int ignored) {
		try {
			// Pops the script id, converts it with Bits.fromId, and runs the script on the same
			// stack.
			ScriptRunner.execute(Bits.fromId(stack.intStack[(stack.stackPtr -= 213589497) * -638249911], -2002284774), stack, 896198511);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "qp.bd(" + ')');
		}
	}
}
