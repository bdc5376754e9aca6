/*
 * Keeps LinkedNode2 entries in a fixed array of buckets chained by long key, each bucket being a
 * circular doubly linked list headed by a sentinel node. The insert methods link a node right
 * after its bucket's sentinel, and every walk here follows prev links from the sentinel, so within
 * a bucket nodes come back oldest first. findNode and get record the key and a cursor, so
 * removeNode can resume the same search for further nodes with that key. beginIteration and its
 * siblings reset a bucket position that advanceIteration and the nextNode variants share with
 * lastNode to visit every node once.
 */
package unnamed;

import java.util.Iterator;

public final class NodeHashTable implements Iterable {

	/**
	 * One sentinel per bucket; a bucket is empty when its sentinel's prev points back to itself.
	 */
	LinkedNode2[] buckets;

	/**
	 * Key of the last findNode or get, stored through a multiplier; removeNode reads it back to
	 * keep matching the same key.
	 */
	long lastKey;

	/**
	 * Next node to test after the last lookup's match, or null once that bucket's list is used up;
	 * removeNode resumes from here.
	 */
	LinkedNode2 cursor;

	/**
	 * Every read multiplies it by 1123157715; each index masks the key with that value minus one,
	 * so keys are spread by their low bits only.
	 */
	int bucketCount;

	/**
	 * Node the bucket walk returns next; set to the prev of each node handed out.
	 */
	LinkedNode2 lastNode;

	/**
	 * Number of buckets the walk has entered, read through 672932171; bucket iterIndex-1 is the
	 * one in progress, and 0 means the walk has not started.
	 */
	int iterIndex;

	public static int instanceTotal;

	public LinkedNode2 nextNode() {
		// Keep going in the current bucket until lastNode wraps round to its sentinel; the
		// iterIndex > 0 test keeps the first call from indexing bucket -1.
		if (iterIndex * 672932171 > 0 && this.buckets[672932171 * iterIndex - 1] != this.lastNode) {
			LinkedNode2 node = this.lastNode;
			this.lastNode = node.prev;
			return node;
		} else {
			while (672932171 * iterIndex < bucketCount * 1123157715) {
				// Step into the next bucket and take its oldest node; a bucket whose sentinel's
				// prev is the sentinel itself is empty and the loop moves past it.
				LinkedNode2 sentinel = this.buckets[(iterIndex += 789143651) * 672932171 - 1].prev;
				if (this.buckets[672932171 * iterIndex - 1] != sentinel) {
					this.lastNode = sentinel.prev;
					return sentinel;
				}
			}

			// Every bucket has been entered and finished, so the walk stays over until iterIndex
			// is reset.
			return null;
		}
	}

	/** findNode under the name the is-open script op uses. */
	public LinkedNode2 getById(long key) {
		return this.findNode(key);
	}

	/**
	 * Scans the key's bucket oldest first and returns the first node whose stored key maps back to
	 * key, or null. Equal keys may coexist, so cursor is left on the node after the match for
	 * removeNode to continue from; a miss clears cursor.
	 */
	public LinkedNode2 findNode(long key) {
		try {
			this.lastKey = 2793415234576518849L * key;
			LinkedNode2 table = this.buckets[(int)(key & bucketCount * 1123157715 - 1)];
			this.cursor = table.prev;
			while (this.cursor != table) {
				if (7270181650415791801L * this.cursor.key == key) {
					LinkedNode2 node = this.cursor;
					this.cursor = this.cursor.prev;
					return node;
				}

				this.cursor = this.cursor.prev;
			}

			this.cursor = null;
			return null;
		} catch (RuntimeException e) {
			// Any runtime failure is rethrown through ErrorWrapper with this method's tag.
			throw ErrorWrapper.wrapException(e, "yv.y(" + ')');
		}
	}

