package unnamed;

/**
 * One group of the text data archive as ArchiveManager loads it: an array of values a script can
 * index (DefinitionCache.pushArrayLength pushes its length). The layout is this client's own,
 * served by this project's file server stand-in, the plainest a value array needs: an unsigned
 * short count, then each value as a type byte and the value, as ModeStore stores variable values
 * (EventKind's codes: 0 an int, 2 a long, 3 a string). A group whose file is missing has no values (null).
 */
public class ArchiveEntry {

	/** The manager that loaded this group; set before decode. */
	public ArchiveManager manager;
	/** The values, as Integer, Long or String; null when the group has none. */
	public Object[] values;
	/** Whether the group came from the manager's remote loader (an id of 32768 or more). */
	public boolean secondary;

	/** Reads the values in the layout above. */
	public void decode(Buffer buffer, int dummy) {
		int count = buffer.readUnsignedShort(0);
		this.values = new Object[count];
		for (int i = 0; i < count; i++) {
			int type = buffer.readUnsignedByte(0);
			if (type == ModeStore.VALUE_INT) {
				this.values[i] = Integer.valueOf(buffer.readInt(0));
			} else if (type == ModeStore.VALUE_LONG) {
				this.values[i] = Long.valueOf(buffer.readLong(0));
			} else if (type == ModeStore.VALUE_STRING) {
				this.values[i] = buffer.readString(0);
			} else {
				throw new IllegalStateException("value type " + type);
			}
		}
	}

	/** Marks the group as one from the remote loader. */
	public void markSecondary(int dummy) {
		this.secondary = true;
	}
}
