package unnamed;

/**
 * Loads the ObjectDef records from their group of the config archive (GameConstants.BitField_48,
 * this client's own choice) and keeps the decoded ones.
 */
public class ObjectDefLoader {
	static final GameConstants GROUP = GameConstants.BitField_48;

	final ResourceCache2 configArchive;
	final HashCache definitions = new HashCache(64);

	public ObjectDefLoader(Bits game, ConfigSource language, ResourceCache2 configArchive) {
		this.configArchive = configArchive;
		this.configArchive.getFileCountOf(GROUP.code * 1870690309, -1825834617);
	}

	/** The record with this id, decoded on first use; missing data gives one with zeros. */
	public ObjectDef get(int id, int dummy) {
		ObjectDef definition;
		synchronized (this.definitions) {
			definition = (ObjectDef) this.definitions.get(id);
		}
		if (definition != null) {
			return definition;
		}
		byte[] data;
		synchronized (this.configArchive) {
			data = this.configArchive.getFileDataFor(GROUP.code * 1870690309, id, (byte) -4);
		}
		definition = new ObjectDef();
		if (data != null) {
			definition.decode(new Buffer(data), 0);
		}
		synchronized (this.definitions) {
			this.definitions.add(definition, id);
		}
		return definition;
	}

	/** Drops every decoded record. */
	public void clear(byte dummy) {
		synchronized (this.definitions) {
			this.definitions.clear(0);
		}
	}
}