	/**
	 * Restarts the bucket walk from bucket zero and returns the first node, or null if the table
	 * is empty; the argument is ignored.
	 */
	public LinkedNode2 beginIteration(int unused) {
		try {
			iterIndex = 0;
			return this.advanceIteration((byte) -60);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "yv.w(" + ')');
		}
	}

	/**
	 * Fills nodes from index 0 in bucket order, oldest first within a bucket, and returns how many
	 * were written. The array is neither grown nor checked, so it needs room for countNodes()
	 * entries; a shorter one ends in an index exception.
	 */
	public int copyNodes(LinkedNode2[] nodes, int unused) {
		try {
			int count = 0;

			for (int i = 0; i < bucketCount * 1123157715; ++i) {
				LinkedNode2 bucket = this.buckets[i];

				for (LinkedNode2 node = bucket.prev; bucket != node; node = node.prev)
					nodes[count++] = node;
			}

			return count;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "yv.h(" + ')');
		}
	}

	/**
	 * Counts by walking every bucket list; nothing keeps a running total.
	 */
	public int countNodes(int unused) {
		try {
			int count = 0;

			for (int i = 0; i < bucketCount * 1123157715; ++i) {
				LinkedNode2 bucket = this.buckets[i];

				for (LinkedNode2 node = bucket.prev; node != bucket; node = node.prev)
					count++;
			}

			return count;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "yv.u(" + ')');
		}
	}

	/** Same as addNode; the projectile table uses this name. */
	public void put(LinkedNode2 node, long key) {
		addNode(node, key);
	}

	/**
	 * Links node as the newest entry of the key's bucket without looking for an existing node with
	 * that key, so equal keys can sit side by side.
	 */
	public void addNode(LinkedNode2 node, long key) {
		try {
			// A node still linked elsewhere goes through unlinkIfLinked first; splicing it in
			// directly would leave its old neighbours pointing at it.
			if (node.next != null)
				node.unlinkIfLinked((byte) 55);

			LinkedNode2 bucket = this.buckets[(int) (key & 1123157715 * bucketCount - 1)];
			// Splice between the sentinel and its current next. Example on an empty bucket S:
			// after adding A then B, S.prev is A, A.prev is B and B.prev is S, so prev walks yield
			// A before B.
			node.next = bucket.next;
			node.prev = bucket;
			node.next.prev = node;
			node.prev.next = node;
			// The key is stored multiplied and lookups multiply it back before comparing, so code
			// reading node.key directly sees the stored form, not the argument.
			node.key = key * -5345624611190540407L;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "yv.n(" + ')');
		}
	}

	/**
	 * Empties every bucket by repeatedly unlinking the sentinel's prev; the inner loop ends only
	 * because unlinkIfLinked takes the node out of this list. The lookup cursor and walk position
	 * are dropped too, but iterIndex is kept.
	 */
	public void clearAll(int unused) {
		try {
			for (int i = 0; i < 1123157715 * bucketCount; ++i) {
				LinkedNode2 bucket = this.buckets[i];

				while (true) {
					LinkedNode2 node = bucket.prev;
					if (node == bucket)
						break;

					node.unlinkIfLinked((byte) -8);
				}
			}

			this.cursor = null;
			this.lastNode = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "yv.m(" + ')');
		}
	}

	public LinkedNode2 resetIteration() {
		iterIndex = 0;
		return this.advanceIteration((byte) -40);
	}

	/**
	 * Returns the next node of the bucket walk, or null after the last bucket; the argument is
	 * ignored.
	 */
	public LinkedNode2 advanceIteration(byte unused) {
		try {
			if (iterIndex * 672932171 > 0 && this.buckets[672932171 * iterIndex - 1] != this.lastNode) {
				LinkedNode2 node = this.lastNode;
				this.lastNode = node.prev;
				return node;
			} else {
				while (672932171 * iterIndex < bucketCount * 1123157715) {
					LinkedNode2 first = this.buckets[(iterIndex += 789143651) * 672932171 - 1].prev;
					if (this.buckets[672932171 * iterIndex - 1] != first) {
						this.lastNode = first.prev;
						return first;
					}
				}

				return null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "yv.x(" + ')');
		}
	}

	@Override
	public Iterator iterator() {
		try {
			return new NodeIterator2(this);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "yv.iterator(" + ')');
		}
	}

	public Iterator newIterator() {
		return new NodeIterator2(this);
	}

	/**
	 * Same fill as copyNodes without the ErrorWrapper rethrow, so an undersized array raises the
	 * raw index exception.
	 */
	public int copyNodesUnchecked(LinkedNode2[] nodes) {
		int count = 0;
		for (int i = 0; i < bucketCount * 1123157715; ++i) {
			LinkedNode2 bucket = this.buckets[i];

			for (LinkedNode2 node = bucket.prev; bucket != node; node = node.prev)
				nodes[count++] = node;
		}

		return count;
	}

	public Iterator openCursor() {
		return new NodeIterator2(this);
	}

	/**
	 * The buckets array has exactly size slots, each given its own self-linked sentinel so no slot
	 * is null.
	 */
	public NodeHashTable(int size) {
		try {
			iterIndex = 0;
			bucketCount = -1856749221 * size;
			this.buckets = new LinkedNode2[size];

			// each bucket starts as a self-linked sentinel
			for (int i = 0; i < size; ++i) {
				LinkedNode2 sentinel = this.buckets[i] = new LinkedNode2();
				sentinel.prev = sentinel;
				sentinel.next = sentinel;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "yv.<init>(" + ')');
		}
	}

	public int countNodesAlt() {
		int count = 0;

		for (int i = 0; i < bucketCount * 1123157715; ++i) {
			LinkedNode2 bucket = this.buckets[i];

			for (LinkedNode2 node = bucket.prev; bucket != node; node = node.prev)
				count++;
		}

		return count;
	}

	public int copyNodesSafe(LinkedNode2[] nodes) {
		int count = 0;

		for (int i = 0; i < bucketCount * 1123157715; ++i) {
			LinkedNode2 bucket = this.buckets[i];

			for (LinkedNode2 node = bucket.prev; bucket != node; node = node.prev)
				nodes[count++] = node;
		}

		return count;
	}

	/**
	 * Same lookup as findNode, also setting lastKey and cursor for removeNode, but exceptions pass
	 * through unwrapped.
	 */
	public LinkedNode2 get(long key) {
		this.lastKey = key * 2793415234576518849L;
		LinkedNode2 bucket = this.buckets[(int) (key & bucketCount * 1123157715 - 1)];

		for (this.cursor = bucket.prev; this.cursor != bucket; this.cursor = this.cursor.prev) {
			if (7270181650415791801L * this.cursor.key == key) {
				LinkedNode2 node = this.cursor;
				this.cursor = this.cursor.prev;
				return node;
			}
		}

		this.cursor = null;
		return null;
	}

	/**
	 * Identical linking to addNode without the exception wrapper; linkNode and placeNode below do
	 * the same.
	 */
	public void insertNode(LinkedNode2 node, long key) {
		if (node.next != null)
			node.unlinkIfLinked((byte) -13);

		LinkedNode2 bucket = this.buckets[(int) (key & 1123157715 * bucketCount - 1)];
		node.next = bucket.next;
		node.prev = bucket;
		node.next.prev = node;
		node.prev.next = node;
		node.key = key * -5345624611190540407L;
	}

	public int countNodesFast() {
		int count = 0;

		for (int i = 0; i < bucketCount * 1123157715; ++i) {
			LinkedNode2 bucket = this.buckets[i];

			for (LinkedNode2 node = bucket.prev; bucket != node; node = node.prev)
				count++;
		}

		return count;
	}

	public LinkedNode2 nextNodeAlt() {
		if (iterIndex * 672932171 > 0 && this.buckets[672932171 * iterIndex - 1] != this.lastNode) {
			LinkedNode2 node = this.lastNode;
			this.lastNode = node.prev;
			return node;
		}

		while (672932171 * iterIndex < bucketCount * 1123157715) {
			LinkedNode2 sentinel = this.buckets[(iterIndex += 789143651) * 672932171 - 1].prev;
			if (this.buckets[672932171 * iterIndex - 1] != sentinel) {
				this.lastNode = sentinel.prev;
				return sentinel;
			}

		}

		return null;
	}

	public void linkNode(LinkedNode2 node, long key) {
		if (node.next != null)
			node.unlinkIfLinked((byte) -20);

		LinkedNode2 bucket = this.buckets[(int) (key & 1123157715 * bucketCount - 1)];
		node.next = bucket.next;
		node.prev = bucket;
		node.next.prev = node;
		node.prev.next = node;
		node.key = key * -5345624611190540407L;
	}

	public void placeNode(LinkedNode2 node, long key) {
		if (node.next != null)
			node.unlinkIfLinked((byte) -8);

		LinkedNode2 bucket = this.buckets[(int) (key & 1123157715 * bucketCount - 1)];
		node.next = bucket.next;
		node.prev = bucket;
		node.next.prev = node;
		node.prev.next = node;
		node.key = key * -5345624611190540407L;
	}

	public LinkedNode2 restartIteration() {
		iterIndex = 0;
		return this.advanceIteration((byte) 54);
	}

	// Returns the next node in the bucket that has the key of the last lookup
	public LinkedNode2 removeNode(int unused) {
		try {
			// Null before any lookup, after a miss, after clearAll or once the bucket is used up,
			// so repeated calls return each node with the key once and then null.
			if (null == this.cursor)
				return null;

			// The bucket is recomputed from lastKey; the node found is returned but stays linked
			// in its bucket.
			LinkedNode2 bucket = this.buckets[(int) (this.lastKey * -197106304333610687L & bucketCount * 1123157715 - 1)];

			while (bucket != this.cursor) {
				if (-197106304333610687L * this.lastKey == this.cursor.key * 7270181650415791801L) {
					LinkedNode2 node = this.cursor;
					this.cursor = this.cursor.prev;
					return node;
				}

				this.cursor = this.cursor.prev;
			}

			this.cursor = null;
			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "yv.s(" + ')');
		}
	}

	public LinkedNode2 rewindIteration() {
		iterIndex = 0;
		return this.advanceIteration((byte) -61);
	}

	public Iterator makeIterator() {
		return new NodeIterator2(this);
	}

	public LinkedNode2 nextNodeSecond() {
		if (iterIndex * 672932171 > 0 && this.buckets[672932171 * iterIndex - 1] != this.lastNode) {
			LinkedNode2 node = this.lastNode;
			this.lastNode = node.prev;
			return node;
		}

		while (672932171 * iterIndex < bucketCount * 1123157715) {
			LinkedNode2 first = this.buckets[(iterIndex += 789143651) * 672932171 - 1].prev;
			if (this.buckets[672932171 * iterIndex - 1] != first) {
				this.lastNode = first.prev;
				return first;
			}
		}

		return null;
	}

	public int countNodesFinal() {
		int count = 0;

		for (int i = 0; i < bucketCount * 1123157715; ++i) {
			LinkedNode2 bucket = this.buckets[i];

			for (LinkedNode2 node = bucket.prev; bucket != node; node = node.prev)
				count++;
		}

		return count;
	}

	/**
	 * Pops one int off the script stack and sets the interface manager's current option to 1 when
	 * that value is 1 and to 0 otherwise, then updates the world, sends a request through
	 * TransformMode and clears settingsChanged.
	 */
	static final void resetClientState(ScriptStack stack, int unused) {
		try {
			PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.option, 1 == stack.intStack[(stack.stackPtr -= 213589497) * -638249911] ? 1 : 0, -1169917333);
			client.world.update(-2033625055);
			TransformMode.sendRequest(-320366047);
			client.settingsChanged = false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "yv.ana(" + ')');
		}
	}

	/** beginIteration under the name the zone-clearing packet uses for the ground item table. */
	public LinkedNode2 first(int dummy) {
		return this.beginIteration(dummy);
	}

	/** advanceIteration under the name the zone-clearing packet uses. */
	public LinkedNode2 next(int dummy) {
		// The int is narrowed to a byte, which advanceIteration ignores anyway.
		return this.advanceIteration((byte) dummy);
	}

	/** clearAll under the name the logout reset (PacketReader) uses. */
	public void reset(int dummy) {
		this.clearAll(dummy);
	}

	/** clearAll under the name the region rebuild uses. */
	public void removeAll(int dummy) {
		this.clearAll(dummy);
	}
}
