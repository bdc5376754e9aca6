/*
 * Keeps key–value pairs in a chained hash table keyed by object identity, where each WeakEntry
 * holds its key weakly and is registered with the shared ReferenceQueue. Each of the insert,
 * remove and listing methods first calls expunge, which drains the queue and unlinks entries whose
 * keys were collected, so chains and the count drop those entries before the operation runs.
 * Insertion doubles the table once the count reaches the bucket count, and rebucketing uses each
 * entry's stored hash, so the length stays a power of two from its start at 16. The paired methods
 * (putWithFlag and put, removeEntry and remove, valuesList and values, resize and the two grow
 * methods) behave the same.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;

// Hash table keyed weakly by object identity; cleared entries are purged through the reference queue.
public final class EventLogger {
	ReferenceQueue queue;
	WeakEntry[] table;
	/**
	 * Entry count, kept through a multiplier: an insert moves it by -722844881 and a removal by
	 * the negation, so an insert followed by a removal leaves it unchanged.
	 */
	int size;
	static int cacheCount;

	public EventLogger() {
		try {
			queue = new ReferenceQueue();
			// Sixteen buckets; only doubling changes this, so length - 1 is always an all-ones
			// mask.
			table = new WeakEntry[16];
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aam.<init>()");
		}
	}

	public void putWithFlag(Object key, Object value, int dummy) {
		try {
			if (null == key) {
				throw new NullPointerException();
			}
			expunge(634374519);
			int identityHash = System.identityHashCode(key);
			// The identity hash is masked to the bucket range: hash 37 with 16 buckets gives 37 &
			// 15 = 5.
			int bucketIndex = identityHash & table.length - 1;
			WeakEntry existing = table[bucketIndex];
			if (existing != null) {
				while (true) {
					// Keys match by identity, and a key already present returns at once: its
					// stored value is not replaced and the count does not change.
					if (existing.get() == key) {
						return;
					}
					if (existing.next == null) {
						break;
					}
					existing = existing.next;
				}
				// New entries go at the tail of the chain, after the walk has checked every
				// existing key.
				existing.next = new WeakEntry(key, queue, identityHash, value);
				size -= 722844881;
				// Grows when the count, read through its multiplier, reaches the bucket count.
				if (1456464847 * size >= table.length) {
					resize((byte) 88);
				}
			} else {
				table[bucketIndex] = new WeakEntry(key, queue, identityHash, value);
				size -= 722844881;
				if (size * 1456464847 >= table.length) {
					resize((byte) 23);
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aam.y()");
		}
	}

	public void removeEntry(Object key, int dummy) {
		try {
			if (null == key) {
				throw new NullPointerException();
			}
			expunge(634374519);
			int bucketIndex = System.identityHashCode(key) & table.length - 1;
			WeakEntry head = table[bucketIndex];
			if (null == head) {
				return;
			}
			// Only the first entry whose referent is this exact key is unlinked, and the count
			// moves opposite to an insert.
			if (head.get() == key) {
				table[bucketIndex] = head.next;
				size -= -722844881;
			} else {
				WeakEntry prev = head;
				for (WeakEntry current = prev.next; null != current; current = prev.next) {
					if (current.get() == key) {
						prev.next = current.next;
						size -= -722844881;
						return;
					}
					prev = current;
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aam.s()");
		}
	}

	public ArrayList valuesList(int dummy) {
		try {
			expunge(634374519);
			// The current count is only a capacity hint; the list holds just the referents still
			// alive when each entry is read.
			ArrayList list = new ArrayList(1456464847 * size);
			WeakEntry[] arr = table;
			for (int i = 0; i < arr.length; i++) {
				WeakEntry entry = arr[i];
				while (null != entry) {
					// get() returns the weak referent, the object that put compared as the key, so
					// the list carries those referents and skips any cleared since expunge ran.
					Object value = entry.get();
					if (null != value) {
						list.add(value);
					}
					entry = entry.next;
				}
			}
			return list;
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aam.h()");
		}
	}

	void resize(byte dummy) {
		try {
			WeakEntry[] oldTable = table;
			table = new WeakEntry[oldTable.length * 2];
			WeakEntry[] arr = oldTable;
			for (int i = 0; i < arr.length; i++) {
				WeakEntry weakEntry = arr[i];
				while (null != weakEntry) {
					WeakEntry nextEntry = weakEntry.next;
					// Rebuckets by the entry's stored hash, read through its multiplier and masked
					// to the new length; the old array is only read, and each entry is pushed onto
					// the head of its new chain, so chain order can reverse.
					int bucketIndex = weakEntry.hash * 44247181 & table.length - 1;
					weakEntry.next = table[bucketIndex];
					table[bucketIndex] = weakEntry;
					weakEntry = nextEntry;
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aam.k()");
		}
	}

	void expunge(int dummy) {
		try {
			while (true) {
				WeakEntry entry = (WeakEntry) queue.poll();
				if (entry == null) {
					break;
				}
				// A collected entry was linked in the bucket its stored hash selects, so only that
				// chain is searched.
				int bucketIndex = 44247181 * entry.hash & table.length - 1;
				WeakEntry existing = table[bucketIndex];
				if (existing == entry) {
					table[bucketIndex] = entry.next;
					size -= -722844881;
					continue;
				}
				while (existing != null && entry != existing.next) {
					existing = existing.next;
				}
				// An entry already unlinked by a remove can still arrive from the queue; then no
				// predecessor is found and the count is left alone, so it is not lowered twice.
				if (null != existing) {
					existing.next = entry.next;
					size -= -722844881;
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aam.d()");
		}
	}

	public void put(Object key, Object value) {
		if (null == key) {
			throw new NullPointerException();
		}
		expunge(634374519);
		int identityHash = System.identityHashCode(key);
		int bucketIndex = identityHash & table.length - 1;
		WeakEntry existing = table[bucketIndex];
		if (existing != null) {
			while (true) {
				if (existing.get() == key) {
					return;
				}
				if (existing.next == null) {
					break;
				}
				existing = existing.next;
			}
			existing.next = new WeakEntry(key, queue, identityHash, value);
			size -= 722844881;
			if (1456464847 * size >= table.length) {
				resize((byte) 71);
			}
		} else {
			table[bucketIndex] = new WeakEntry(key, queue, identityHash, value);
			size -= 722844881;
			if (size * 1456464847 >= table.length) {
				resize((byte) 101);
			}
		}
	}

	public void remove(Object key) {
		if (null == key) {
			throw new NullPointerException();
		}
		expunge(634374519);
		int bucketIndex = System.identityHashCode(key) & table.length - 1;
		WeakEntry head = table[bucketIndex];
		if (null == head) {
			return;
		}
		if (head.get() == key) {
			table[bucketIndex] = head.next;
			size -= -722844881;
		} else {
			for (WeakEntry previousEntry = head, currentEntry = previousEntry.next; null != currentEntry; currentEntry = previousEntry.next) {
				if (currentEntry.get() == key) {
					previousEntry.next = currentEntry.next;
					size -= -722844881;
					break;
				}
				previousEntry = currentEntry;
			}
		}
	}

	public ArrayList values() {
		expunge(634374519);
		ArrayList valuesList = new ArrayList(1456464847 * size);
		WeakEntry[] buckets = table;
		for (int bucketIndex = 0; bucketIndex < buckets.length; bucketIndex++) {
			for (WeakEntry currentEntry = buckets[bucketIndex]; null != currentEntry; currentEntry = currentEntry.next) {
				Object valueObj = currentEntry.get();
				if (null != valueObj) {
					valuesList.add(valueObj);
				}
			}
		}
		return valuesList;
	}

	void growTableCopy() {
		WeakEntry[] oldTable = table;
		table = new WeakEntry[oldTable.length * 2];
		WeakEntry[] buckets = oldTable;
		for (int bucketIndex = 0; bucketIndex < buckets.length; bucketIndex++) {
			// Unlike resize, each entry is popped off its old bucket as it moves, so the old array
			// ends up empty.
			for (WeakEntry entry = buckets[bucketIndex]; null != entry; entry = buckets[bucketIndex]) {
				buckets[bucketIndex] = entry.next;
				int newBucketIndex = entry.hash * 44247181 & table.length - 1;
				entry.next = table[newBucketIndex];
				table[newBucketIndex] = entry;
			}
		}
	}

	void growTableDup() {
		WeakEntry[] oldTable = table;
		table = new WeakEntry[oldTable.length * 2];
		WeakEntry[] oldTable_1 = oldTable;
		for (int bucketIndex = 0; bucketIndex < oldTable_1.length; bucketIndex++) {
			for (WeakEntry node = oldTable_1[bucketIndex]; null != node; node = oldTable_1[bucketIndex]) {
				oldTable_1[bucketIndex] = node.next;
				int hashCode = node.hash * 44247181 & table.length - 1;
				node.next = table[hashCode];
				table[hashCode] = node;
			}
		}
	}

	static final void selectTab(ScriptStack script, byte dummy) {
		try {
			int tabIndex = script.intStack[(script.stackPtr -= 213589497) * -638249911];
			// Tab indexes outside 0..255 fall back to 0, so a popped 300 or -1 selects tab 0.
			if (tabIndex > 255 || tabIndex < 0) {
				tabIndex = 0;
			}
			// Only a change is stored; selecting the current tab sends no request and leaves
			// valueSynced as it was.
			if (tabIndex != PlayerData.interfaceManager.minigameTable.getValue(16711935)) {
				PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.minigameTable, tabIndex, -1707449504);
				TransformMode.sendRequest(-81492223);
				client.valueSynced = false;
			}
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aam.aor()");
		}
	}

	static final void remainderOp(ScriptStack script, int divisor) {
		try {
			// Lowers the stack pointer past both operands at once: the dividend is at the new top
			// and the divisor in the slot above it; the incoming divisor argument is overwritten.
			script.stackPtr -= 427178994;
			int dividend = script.intStack[-638249911 * script.stackPtr];
			divisor = script.intStack[-638249911 * script.stackPtr + 1];
			// Pushes one result into the dividend's slot. Java's % takes the dividend's sign, so
			// -7 % 3 gives -1, and a zero divisor throws ArithmeticException, which is wrapped
			// like the other runtime errors.
			script.intStack[(script.stackPtr += 213589497) * -638249911 - 1] = dividend % divisor;
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aam.abn()");
		}
	}

	public static Viewport[] allEnumValues(byte dummy) {
		try {
			// Builds a new array on each call, in order first to eighth, so changing it does not
			// affect other callers.
			return new Viewport[]{Viewport.first, Viewport.second, Viewport.third, Viewport.fourth, Viewport.fifth, Viewport.sixth, Viewport.seventh, Viewport.eighth};
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aam.y()");
		}
	}

	public static void sendObjectUpdate(ScriptCommand objectDef, int flag) {
		try {
			// The cached entry of kind 1 for this command's id, read through its multiplier, is
			// recycled after its delay.
			CacheLocation.getCached(1, objectDef.id * -218194555).recycleAfterDelay((byte) 98);
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aam.k()");
		}
	}

	/**
	 * The int form of sendObjectUpdate: a watched int variable's cached entry (kind 1, by the
	 * variable's id) is recycled after its delay, the same as for an object variable.
	 */
	public static void onIntCommand(ScriptCommand def, int flag) {
		sendObjectUpdate(def, flag);
	}

}
