package unnamed;

/**
 * A hash table node holding one long, read as value * -4420400623104218085L.
 */
public class LongNode extends LinkedNode2 {
	public long value;

	public LongNode(long value) {
		this.value = value * 3979760423199100435L;
	}

	/** Takes the node out of its table. */
	public void unlink(int unused) {
		unlinkIfLinked((byte) 0);
	}
}
