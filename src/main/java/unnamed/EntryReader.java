package unnamed;

/**
 * Reads one keyed value of a given kind, as the entity update blocks send their key/value lists:
 * the key (unsigned short) and then the value, an int for EventKind.INT, a long for LONG and a
 * string for OBJECT. The layout is this client's own.
 */
public class EntryReader {

	public DecodedEntry read(Buffer buffer, EventKind kind, int dummy) {
		int key = buffer.readUnsignedShort(0);
		Object value;
		if (kind == EventKind.LONG)
			value = buffer.readLong(0);
		else if (kind == EventKind.OBJECT)
			value = buffer.readString(0);
		else
			value = buffer.readInt(0);
		return new DecodedEntry(key, value);
	}

	/** read under the name the NPC update uses. */
	public DecodedEntry decode(Buffer buffer, EventKind kind, int dummy) {
		return read(buffer, kind, dummy);
	}
}
