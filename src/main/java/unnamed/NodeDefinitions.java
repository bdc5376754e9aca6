package unnamed;

/**
 * Loads the EntityCache records (the sprite sets an entity's overhead marks draw with) from their
 * group of the config archive, and keeps the decoded ones and the sprites they load. The group
 * (GameConstants.BitField_47) is this client's own.
 */
public class NodeDefinitions {

	/** The config archive group holding one file per record. */
	static final GameConstants GROUP = GameConstants.BitField_47;

	final ResourceCache2 configArchive;
	/** The sprite archive the records' sprites come from. */
	final ResourceCache2 archive;
	final HashCache definitions = new HashCache(64);
	/** Sprites already made, keyed by sprite id. */
	final HashCache index = new HashCache(60);

	public NodeDefinitions(Bits game, ConfigSource language, ResourceCache2 configArchive, ResourceCache2 spriteArchive) {
		this.configArchive = configArchive;
		this.archive = spriteArchive;
		this.configArchive.getFileCountOf(GROUP.code * 1870690309, -1825834617);
	}

	/**
	 * The record with this id, decoded on first use. Missing data gives a record with its
	 * defaults, which is kept like a decoded one.
	 */
	public EntityCache get(int id, int dummy) {
		EntityCache record;
		synchronized (this.definitions) {
			record = (EntityCache) this.definitions.get(id);
		}
		if (record != null) {
			return record;
		}
		byte[] data;
		synchronized (this.configArchive) {
			data = this.configArchive.getFileDataFor(GROUP.code * 1870690309, id, (byte) -4);
		}
		record = new EntityCache();
		record.cacheData = this;
		if (data != null) {
			record.readFields(new Buffer(data), (short) 0);
		}
		synchronized (this.definitions) {
			this.definitions.add(record, id);
		}
		return record;
	}

	/** Drops every decoded record and every sprite made. */
	public void clear(byte dummy) {
		synchronized (this.definitions) {
			this.definitions.clear(0);
		}
		synchronized (this.index) {
			this.index.clear(0);
		}
	}
}
