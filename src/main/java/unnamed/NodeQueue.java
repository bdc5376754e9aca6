package unnamed;

/**
 * A queue of CacheNodes linked through their dual links, around a sentinel. first and next walk
 * it from head to tail.
 */
public class NodeQueue {
	final CacheNode sentinel = new CacheNode();
	CacheNode cursor;

	public NodeQueue() {
		sentinel.nextDual = sentinel;
		sentinel.previousDual = sentinel;
	}

	/** Appends the node at the tail, first taking it out of any queue it is in. */
	public void addLast(CacheNode node, int unused) {
		if (node.previousDual != null) {
			node.unlinkDual(0);
		}
		node.previousDual = sentinel.previousDual;
		node.nextDual = sentinel;
		node.previousDual.nextDual = node;
		node.nextDual.previousDual = node;
	}

	/** Removes and returns the head, or null when the queue is empty. */
	public CacheNode pollFirst(int unused) {
		CacheNode node = sentinel.nextDual;
		if (node == sentinel) {
			return null;
		}
		node.unlinkDual(0);
		return node;
	}

	public CacheNode first(int unused) {
		CacheNode node = sentinel.nextDual;
		if (node == sentinel) {
			cursor = null;
			return null;
		}
		cursor = node.nextDual;
		return node;
	}

	public CacheNode next(int unused) {
		CacheNode node = cursor;
		if (node == sentinel || node == null) {
			cursor = null;
			return null;
		}
		cursor = node.nextDual;
		return node;
	}

	public void clear(int unused) {
		while (true) {
			CacheNode node = sentinel.nextDual;
			if (node == sentinel) {
				return;
			}
			node.unlinkDual(0);
		}
	}
}
