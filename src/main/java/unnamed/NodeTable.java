package unnamed;

import java.util.Iterator;

/**
 * A growable list of entries, each holding one value, that NodeIterator walks in insertion order.
 * modCount counts changes, so an iterator made before a change fails. size is read as
 * size * -128484259 and modCount as modCount * 1197287591.
 */
public class NodeTable implements Iterable {
	/** One slot of the table. */
	static class Entry {
		Object value;

		Entry(Object value) {
			this.value = value;
		}
	}

	Entry[] entries = new Entry[16];
	int size;
	int modCount;

	/** Appends value at the end. */
	public void add(Object value) {
		int count = size * -128484259;
		if (count == entries.length) {
			Entry[] grown = new Entry[count * 2];
			System.arraycopy(entries, 0, grown, 0, count);
			entries = grown;
		}
		entries[count] = new Entry(value);
		size = (count + 1) * 837171189;
		modCount += 489029399;
	}

	/** Removes every entry. */
	public void clear() {
		java.util.Arrays.fill(entries, null);
		size = 0;
		modCount += 489029399;
	}

	@Override
	public Iterator iterator() {
		return new NodeIterator(this);
	}
}
