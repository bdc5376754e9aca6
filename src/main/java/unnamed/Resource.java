package unnamed;

/**
 * A node that can sit in a NodeHashTable (through the prev and next links it inherits) and at the
 * same time in a NodeList (through its own next and previous links). A node is in a list exactly
 * when previous is non-null.
 */
public class Resource extends LinkedNode2 {
	/** The list link to the following node; it hides the hash-table link of the same name. */
	public Resource next;
	public Resource previous;

	/** Takes the node out of its NodeList; does nothing when it is in none. */
	public void unlink(int unused) {
		if (previous == null) {
			return;
		}
		previous.next = next;
		next.previous = previous;
		next = null;
		previous = null;
	}

	/** Takes the node out of its NodeList, as unlink does. */
	public void detach(int unused) {
		unlink(unused);
	}

	/** Takes the node out of its NodeHashTable. */
	public void resetLinks(int unused) {
		unlinkIfLinked((byte) 0);
	}
}
