/*
 * A size-bounded cache of objects keyed by long. Each entry is a CacheNode held in two structures
 * at once: the NodeHashTable for lookup by key, and the NodeQueue in recency order, where put and
 * take add at the tail and eviction polls from the head. usedSize holds the space still free; put
 * charges an entry's size against it, and every unlink credits the size back. Entries start as
 * HardCacheNode. The expire methods age them and swap old ones for SoftCacheNode, take swaps a
 * soft entry back to hard on a hit, and walks drop soft entries whose value reads null. Many
 * public methods repeat take, put, expire or the peek walk under other names.
 */
package unnamed;

public final class HashCache {

	NodeQueue nodeList;
	/**
	 * This is the space still free, not the space used. It starts at the full capacity, drops by
	 * each new entry's size and rises again when a node is unlinked; put evicts while it is below
	 * zero.
	 */
	int usedSize;
	NodeHashTable table;
	/**
	 * The total size the entries may take; put rejects any single entry larger than this.
	 */
	int capacity;
	/**
	 * Told of each value that put evicts to make room. Removals, clears and dropped soft entries
	 * are not reported.
	 */
	CacheListener listener;

	static boolean debugEnabled;
	/** The loading screen's thread: started while the client loads, joined and cleared after. */
	static Thread cleanerThread;

