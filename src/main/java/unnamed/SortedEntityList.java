/*
 * Keeps a NodeList of Bounds2 entries keyed by their left field, with the count capped by
 * GameSettings.preferences.maxTimedEntries. insertOrUpdate, add and put share one routine: a
 * matching key is updated in place, and otherwise a new entry is linked after the last smaller
 * key. findAt, findNearest and findNearestBefore walk from the first entry and unlink each entry
 * they pass. They return the last entry keyed at or before the timestamp only while the timestamp
 * is still inside that entry's window. A lookup therefore removes entries, and a later call with
 * an earlier timestamp cannot find what an earlier call dropped.
 */
package unnamed;

public class SortedEntityList extends LinkedNode4 {

	public static WidgetComponent[] templates; 
    NodeList entries;
	/**
	 * Supplies scaleBits, the extra length that the lookups add to each entry's window.
	 */
	public EntityCache world;

	public SortedEntityList(EntityCache world) {
		try {
			this.entries = new NodeList();
			this.world = world;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "agw.<init>(" + ')');
		}
	}

	// Inserts after the last entry whose key is not greater; evicts the head once the list is full.
	public void insertOrUpdate(int key, int firstValue, int secondValue, int thirdValue, byte width) {
		try {
			Bounds2 insertAfter = null;
			int entityCount = 0;

			// Counts every entry. A matching key updates that entry and returns at once, so no
			// size check or eviction happens.
			for (Bounds2 next = (Bounds2) this.entries.first(-1204174476); next != null; next = (Bounds2) this.entries.next((short) 5714)) {
				++entityCount;
				if (key == 356183719 * next.left) {
					next.setBoundsChecked(key, firstValue, secondValue, thirdValue, (byte) 28);
					return;
				}
				// Equal keys have already returned, so this keeps the last strictly smaller key;
				// for example, keys 10, 20, 40 and key 30 give insertAfter = 20.
				if (key >= 356183719 * next.left) 
					insertAfter = next;
			}

			// With no smaller key, the new entry goes in through entries.add only while the count
			// is under the cap; otherwise it is dropped.
			if (null == insertAfter) {
				if (entityCount < -2063752627 * GameSettings.preferences.maxTimedEntries) {
					this.entries.add(new Bounds2(key, firstValue, secondValue, thirdValue), (byte) 94);
				}
			} else {
				LinkedNodeHandler.linkNodeAfter(new Bounds2(key, firstValue, secondValue, thirdValue), insertAfter, (byte) -16);
				// A list already at the cap loses its first entry after linking. With cap 3, keys
				// 10, 20, 40 and key 30 end as 20, 30, 40.
				if (entityCount >= GameSettings.preferences.maxTimedEntries * -2063752627) {
					this.entries.first(387819756).unlink(1800024295);
				}
			}

		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "agw.h(" + ')');
		}
	}

	public Bounds2 findAt(int timestamp, int unused) {
		try {
			Bounds2 tail = (Bounds2) this.entries.first(-1640891190);
			// An empty list or a first key later than the timestamp returns null and removes
			// nothing.
			if (null == tail || tail.left * 356183719 > timestamp)
				return null;

			// Each entry followed by one whose key is at or before the timestamp is unlinked, so
			// tail ends on the last such entry.
			for (Bounds2 current = (Bounds2) this.entries.next((short) 1760); current != null && current.left * 356183719 <= timestamp; current = (Bounds2) this.entries.next((short) 5470)) {
				tail.unlink(1860245497);
				tail = current;
			}

			// The window runs from the key for bottom plus scaleBits. With scaled key 100, bottom
			// 20 and scaleBits 5, timestamp 124 returns the entry and 125 unlinks it.
			if (timestamp < tail.left * 356183719 + tail.bottom * 673343315 + 997592597 * this.world.scaleBits)
				return tail;

			// An expired entry is removed as well, so no entry keyed at or before the timestamp
			// survives.
			tail.unlink(1794365379);
			return null;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "agw.k(" + ')');
		}
	}

	public boolean isEmpty() {
		return entries.isEmpty(-2079466492);
	}

	/**
	 * Takes the same insert steps as insertOrUpdate, minus the exception wrapping; put repeats
	 * them.
	 */
	public void add(int key, int firstValue, int secondValue, int thirdValue) {
		Bounds2 insertAfter = null;
		int entityCount = 0;

		for (Bounds2 next = (Bounds2) this.entries.first(183602651); next != null; next = (Bounds2) this.entries.next((short) -24875)) {
			++entityCount;
			if (key == 356183719 * next.left) {
				next.setBoundsChecked(key, firstValue, secondValue, thirdValue, (byte) -1);
				return;
			}
			if (key >= 356183719 * next.left) 
				insertAfter = next;
		}

		if (null == insertAfter) {
			if (entityCount < -2063752627 * GameSettings.preferences.maxTimedEntries) {
				this.entries.add(new Bounds2(key, firstValue, secondValue, thirdValue), (byte) 119);
			}
		} else {
			LinkedNodeHandler.linkNodeAfter(new Bounds2(key, firstValue, secondValue, thirdValue), insertAfter, (byte) -46);
			if (entityCount >= GameSettings.preferences.maxTimedEntries * -2063752627) {
				this.entries.first(-102713068).unlink(2010809931);
			}
		}
	}

	public void put(int key, int firstValue, int secondValue, int thirdValue) {
		Bounds2 insertAfter = null;
		int entityCount = 0;

		for (Bounds2 next = (Bounds2) this.entries.first(-664222458); next != null; next = (Bounds2) this.entries.next((short) -3923)) {
			++entityCount;
			if (key == 356183719 * next.left) {
				next.setBoundsChecked(key, firstValue, secondValue, thirdValue, (byte) -38);
				return;
			}
			if (key >= 356183719 * next.left) 
				insertAfter = next;
		}

		if (null == insertAfter) {
			if (entityCount < -2063752627 * GameSettings.preferences.maxTimedEntries) {
				this.entries.add(new Bounds2(key, firstValue, secondValue, thirdValue), (byte) 104);
			}
		} else {
			LinkedNodeHandler.linkNodeAfter(new Bounds2(key, firstValue, secondValue, thirdValue), insertAfter, (byte) -14);
			if (entityCount >= GameSettings.preferences.maxTimedEntries * -2063752627) {
				this.entries.first(1437613205).unlink(2123261966);
			}
		}
	}

	/**
	 * Uses the same walk and window test as findAt.
	 */
	public Bounds2 findNearest(int timestamp) {
		Bounds2 next = (Bounds2) this.entries.first(1228007392);
		if (null == next || next.left * 356183719 > timestamp)
			return null;

		for (Bounds2 nextnext = (Bounds2) this.entries.next((short) 1307); nextnext != null && nextnext.left * 356183719 <= timestamp; nextnext = (Bounds2) this.entries.next((short) 7800)) {
			next.unlink(980239767);
			next = nextnext;
		}

		if (timestamp < next.left * 356183719 + next.bottom * 673343315 + 997592597 * world.scaleBits) {
			return next;
		} 
		next.unlink(1621887166);
		return null;
	}

	public Bounds2 findNearestBefore(int timestamp) {
		Bounds2 nextnextnext = (Bounds2) this.entries.first(1536425438);
		if (null == nextnextnext || nextnextnext.left * 356183719 > timestamp)
			return null;

		for (Bounds2 prevPrev = (Bounds2) this.entries.next((short) -28008); prevPrev != null && prevPrev.left * 356183719 <= timestamp; prevPrev = (Bounds2) this.entries.next((short) -15386)) {
			nextnextnext.unlink(1820112832);
			nextnextnext = prevPrev;
		}
		// This is the window test from findAt with the comparison written the other way round.
		if (nextnextnext.left * 356183719 + nextnextnext.bottom * 673343315 + 997592597 * world.scaleBits > timestamp) {
			return nextnextnext;
		}
		nextnextnext.unlink(1868843376);
		return null;
	}

	/**
	 * containsKey, hasEntries and isFull all return the same entries.isEmpty result that isEmpty
	 * does, and the argument is ignored.
	 */
	public boolean containsKey(int unused) {
		try {
			return this.entries.isEmpty(-454015358);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "agw.d(" + ')');
		}
	}

	public boolean hasEntries() {
		return this.entries.isEmpty(-1974496601);
	}

	public boolean isFull() {
		return this.entries.isEmpty(-177085806);
	}

	/** Takes the list out of the actor's hit queue (as unlink does). */
	public void remove(int unused) {
		unlink(unused);
	}
}
