package unnamed;

/**
 * The definitions of the variables of one kind (one EventTag). Each variable's definition is one
 * file of the definition archive, in the group the kind's label names, the file id being the
 * variable id; decoded definitions are kept by id until a reset. ModeType.cache maps each kind's
 * store by its kind.
 *
 * A stored variable value, as decode and write handle it, is this client's own layout (the file
 * server stand-in and the saved preference files use it): the variable id as an unsigned short, a
 * type byte, then the value. The type bytes are EventKind's codes, the ones typed script constants
 * use: 0 an int, 2 a long, 3 a string.
 */
public abstract class ModeStore extends NamedEntry<EventTag> implements InputSource {

	/** The type byte of an int value. */
	static final int VALUE_INT = 0;
	/** The type byte of a long value. */
	static final int VALUE_LONG = 2;
	/** The type byte of a string value. */
	static final int VALUE_STRING = 3;

	final ResourceCache2 archive;
	final HashCache cache = new HashCache(64);

	ModeStore(Bits game, EventTag kind, ConfigSource config, ResourceCache2 archive) {
		super(kind);
		this.archive = archive;
	}

	/** The group of the definition archive that holds this kind's definitions. */
	int group() {
		return this.name.label.code * 1870690309;
	}

	@Override
	public ScriptCommand getSprite(int id, int dummy) {
		ScriptCommand definition;
		synchronized (this.cache) {
			definition = (ScriptCommand) this.cache.get(id);
		}
		if (definition != null) {
			return definition;
		}
		byte[] data;
		synchronized (this.archive) {
			data = this.archive.getFile(this.group(), id, 0);
		}
		definition = new ScriptBlockCodec(this.name, id);
		if (data != null) {
			definition.decode(new Buffer(data));
		}
		synchronized (this.cache) {
			this.cache.add(definition, id);
		}
		return definition;
	}

	@Override
	public int readCount(int dummy) {
		return this.archive.getFileCountOf(this.group(), 0);
	}

	@Override
	public DecodedEntry decode(Buffer buffer, int dummy) {
		int id = buffer.readUnsignedShort(0);
		int type = buffer.readUnsignedByte(0);
		Object value;
		if (type == VALUE_INT) {
			value = Integer.valueOf(buffer.readInt(0));
		} else if (type == VALUE_LONG) {
			value = Long.valueOf(buffer.readLong(0));
		} else if (type == VALUE_STRING) {
			value = buffer.readString(0);
		} else {
			throw new IllegalStateException("value type " + type);
		}
		return new DecodedEntry(id, value);
	}

	/** The bytes write takes for entry. */
	public int entrySize(DecodedEntry entry, int dummy) {
		Object value = entry.value;
		if (value instanceof Long) {
			return 3 + 8;
		}
		if (value instanceof String) {
			return 3 + GameWindow.encodeCp1252((String) value, 0).length + 1;
		}
		return 3 + 4;
	}

	/** Writes entry in the layout decode reads. */
	public void write(Buffer buffer, DecodedEntry entry, int dummy) {
		buffer.writeShort(entry.key * 289150807, 0);
		Object value = entry.value;
		if (value instanceof Long) {
			buffer.writeByte(VALUE_LONG, 0);
			buffer.writeLong((Long) value);
		} else if (value instanceof String) {
			buffer.writeByte(VALUE_STRING, 0);
			buffer.writeString((String) value, 0);
		} else {
			buffer.writeByte(VALUE_INT, 0);
			buffer.writeInt(((Number) value).intValue(), 0);
		}
	}

	/** Forgets every decoded definition. */
	public void reset(int dummy) {
		synchronized (this.cache) {
			this.cache.clear(0);
		}
	}

	/** Drops the definitions not used lately. */
	public void flush(int dummy) {
		synchronized (this.cache) {
			this.cache.trim(0);
		}
	}
}