	/**
	 * Walks the recency queue and counts the entries that are not soft, giving the number of hard
	 * entries. countStrong, countLocked and countPinned do the same walk.
	 */
	public int countHardNodes(int ignored) {
		try {
			int count = 0;

			for (CacheNode node = nodeList.first((byte) -128); null != node; node = nodeList.next((byte) 36)) {
				if (!node.isSoft((byte) -60)) {
					++count;
				}
			}

			return count;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "et.x(" + ')');
		}
	}

	public HashCache(int size) {
		this.init(size);
	}

	/**
	 * A missing key finds null, which relink ignores.
	 */
	public void removeKey(long key) {
		this.relink((CacheNode) table.findNode(key), -899515746);
	}

	/** take under the name the sprite and image caches use. */
	public Object get(long key) {
		return this.take(key);
	}

	/** take under the name the head icon cache (EntityRenderer) uses. */
	public Object lookup(long key) {
		return this.take(key);
	}

	/** add under the name the head icon cache (EntityRenderer) uses. */
	public void store(Object value, long key) {
		this.add(value, key);
	}

	/**
	 * The name ComponentDef's model lookups use for take: the value for key, or null. The entry
	 * stays cached.
	 */
	public Object removeNode(long key) {
		return this.take(key);
	}

	/** get under the name the linked-actor icon drawing uses. */
	public Object findNode(long key) {
		return this.get(key);
	}

	/** add under the name the linked-actor icon drawing uses. */
	public void addNode(Object value, long key) {
		this.add(value, key);
	}

	/**
	 * On a hit, the entry goes back to the queue tail with its age reset, so it is evicted last
	 * and the expire methods start its count again. A soft entry with a live value is replaced by
	 * a new HardCacheNode of the same size under the node's stored key, and the soft node is
	 * unlinked; the free space is unchanged. A soft entry whose value has gone is unlinked, its
	 * size is credited back, and null is returned as for a miss.
	 */
	public Object take(long key) {
		try {
			CacheNode node = (CacheNode) table.findNode(key);
			if (null == node) {
				return null;
			} else {
				Object value = node.getValue(-527688465);
				if (value == null) {
					node.unlink((byte) -21);
					node.unlinkDual(2059700433);
					this.usedSize += node.size * -835796569;
					return null;
				} else {
					if (node.isSoft((byte) 8)) {
						CacheNode hardNode = new HardCacheNode(value, node.size * -306054875);
						table.addNode(hardNode, 7270181650415791801L * node.key);
						nodeList.addLast(hardNode, (byte) 57);
						hardNode.age = 0L;
						node.unlink((byte) 3);
						node.unlinkDual(1932354332);
					} else {
						nodeList.addLast(node, (byte) 59);
						node.age = 0L;
					}

					return value;
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "et.s(" + ')');
		}
	}

	/** The same as put with a size: the sound decoder files a decoded path this way. */
	public void addRecord(Object value, long key, int size, int dummy) {
		this.put(value, key, size, dummy);
	}

	/** The same as removeKey. */
	public void removeId(long key) {
		this.removeKey(key);
	}

	/** The same as clear: every entry dropped, the whole size free again. */
	public void clearPool(int ignored) {
		this.clear(ignored);
	}

	/** The same as add: keeps value under key until it is taken again or evicted. */
	public void schedule(Object value, long key) {
		this.add(value, key);
	}

	/** The same as take. */
	public Object fetch(long key) {
		return this.take(key);
	}

	public int countStrong() {
		int count = 0;

		for (CacheNode node = nodeList.first((byte) -99); null != node; node = nodeList.next((byte) 54)) {
			if (!node.isSoft((byte) 22)) {
				++count;
			}
		}

		return count;
	}

	public HashCache(int size, int bucketLimit) {
		this.init(size, bucketLimit);
	}

	public void add(Object value, long key) {
		try {
			this.put(value, key, 1, 308167049);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "et.d(" + ')');
		}
	}

	/**
	 * Size is checked before anything is touched, so an oversized entry leaves the cache as it
	 * was; a size equal to the capacity is allowed. The old entry under key is discarded first, so
	 * a replaced value is not charged twice. Then size is taken from the free space, and the
	 * oldest entries are evicted, credited back and passed to the listener until the free space is
	 * no longer negative. Example: capacity 10 and free space 3, then putting size 5, gives -2.
	 * Evicting a size-1 entry gives -1, and a second gives 0, which stops the loop.
	 */
	public void put(Object value, long key, int size, int ignored) {
		try {
			if (size > this.capacity * -349778101) {
				throw new IllegalStateException();
			} else {
				this.discard(key);
				this.usedSize -= 337081307 * size;

				while (this.usedSize * 1474515027 < 0) {
					CacheNode evicted = nodeList.pollFirst(801543604);
					// If the queue runs out while the free space is still negative, the put ends
					// with an exception.
					if (evicted == null) {
						throw new RuntimeException("");
					}

					if (!evicted.isSoft((byte) 86)) {
						;
					}

					this.relink(evicted, -967450700);
					if (this.listener != null) {
						this.listener.onEvicted(evicted.getValue(-527688465), -1696525043);
					}
				}

				// The new entry is always hard, with age zero, at the tail of the queue.
				CacheNode node = new HardCacheNode(value, size);
				table.addNode(node, key);
				nodeList.addLast(node, (byte) -12);
				node.age = 0L;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "et.o(" + ')');
		}
	}

	/**
	 * One aging pass over the queue. A soft entry whose value has gone is dropped and its size
	 * credited. A hard entry's age advances; once it exceeds maxAge, a SoftCacheNode of the same
	 * size and stored key is inserted just before it, so the queue order holds, and the hard node
	 * is unlinked. No size is credited on that swap. put and take reset age, so only entries left
	 * untouched long enough are softened. prune and expireStale repeat these steps.
	 */
	public void expire(int maxAge, int ignored) {
		try {
			for (CacheNode node = nodeList.first((byte) -98); null != node; node = nodeList.next((byte) -64)) {
				if (node.isSoft((byte) -42)) {
					if (node.getValue(-527688465) == null) {
						node.unlink((byte) -56);
						node.unlinkDual(1826586474);
						this.usedSize += node.size * -835796569;
					}
				} else if ((node.age += -5832193759489278115L) * -8013638103220417291L > maxAge) {
					SoftCacheNode softNode = new SoftCacheNode(node.getValue(-527688465), node.size * -306054875);
					table.addNode(softNode, node.key * 7270181650415791801L);
					Friends.insertBefore(softNode, node, 2036327382);
					node.unlink((byte) 72);
					node.unlinkDual(2023555806);
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "et.u(" + ')');
		}
	}

	/**
	 * Every entry is dropped at once, and the listener is not told of the dropped values.
	 */
	public void clear(int ignored) {
		try {
			nodeList.clear(186244745);
			table.clearAll(-985899681);
			this.usedSize = this.capacity * 353306153;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "et.n(" + ')');
		}
	}

	public int getLimit(int ignored) {
		try {
			return this.capacity * -349778101;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "et.m(" + ')');
		}
	}

	/**
	 * Drops every soft entry, whether or not its value is still live, and credits each size back;
	 * hard entries stay. trim does the same.
	 */
	public void releaseAll() {
		for (CacheNode node = nodeList.first((byte) -116); null != node; node = nodeList.next((byte) -23)) {
			if (node.isSoft((byte) 15)) {
				node.unlink((byte) 26);
				node.unlinkDual(2010708712);
				this.usedSize += node.size * -835796569;
			}
		}

	}

	/**
	 * The put methods call this before adding; a missing key does nothing.
	 */
	public void discard(long key) {
		try {
			CacheNode node = (CacheNode) table.findNode(key);
			this.relink(node, -1162937657);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "et.h(" + ')');
		}
	}

	public void trim(int ignored) {
		try {
			for (CacheNode node = nodeList.first((byte) -123); null != node; node = nodeList.next((byte) -100)) {
				if (node.isSoft((byte) 12)) {
					node.unlink((byte) -54);
					node.unlinkDual(2030222653);
					this.usedSize += node.size * -835796569;
				}
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "et.t(" + ')');
		}
	}

	/**
	 * Starts a fresh walk of the hash table and returns the first live value. Entries met on the
	 * way whose value has gone are dropped and their size credited. The walk advances before the
	 * node is unlinked, so it can carry on past it. Neither recency nor age changes. peekFirst,
	 * peekSecond and peekUnlinked repeat this.
	 */
	public Object peekHead(byte ignored) {
		try {
			CacheNode node = (CacheNode) table.beginIteration(1087101832);

			while (null != node) {
				Object value = node.getValue(-527688465);
				if (null != value) {
					return value;
				}

				CacheNode cleared = node;
				node = (CacheNode) table.advanceIteration((byte) 45);
				cleared.unlink((byte) -12);
				cleared.unlinkDual(1979672204);
				this.usedSize += cleared.size * -835796569;
			}

			return null;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "et.l(" + ')');
		}
	}

	/**
	 * The same steps as the sized put, without the exception wrapping; addSized and putSized
	 * repeat them.
	 */
	public void insert(Object value, long key, int size, int unused) {
		if (size > this.capacity * -349778101) {
			throw new IllegalStateException();
		} else {
			this.discard(key);
			this.usedSize -= 337081307 * size;

			while (this.usedSize * 1474515027 < 0) {
				CacheNode evicted = nodeList.pollFirst(-370359919);
				if (evicted == null) {
					throw new RuntimeException("");
				}

				if (!evicted.isSoft((byte) 26)) {
					;
				}

				this.relink(evicted, -1028879051);
				if (this.listener != null) {
					this.listener.onEvicted(evicted.getValue(-527688465), -644047089);
				}
			}

			CacheNode node = new HardCacheNode(value, size);
			table.addNode(node, key);
			nodeList.addLast(node, (byte) 63);
			node.age = 0L;
		}
	}

	/**
	 * Carries on the table's own walk from where the last peek left it, so it follows a call that
	 * began the walk. Cleared entries are dropped the same way. peekLast and peekPrevious repeat
	 * this.
	 */
	public Object peekNext(int ignored) {
		try {
			CacheNode node = (CacheNode) table.advanceIteration((byte) -74);

			while (null != node) {
				Object value = node.getValue(-527688465);
				if (null != value) {
					return value;
				}

				CacheNode cleared = node;
				node = (CacheNode) table.advanceIteration((byte) -1);
				cleared.unlink((byte) -105);
				cleared.unlinkDual(1932653496);
				this.usedSize += cleared.size * -835796569;
			}

			return null;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "et.i(" + ')');
		}
	}

	public int getRemaining(int ignored) {
		try {
			return 1474515027 * this.usedSize;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "et.w(" + ')');
		}
	}

	/**
	 * The same as relink: a null node is ignored, and otherwise it leaves both structures and its
	 * size is credited back.
	 */
	void unlink(CacheNode node) {
		if (null != node) {
			node.unlink((byte) -3);
			node.unlinkDual(1888072984);
			this.usedSize += node.size * -835796569;
		}

	}

	/**
	 * Size 1, as add, addEntry and addPinned also use, so with these calls the capacity works as
	 * an entry count.
	 */
	public void put(Object value, long key) {
		this.put(value, key, 1, 982157414);
	}

	public void addEntry(Object value, long key) {
		this.put(value, key, 1, 1046971836);
	}

	public void addSized(Object value, long key, int size) {
		if (size > this.capacity * -349778101) {
			throw new IllegalStateException();
		} else {
			this.discard(key);
			this.usedSize -= 337081307 * size;

			while (this.usedSize * 1474515027 < 0) {
				CacheNode evicted = nodeList.pollFirst(1491049361);
				if (evicted == null) {
					throw new RuntimeException("");
				}

				if (!evicted.isSoft((byte) -12)) {
					;
				}

				this.relink(evicted, -1548411298);
				if (this.listener != null) {
					this.listener.onEvicted(evicted.getValue(-527688465), -390169419);
				}
			}

			CacheNode node = new HardCacheNode(value, size);
			table.addNode(node, key);
			nodeList.addLast(node, (byte) -62);
			node.age = 0L;
		}
	}

	public int getCapacityLimit(int unused) {
		return this.capacity * -349778101;
	}

	public void putSized(Object value, long key, int size) {
		if (size > this.capacity * -349778101) {
			throw new IllegalStateException();
		} else {
			this.discard(key);
			this.usedSize -= 337081307 * size;

			while (this.usedSize * 1474515027 < 0) {
				CacheNode evicted = nodeList.pollFirst(2094312835);
				if (evicted == null) {
					throw new RuntimeException("");
				}

				if (!evicted.isSoft((byte) -20)) {
					;
				}

				this.relink(evicted, -1089727324);
				if (this.listener != null) {
					this.listener.onEvicted(evicted.getValue(-527688465), -1793543500);
				}
			}

			CacheNode node = new HardCacheNode(value, size);
			table.addNode(node, key);
			nodeList.addLast(node, (byte) 45);
			node.age = 0L;
		}
	}

	public void prune(int maxAge, int unused) {
		for (CacheNode node = nodeList.first((byte) -51); null != node; node = nodeList.next((byte) 12)) {
			if (node.isSoft((byte) -67)) {
				if (node.getValue(-527688465) == null) {
					node.unlink((byte) -4);
					node.unlinkDual(1907667452);
					this.usedSize += node.size * -835796569;
				}
			} else if ((node.age += -5832193759489278115L) * -8013638103220417291L > maxAge) {
				SoftCacheNode softNode = new SoftCacheNode(node.getValue(-527688465), node.size * -306054875);
				table.addNode(softNode, node.key * 7270181650415791801L);
				Friends.insertBefore(softNode, node, 6318084);
				node.unlink((byte) 75);
				node.unlinkDual(1936858230);
			}
		}

	}

	public void expireStale(int maxAge) {
		for (CacheNode node = nodeList.first((byte) -49); null != node; node = nodeList.next((byte) -1)) {
			if (node.isSoft((byte) -37)) {
				if (node.getValue(-527688465) == null) {
					node.unlink((byte) 51);
					node.unlinkDual(1957981115);
					this.usedSize += node.size * -835796569;
				}
			} else if ((node.age += -5832193759489278115L) * -8013638103220417291L > maxAge) {
				SoftCacheNode softNode = new SoftCacheNode(node.getValue(-527688465), node.size * -306054875);
				table.addNode(softNode, node.key * 7270181650415791801L);
				Friends.insertBefore(softNode, node, 1051019370);
				node.unlink((byte) -42);
				node.unlinkDual(1918978287);
			}
		}

	}

	public int getCapacity() {
		return this.capacity * -349778101;
	}

	public int getCapacityTotal() {
		return this.capacity * -349778101;
	}

	public void setListener(CacheListener listener, byte ignored) {
		try {
			this.listener = listener;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "et.y(" + ')');
		}
	}

	public int getCapacityCount() {
		return this.capacity * -349778101;
	}

	public int getUsedCount() {
		return 1474515027 * this.usedSize;
	}

	public void addPinned(Object value, long key) {
		this.put(value, key, 1, -1076463782);
	}

	public int countLocked() {
		int count = 0;

		for (CacheNode node = nodeList.first((byte) -92); null != node; node = nodeList.next((byte) 30)) {
			if (!node.isSoft((byte) 19)) {
				++count;
			}
		}

		return count;
	}

	public int countPinned() {
		int count = 0;

		for (CacheNode node = nodeList.first((byte) -69); null != node; node = nodeList.next((byte) 14)) {
			if (!node.isSoft((byte) -12)) {
				++count;
			}
		}

		return count;
	}

	/**
	 * Unlinks the node from both the table and the queue and credits its size back to the free
	 * space. Null, as a missed lookup gives, does nothing.
	 */
	void relink(CacheNode node, int ignored) {
		try {
			if (null != node) {
				node.unlink((byte) 6);
				node.unlinkDual(1880037018);
				this.usedSize += node.size * -835796569;
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "et.k(" + ')');
		}
	}

	public Object peekFirst() {
		CacheNode node = (CacheNode) table.beginIteration(1087101832);

		while (null != node) {
			Object value = node.getValue(-527688465);
			if (null != value) {
				return value;
			}

			CacheNode cleared = node;
			node = (CacheNode) table.advanceIteration((byte) 4);
			cleared.unlink((byte) 60);
			cleared.unlinkDual(1995030860);
			this.usedSize += cleared.size * -835796569;
		}

		return null;
	}

	public Object peekSecond() {
		CacheNode node = (CacheNode) table.beginIteration(1087101832);

		while (null != node) {
			Object value = node.getValue(-527688465);
			if (null != value) {
				return value;
			}

			CacheNode cleared = node;
			node = (CacheNode) table.advanceIteration((byte) -81);
			cleared.unlink((byte) 18);
			cleared.unlinkDual(1826561509);
			this.usedSize += cleared.size * -835796569;
		}

		return null;
	}

	public Object peekUnlinked() {
		CacheNode node = (CacheNode) table.beginIteration(1087101832);

		while (null != node) {
			Object value = node.getValue(-527688465);
			if (null != value) {
				return value;
			}

			CacheNode cleared = node;
			node = (CacheNode) table.advanceIteration((byte) 101);
			cleared.unlink((byte) -70);
			cleared.unlinkDual(1843121429);
			this.usedSize += cleared.size * -835796569;
		}

		return null;
	}

	public Object peekLast() {
		CacheNode node = (CacheNode) table.advanceIteration((byte) -12);

		while (null != node) {
			Object value = node.getValue(-527688465);
			if (null != value) {
				return value;
			}

			CacheNode cleared = node;
			node = (CacheNode) table.advanceIteration((byte) 6);
			cleared.unlink((byte) -86);
			cleared.unlinkDual(1969112075);
			this.usedSize += cleared.size * -835796569;
		}

		return null;
	}

	public Object peekPrevious() {
		CacheNode node = (CacheNode) table.advanceIteration((byte) 4);

		while (null != node) {
			Object value = node.getValue(-527688465);
			if (null != value) {
				return value;
			}

			CacheNode cleared = node;
			node = (CacheNode) table.advanceIteration((byte) 15);
			cleared.unlink((byte) 72);
			cleared.unlinkDual(1983779529);
			this.usedSize += cleared.size * -835796569;
		}

		return null;
	}

	static final void pushCeValue(ScriptStack stack, int ignored) {
		try {
			Component component = (stack.flagBool ? stack.secondaryData : stack.primaryData).component;
			// Pushes the modelScale of the chosen frame's component; flagBool picks the secondary
			// frame when set.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = -882907225 * component.modelScale;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "et.pz(" + ')');
		}
	}

	static final void invokeScript(ScriptStack stack, int ignored) {
		try {
			StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
			NodeIterator.execute(frame.component, stack, 2094546002);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "et.jy(" + ')');
		}
	}

	private void init(int size) {
		try {
			// One size serves as both the capacity and the bucket limit.
			this.init(size, size);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "et.<init>(" + ')');
		}
	}

	private void init(int size, int bucketLimit) {
		try {
			this.nodeList = new NodeQueue();
			this.capacity = size * -1722432925;
			// The free space starts equal to the capacity.
			this.usedSize = 337081307 * size;

			// bucket count: a power of two bounded by both arguments
			int buckets;
			// Example: size 100 and bucketLimit 100 give 1, 2, 4 … 64, stopping because 128 is not
			// below 100. A bucketLimit of 16 stops at 16. A size of 1 or 2 leaves a single bucket.
			for (buckets = 1; buckets + buckets < size && buckets < bucketLimit; buckets += buckets) {
				;
			}

			this.table = new NodeHashTable(buckets);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "et.<init>(" + ')');
		}
	}


	/** The space in use: the capacity less the space still free (usedSize). */
	public int size(int dummy) {
		return this.getLimit(dummy) - this.getRemaining(dummy);
	}

	/** The capacity the cache was made with (getLimit). */
	public int capacity(int dummy) {
		return this.getLimit(dummy);
	}
}
