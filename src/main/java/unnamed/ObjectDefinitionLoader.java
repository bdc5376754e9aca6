package unnamed;

/**
 * Loads the ObjectDefinition4 records (the marks drawn over an actor when it is hit) from their
 * group of the config archive, keeps the decoded ones and the sprites they draw with, and gives
 * each definition itself as its owner so that it can load its sprites and child definitions.
 */
public class ObjectDefinitionLoader {

	/** The config archive group holding one file per definition. */
	static final GameConstants GROUP = GameConstants.BitField_46;

	final ResourceCache2 configArchive;
	/** The sprite archive the definitions' four sprites come from. */
	final ResourceCache2 modelStore;
	final HashCache definitions = new HashCache(64);
	/** Sprites already made, keyed by sprite id. */
	final HashCache modelCache = new HashCache(20);

	public ObjectDefinitionLoader(Bits game, ConfigSource language, ResourceCache2 configArchive, ResourceCache2 spriteArchive) {
		this.configArchive = configArchive;
		this.modelStore = spriteArchive;
		this.configArchive.getFileCountOf(GROUP.code * 1870690309, -1825834617);
	}

	/**
	 * The definition with this id, decoded on first use. Missing data gives a definition with
	 * its defaults, which is kept like a decoded one.
	 */
	public ObjectDefinition4 getDefinition(int id, int dummy) {
		ObjectDefinition4 definition;
		synchronized (this.definitions) {
			definition = (ObjectDefinition4) this.definitions.take(id);
		}
		if (definition != null) {
			return definition;
		}
		byte[] data;
		synchronized (this.configArchive) {
			data = this.configArchive.getFileDataFor(GROUP.code * 1870690309, id, (byte) -4);
		}
		definition = new ObjectDefinition4();
		definition.owner = this;
		if (data != null) {
			definition.readBody(new Buffer(data), 0);
		}
		synchronized (this.definitions) {
			this.definitions.add(definition, id);
		}
		return definition;
	}

	/** The same as getDefinition. */
	public ObjectDefinition4 get(int id, int dummy) {
		return this.getDefinition(id, dummy);
	}

	/** Drops every decoded definition and every sprite made. */
	public void reset(int dummy) {
		synchronized (this.definitions) {
			this.definitions.clear(0);
		}
		synchronized (this.modelCache) {
			this.modelCache.clear(0);
		}
	}
}
