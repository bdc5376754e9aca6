package unnamed;

/**
 * Loads the EnumDefinition tables from their group of the config archive
 * (GameConstants.BitField_49, this client's own choice) and keeps the decoded ones.
 */
public class EnumDefinitions {
	static final GameConstants GROUP = GameConstants.BitField_49;

	final ResourceCache2 configArchive;
	final HashCache definitions = new HashCache(64);

	public EnumDefinitions(Bits game, ConfigSource language, ResourceCache2 configArchive) {
		this.configArchive = configArchive;
		this.configArchive.getFileCountOf(GROUP.code * 1870690309, -1825834617);
	}

	/** The table with this id, decoded on first use; missing data gives an empty table. */
	public EnumDefinition get(int id, int dummy) {
		EnumDefinition definition;
		synchronized (this.definitions) {
			definition = (EnumDefinition) this.definitions.get(id);
		}
		if (definition != null) {
			return definition;
		}
		byte[] data;
		synchronized (this.configArchive) {
			data = this.configArchive.getFileDataFor(GROUP.code * 1870690309, id, (byte) -4);
		}
		definition = new EnumDefinition(id);
		if (data != null) {
			definition.decode(new Buffer(data), 0);
		}
		synchronized (this.definitions) {
			this.definitions.add(definition, id);
		}
		return definition;
	}

	/** Drops every decoded table. */
	public void clear(byte dummy) {
		synchronized (this.definitions) {
			this.definitions.clear(0);
		}
	}

	/** The same as get. */
	public EnumDefinition lookup(int id, int dummy) {
		return get(id, dummy);
	}
}
