package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A queue of file requests that can also be walked with an iterator, head to tail.
 */
public class RequestQueue extends EntryRegistry implements Iterable {

	/** The number of requests queued. */
	public int size() {
		int count = 0;
		for (LinkedNode2 node = sentinel.next; node != sentinel; node = node.next) {
			count++;
		}
		return count;
	}

	@Override
	public Iterator iterator() {
		return new Iterator() {
			LinkedNode2 node = sentinel.next;

			@Override
			public boolean hasNext() {
				return node != sentinel;
			}

			@Override
			public Object next() {
				if (node == sentinel) {
					throw new NoSuchElementException();
				}
				LinkedNode2 current = node;
				node = current.next;
				return current;
			}
		};
	}
}
