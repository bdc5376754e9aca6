package unnamed;

/**
 * Reads stored variable values in the layout every variable store uses (ModeStore.decode): the
 * variable id as an unsigned short, a type byte (EventKind's codes: 0 an int, 2 a long, 3 a
 * string), then the value. decoder is the one the login reply reads its restored values with.
 */
public class EntryDecoders {

	static final EntryDecoders decoder = new EntryDecoders();

	/** Reads one value: the variable's id and its value. */
	DecodedEntry decode(Buffer buffer, int dummy) {
		int id = buffer.readUnsignedShort(0);
		int type = buffer.readUnsignedByte(0);
		Object value;
		if (type == ModeStore.VALUE_INT) {
			value = Integer.valueOf(buffer.readInt(0));
		} else if (type == ModeStore.VALUE_LONG) {
			value = Long.valueOf(buffer.readLong(0));
		} else if (type == ModeStore.VALUE_STRING) {
			value = buffer.readString(0);
		} else {
			throw new IllegalStateException("value type " + type);
		}
		return new DecodedEntry(id, value);
	}
}
