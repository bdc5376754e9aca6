package unnamed;

/**
 * The ObjectDefinition5 store (DefinitionLoader.definitions, objectDefs and renderProvider): one
 * file each in their group of the definition archive, decoded with this store as their owner (its
 * slotConfig sizes the per-slot tables) and kept once decoded. The group, GameConstants.BitField_35,
 * is this client's own choice.
 */
public class RenderProvider extends DefinitionOwner {

	/** The group of the definition archive holding one file per definition. */
	static final GameConstants GROUP = GameConstants.BitField_35;

	/** The tick clock made at the end of loading (DisplayMode.createBackend). */
	static Clock2 backend;

	final ResourceCache2 archive;
	final HashCache definitions = new HashCache(64);

	public RenderProvider(Bits game, ConfigSource language, ResourceCache2 archive, Registry2 slotConfig) {
		super(slotConfig);
		this.archive = archive;
	}

	/** The definition with this id, decoded on first use; an empty one if the archive lacks it. */
	public ObjectDefinition5 get(int id, int dummy) {
		ObjectDefinition5 definition;
		synchronized (this.definitions) {
			definition = (ObjectDefinition5) this.definitions.take(id);
		}
		if (definition != null) {
			return definition;
		}
		byte[] data;
		synchronized (this.archive) {
			data = this.archive.getFile(GROUP.code * 1870690309, id, 0);
		}
		definition = new ObjectDefinition5();
		definition.owner = this;
		if (data != null) {
			definition.decodeFields(new Buffer(data));
		}
		synchronized (this.definitions) {
			this.definitions.add(definition, id);
		}
		return definition;
	}

	/** Forgets every decoded definition. */
	public void clear(int dummy) {
		synchronized (this.definitions) {
			this.definitions.clear(0);
		}
	}
}
