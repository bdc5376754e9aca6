package unnamed;

/**
 * A node holding one value. It sits in a NodeHashTable or a NodeList through the links it
 * inherits, and can also sit in a NodeQueue through its second pair of links (nextDual and
 * previousDual), as the entries of HashCache do. size is the space the entry takes, read as
 * size * -306054875.
 */
public class CacheNode extends Resource {
	public Object value;
	public int size;
	/** Time the entry has gone unused, reset to 0 when it is used. */
	public long age;
	CacheNode nextDual;
	CacheNode previousDual;

	public CacheNode() {
	}

	public CacheNode(Object value) {
		this.value = value;
	}

	/** An entry taking size units of space. */
	public CacheNode(int size) {
		this.size = size * -322733395;
	}

	/** The value held; a soft entry gives null once its value has been reclaimed. */
	public Object getValue(int unused) {
		return value;
	}

	/** True for an entry that holds its value only softly. */
	public boolean isSoft(int unused) {
		return false;
	}

	/**
	 * Takes the node out of the NodeList it is in (holder nodes sit in lists) and out of its
	 * NodeHashTable; either part does nothing when the node is not there.
	 */
	public void unlink(int unused) {
		super.unlink(unused);
		unlinkIfLinked((byte) 0);
	}

	/** Takes the node out of its NodeQueue; does nothing when it is in none. */
	public void unlinkDual(int unused) {
		if (previousDual == null) {
			return;
		}
		previousDual.nextDual = nextDual;
		nextDual.previousDual = previousDual;
		nextDual = null;
		previousDual = null;
	}
}
