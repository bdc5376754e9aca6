package unnamed;

/**
 * A deque of LinkedNode2s in a ring around sentinel, the last added next to it: sentinel.next is
 * the tail (the newest node, the menu's default entry) and sentinel.prev the head, and the deque
 * is empty when sentinel.next is sentinel. A node sits in one deque at a time; adding a node that
 * is linked elsewhere moves it. first and next walk from head to tail, following prev links, as
 * RingIterator does.
 */
public class EntryRegistry implements Iterable {
	/** The table of EntryMeta definitions, looked up by id. */
	public static ResourceCache resourceCache;

	public LinkedNode2 sentinel = new LinkedNode2();
	LinkedNode2 cursor;

	public EntryRegistry() {
		sentinel.next = sentinel;
		sentinel.prev = sentinel;
	}

	/** Appends node at the tail. */
	public void addLast(LinkedNode2 node, int unused) {
		if (node.next != null) {
			node.unlinkIfLinked((byte) 0);
		}
		node.next = sentinel.next;
		node.prev = sentinel;
		node.prev.next = node;
		node.next.prev = node;
	}

	public void append(LinkedNode2 node, int unused) {
		addLast(node, unused);
	}

	public void add(LinkedNode2 node, int unused) {
		addLast(node, unused);
	}

	public void addEntry(LinkedNode2 node, int unused) {
		addLast(node, unused);
	}

	public void addPrimary(LinkedNode2 node, int unused) {
		addLast(node, unused);
	}

	public void push(LinkedNode2 node, int unused) {
		addLast(node, unused);
	}

	public void enqueueEvent(LinkedNode2 node, int unused) {
		addLast(node, unused);
	}

	/** Removes and returns the head, or null when the deque is empty. */
	public LinkedNode2 removeFirst(int unused) {
		LinkedNode2 node = sentinel.prev;
		if (node == sentinel) {
			return null;
		}
		node.unlinkIfLinked((byte) 0);
		return node;
	}

	public LinkedNode2 poll(int unused) {
		return removeFirst(unused);
	}

	/** Returns the head, or null when empty, and sets the cursor that next continues from. */
	public LinkedNode2 first(int unused) {
		LinkedNode2 node = sentinel.prev;
		if (node == sentinel) {
			cursor = null;
			return null;
		}
		cursor = node.prev;
		return node;
	}

	/** The node after the one last returned by first or next, or null after the tail. */
	public LinkedNode2 next(int unused) {
		LinkedNode2 node = cursor;
		if (node == sentinel || node == null) {
			cursor = null;
			return null;
		}
		cursor = node.prev;
		return node;
	}

	public LinkedNode2 getHead(int unused) {
		return first(unused);
	}

	public LinkedNode2 getFirst(int unused) {
		return first(unused);
	}

	public LinkedNode2 firstNode(int unused) {
		return first(unused);
	}

	public LinkedNode2 firstEntry(int unused) {
		return first(unused);
	}

	public LinkedNode2 getNext(int unused) {
		return next(unused);
	}

	public LinkedNode2 nextNode(int unused) {
		return next(unused);
	}

	public LinkedNode2 nextEntry(int unused) {
		return next(unused);
	}

	/** Counts the nodes by walking the ring. */
	public int size(int unused) {
		int count = 0;
		for (LinkedNode2 node = sentinel.next; node != sentinel; node = node.next) {
			count++;
		}
		return count;
	}

	public boolean isEmpty(int unused) {
		return sentinel.next == sentinel;
	}

	/** Unlinks every node. */
	public void clear(int unused) {
		while (sentinel.next != sentinel) {
			sentinel.next.unlinkIfLinked((byte) 0);
		}
	}

	public void prune(int unused) {
		clear(unused);
	}

	/** Moves every node, in order, to the tail of target, leaving this deque empty. */
	public void rebuildPrimary(EntryRegistry target, int unused) {
		while (sentinel.prev != sentinel) {
			target.addLast(sentinel.prev, unused);
		}
	}

	public LinkedNode2 peekFirst(int unused) {
		return first(unused);
	}

	public LinkedNode2 peekNext(int unused) {
		return next(unused);
	}

	public void reset(int unused) {
		clear(unused);
	}

	public void copyFrom(EntryRegistry target, int unused) {
		rebuildPrimary(target, unused);
	}

	public void transferTo(EntryRegistry target, int unused) {
		rebuildPrimary(target, unused);
	}

	public void readEntry(LinkedNode2 node, int unused) {
		addLast(node, unused);
	}

	public void clearEntries(int unused) {
		clear(unused);
	}

	/** Walks the nodes from head to tail; remove unlinks the node last returned. */
	public java.util.Iterator iterator() {
		return new java.util.Iterator() {
			LinkedNode2 cursor = sentinel.prev;
			LinkedNode2 last;

			public boolean hasNext() {
				return cursor != sentinel;
			}

			public Object next() {
				if (cursor == sentinel) {
					throw new java.util.NoSuchElementException();
				}
				last = cursor;
				cursor = cursor.prev;
				return last;
			}

			public void remove() {
				if (last == null) {
					throw new IllegalStateException();
				}
				last.unlinkIfLinked((byte) 0);
				last = null;
			}
		};
	}
}
