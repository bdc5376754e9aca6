package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A definition that maps keys to values, as the script ops look it up by id (Registry.enums,
 * Registry.definitions, Registry.models, ModelSource.registry): a key type and a value type
 * ('s' for strings, 'i' for ints), single values by int key, and int arrays by int or string key.
 */
public class EnumDefinition {
	/** The definition's id. */
	public int id;
	/** The type the definition was made for; scripts check it before reading. */
	public int type;
	public int typeId;
	/** How the keys are typed: 's' when they are strings. */
	public char kind;
	public char keyType;
	/** How the values are typed: 's' when they are strings. */
	public char valueType;
	/** Version and revision a script must name to read the definition. */
	public int version;
	public int revision;
	/** What getString and getInt give for a missing key. */
	public String defaultString = "null";
	public int defaultInt;
	/** Single values (String or Integer) by int key. */
	public final Map<Integer, Object> values = new HashMap<Integer, Object>();
	/** Value arrays by int key. */
	public final Map<Integer, int[]> arrays = new HashMap<Integer, int[]>();
	/** Value arrays by string key. */
	public final Map<String, int[]> namedArrays = new HashMap<String, int[]>();

	public EnumDefinition(int id) {
		this.id = id;
	}

	/**
	 * Reads opcodes until a 0 opcode, as EnumDefinitions loads a table. The layout is this
	 * client's own: opcode 1 default string; 2 default int; 3 string values (unsigned short
	 * count, then int key and string each); 4 int values (the same with int values); 0 ends.
	 */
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
				valueType = opcode == 3 ? 's' : 'i';
				int count = buffer.readUnsignedShort(432401741);
				for (int i = 0; i < count; i++) {
					int key = buffer.readInt(0);
					values.put(key, opcode == 3 ? (Object) buffer.readString(-1) : (Object) buffer.readInt(0));
				}
			}
		}
	}

	/** The number of single values, which a script asks for by the definition's id. */
	public int getValue(int dummy) {
		return values.size();
	}

	/** The string under key, or defaultString. */
	public String getString(int key, int dummy) {
		Object value = values.get(key);
		return value instanceof String ? (String) value : defaultString;
	}

	/** The int under key, or defaultInt. */
	public int getInt(int key, int dummy) {
		Object value = values.get(key);
		return value instanceof Integer ? ((Integer) value).intValue() : defaultInt;
	}

	/** The array under an int key, or null. */
	public int[] getValues(int key, int dummy) {
		return arrays.get(key);
	}

	/** The array under a string key, or null. */
	public int[] getValues(String key, int dummy) {
		return key == null ? null : namedArrays.get(key);
	}

	public int[] findValues(String key, int dummy) {
		return getValues(key, dummy);
	}

	/** True when name is one of the string keys or one of the string values. */
	public boolean matchesName(String name, int dummy) {
		if (name == null) {
			return false;
		}
		return namedArrays.containsKey(name) || values.containsValue(name);
	}
}
