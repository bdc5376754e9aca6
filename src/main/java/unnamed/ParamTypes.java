package unnamed;

/**
 * Loads the ParamType records from their group of the config archive (GameConstants.BitField_50,
 * this client's own choice) and keeps the decoded ones.
 */
public class ParamTypes {
	static final GameConstants GROUP = GameConstants.BitField_50;

	final ResourceCache2 configArchive;
	final HashCache definitions = new HashCache(64);

	public ParamTypes(Bits game, ConfigSource language, ResourceCache2 configArchive) {
		this.configArchive = configArchive;
		this.configArchive.getFileCountOf(GROUP.code * 1870690309, -1825834617);
	}

	/** The type with this id, decoded on first use; missing data gives one with the defaults. */
	public ParamType get(int id, int dummy) {
		ParamType type;
		synchronized (this.definitions) {
			type = (ParamType) this.definitions.get(id);
		}
		if (type != null) {
			return type;
		}
		byte[] data;
		synchronized (this.configArchive) {
			data = this.configArchive.getFileDataFor(GROUP.code * 1870690309, id, (byte) -4);
		}
		type = new ParamType();
		if (data != null) {
			type.decode(new Buffer(data), 0);
		}
		synchronized (this.definitions) {
			this.definitions.add(type, id);
		}
		return type;
	}
}
