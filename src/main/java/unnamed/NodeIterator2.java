/*
 * Iterates the nodes of a NodeHashTable across its buckets, keeping a bucket cursor, the node to
 * return next and the node last returned. Both next and hasNext move across empty buckets. next
 * returns null at the end instead of throwing. Removal unlinks the last returned node and is
 * allowed once per next call. The reset methods must run before walking again, and the constructor
 * calls one; a bit helper and a script draw operation sit alongside.
 */
package unnamed;

import java.util.Iterator;

/**
 * Walks every node of a NodeHashTable bucket by bucket; each bucket is a ring whose head is a
 * sentinel, so reaching the head means the bucket is done.
 */
public class NodeIterator2 implements Iterator {
	NodeHashTable		table;
	/**
	 * The node last handed out; null before the first next call and after a removal.
	 */
	LinkedNode2		current;
	int		index;
	/**
	 * The node to return next; when it equals the current bucket's head, that bucket is used up.
	 */
	LinkedNode2		next;
	static NetEvent	sharedCache;

	public LinkedNode2 firstElement() {
		resetCursor((byte) 0);
		return (LinkedNode2) next();
	}

	/**
	 * Points at the first bucket's first node with nothing returned yet; rewind, restart and reset
	 * do the same.
	 */
	void resetCursor(byte dummy) {
		try {
			next = table.buckets[0].next;
			index = -2028291417;
			current = null;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yg.n(").append(')').toString());
		}
	}

	@Override
	public Object next() {
		try {
			// Fast path: still inside the current bucket.
			if (next != table.buckets[-1 + index * 428035351]) {
				LinkedNode2 result = next;
				next = result.next;
				current = result;
				return result;
			}
			// Otherwise advances the bucket cursor one bucket at a time, skips buckets whose head
			// links back to itself, and returns the first node of the first non-empty one.
			for (/**/; index * 428035351 < 1123157715 * table.bucketCount; /**/) {
				LinkedNode2 sentinel = table.buckets[(index -= 2028291417) * 428035351 - 1].next;
				if (sentinel != table.buckets[-1 + index * 428035351]) {
					next = sentinel.next;
					current = sentinel;
					return sentinel;
				}
			}
			// Past the last bucket it returns null rather than throwing NoSuchElementException, so
			// callers must test for null.
			return null;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yg.next(").append(')').toString());
		}
	}

	/**
	 * Same walk as next without the exception wrapping; stepForward behaves the same way.
	 */
	public Object advanceNode() {
		if (next != table.buckets[-1 + index * 428035351]) {
			LinkedNode2 result = next;
			next = result.next;
			current = result;
			return result;
		}
		for (/**/; index * 428035351 < 1123157715 * table.bucketCount; /**/) {
			LinkedNode2 sentinel = table.buckets[(index -= 2028291417) * 428035351 - 1].next;
			if (sentinel != table.buckets[-1 + index * 428035351]) {
				next = sentinel.next;
				current = sentinel;
				return sentinel;
			}
		}
		return null;
	}

	public LinkedNode2 takeFirst(int dummy) {
		try {
			resetCursor((byte) 0);
			return (LinkedNode2) next();
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yg.m(").append(')').toString());
		}
	}

	@Override
	public void remove() {
		try {
			if (null == current) {
				throw new IllegalStateException();
			}
			// next was saved before this node was handed out, so unlinking it does not lose the
			// walk's place.
			current.unlinkIfLinked((byte) -42);
			current = null;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yg.remove(").append(')').toString());
		}
	}

	/**
	 * Same as hasNext.
	 */
	public boolean hasMoreNodes() {
		if (table.buckets[-1 + index * 428035351] != next) {
			return true;
		}
		for (/**/; index * 428035351 < 1123157715 * table.bucketCount; /**/) {
			if (table.buckets[(index -= 2028291417) * 428035351 - 1].next != table.buckets[-1 + index * 428035351]) {
				next = table.buckets[-1 + index * 428035351].next;
				return true;
			}
			next = table.buckets[-1 + index * 428035351];
		}
		return false;
	}

	public boolean hasUnvisited() {
		if (table.buckets[-1 + index * 428035351] != next) {
			return true;
		}
		for (/**/; index * 428035351 < 1123157715 * table.bucketCount; /**/) {
			if (table.buckets[(index -= 2028291417) * 428035351 - 1].next != table.buckets[-1 + index * 428035351]) {
				next = table.buckets[-1 + index * 428035351].next;
				return true;
			}
			next = table.buckets[-1 + index * 428035351];
		}
		return false;
	}

	public Object stepForward() {
		if (next != table.buckets[-1 + index * 428035351]) {
			LinkedNode2 result = next;
			next = result.next;
			current = result;
			return result;
		}
		for (/**/; index * 428035351 < 1123157715 * table.bucketCount; /**/) {
			LinkedNode2 sentinel = table.buckets[(index -= 2028291417) * 428035351 - 1].next;
			if (sentinel != table.buckets[-1 + index * 428035351]) {
				next = sentinel.next;
				current = sentinel;
				return sentinel;
			}
		}
		return null;
	}

	void rewind() {
		next = table.buckets[0].next;
		index = -2028291417;
		current = null;
	}

	@Override
	public boolean hasNext() {
		try {
			// Not free of side effects: scanning past empty buckets moves the cursor and sets next
			// to the found bucket's first node, so the following next call takes its fast path.
			if (next != table.buckets[-1 + index * 428035351]) {
				return true;
			}
			for (/**/; index * 428035351 < 1123157715 * table.bucketCount; /**/) {
				if (table.buckets[(index -= 2028291417) * 428035351 - 1].next != table.buckets[-1 + index * 428035351]) {
					next = table.buckets[-1 + index * 428035351].next;
					return true;
				}
				// Setting next to each empty bucket's head keeps it equal to the current head if
				// the scan runs out, so the fast-path test stays false.
				next = table.buckets[-1 + index * 428035351];
			}
			return false;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yg.hasNext(").append(')').toString());
		}
	}

	/**
	 * Same rule as remove: throws IllegalStateException when nothing has been returned since the
	 * last removal or reset.
	 */
	public void deleteCurrent() {
		if (null == current) {
			throw new IllegalStateException();
		}
		current.unlinkIfLinked((byte) -59);
		current = null;
	}

	public void removeCurrent() {
		if (null == current) {
			throw new IllegalStateException();
		}
		current.unlinkIfLinked((byte) 92);
		current = null;
	}

	public NodeIterator2(NodeHashTable container) {
		try {
			current = null;
			table = container;
			// The table must be set before this call, which reads its first bucket.
			resetCursor((byte) 0);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yg.<init>(").append(')').toString());
		}
	}

	void restart() {
		next = table.buckets[0].next;
		index = -2028291417;
		current = null;
	}

	void reset() {
		next = table.buckets[0].next;
		index = -2028291417;
		current = null;
	}

	public void unlinkCurrent() {
		if (null == current) {
			throw new IllegalStateException();
		}
		current.unlinkIfLinked((byte) 30);
		current = null;
	}

	static final void drawTexturedQuad(ScriptStack stack, int dummy) {
		try {
			// Lowers the stack pointer past all five arguments at once, then reads them upward
			// from the new top; nothing is pushed back, and u1 is passed after materialId.
			stack.stackPtr -= 1067947485;
			int u0 = stack.intStack[stack.stackPtr * -638249911];
			int v0 = stack.intStack[1 + stack.stackPtr * -638249911];
			int u1 = stack.intStack[2 + stack.stackPtr * -638249911];
			int v1 = stack.intStack[3 + stack.stackPtr * -638249911];
			int materialId = stack.intStack[4 + stack.stackPtr * -638249911];
			// The sound op's twin (PathResult.drawModelPart): the same five ints in the same order.
			Services.videoDriver.render(ModelRef.primary, u0, v0, v1, ComponentType.TYPE_THREE.getId(1503977950), EventFlags.TYPE_DOUBLE, 0.0F, 0.0F, null, 0, materialId, u1, -1502559147);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yg.uf(").append(')').toString());
		}
	}

	public static int highestOneBit(int value, int dummy) {
		try {
			// Smears every set bit into all lower positions, then keeps only the top one: 96
			// (binary 1100000) smears to 127, and 127 & ~63 gives 64. Zero returns 0, and any
			// negative value returns Integer.MIN_VALUE.
			value |= value >>> 1;
			value |= value >>> 1;
			value |= value >>> 2;
			value |= value >>> 4;
			value |= value >>> 8;
			value |= value >>> 16;
			return value & ~(value >>> 1);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yg.h(").append(')').toString());
		}
	}
}
