package unnamed;

/**
 * The ConfigEntry of each player variable (varp) by id: the variable's definition and its client
 * code (opCode), made on first use and kept until the variable definitions are replaced. The
 * client code is read from the variable's definition file in this client's own layout: opcode 5
 * then an unsigned short sets it, 0 ends the file; other opcodes are not this store's.
 */
public class ConfigEntryStore {

	final HashCache entries = new HashCache(64);
	/** The variable definitions the kept entries were made from (Services.variables). */
	DefaultCacheStore source;

	/** The entry of variable id. */
	public Object get(int id, int dummy) {
		ConfigEntry entry;
		synchronized (this.entries) {
			entry = (ConfigEntry) this.entries.get(id);
		}
		if (entry != null) {
			return entry;
		}
		entry = new ConfigEntry();
		entry.variable = ObjectNodePool.cacheRef.createSpriteO(EventTag.DEFAULT, id, 0);
		entry.enabled = true;
		int code = 0;
		if (this.source instanceof ModeStore) {
			ModeStore store = (ModeStore) this.source;
			byte[] data;
			synchronized (store.archive) {
				data = store.archive.getFile(store.group(), id, 0);
			}
			if (data != null) {
				Buffer buffer = new Buffer(data);
				while (buffer.position * -633134039 < data.length) {
					int opcode = buffer.readUnsignedByte(0);
					if (opcode != 5) {
						break;
					}
					code = buffer.readUnsignedShort(0);
				}
			}
		}
		entry.opCode = code * -1881976821;
		synchronized (this.entries) {
			this.entries.add(entry, id);
		}
		return entry;
	}

	/** Drops the kept entries when the variable definitions were replaced since they were made. */
	void sync(int dummy) {
		if (this.source != Services.variables) {
			synchronized (this.entries) {
				this.entries.clear(0);
			}
			this.source = Services.variables;
		}
	}
}
