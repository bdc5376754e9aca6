package unnamed;

import java.util.HashMap;

/**
 * A lookup table from int keys to strings or ints, with defaults for keys it does not hold (the
 * value formatters turn a value into text through one). The layout is this client's own: opcode
 * 1 default string; 2 default int; 3 string entries (unsigned short count, then int key and
 * string each); 4 int entries (unsigned short count, then int key and int value each); 0 ends.
 */
public class EnumDefinition {
	public String defaultString = "null";
	public int defaultInt;
	final HashMap<Integer, Object> values = new HashMap<Integer, Object>();

	void decode(Buffer buffer, int dummy) {
		for (;;) {
			int opcode = buffer.readUnsignedByte(275397242);
			if (opcode == 0) {
				return;
			}
			if (opcode == 1) {
				defaultString = buffer.readString(-1);
			} else if (opcode == 2) {
				defaultInt = buffer.readInt(0);
			} else if (opcode == 3 || opcode == 4) {
				int count = buffer.readUnsignedShort(432401741);
				for (int i = 0; i < count; i++) {
					int key = buffer.readInt(0);
					values.put(key, opcode == 3 ? (Object) buffer.readString(-1) : (Object) buffer.readInt(0));
				}
			}
		}
	}

	/** The string under key, or defaultString when the table holds none. */
	public String getString(int key, int dummy) {
		Object value = values.get(key);
		return value instanceof String ? (String) value : defaultString;
	}

	/** The int under key, or defaultInt when the table holds none. */
	public int getInt(int key, int dummy) {
		Object value = values.get(key);
		return value instanceof Integer ? (Integer) value : defaultInt;
	}
}
