package unnamed;

/**
 * Loads the NPC types (EntityConfig) from their archive, one group a type (file 0), and keeps
 * the decoded ones. The archive layout is this client's own.
 */
public class TextDefinitions implements ModelProvider {
	/** The param types (their default values), set by GameFlow. */
	static ParamTypes instance;

	final ResourceCache2 archive;
	final ResourceCache2 modelArchive;
	final HashCache definitions = new HashCache(64);
	/** Whether members' content is on (kept for the owner; the types carry no members flag). */
	boolean membersOnly;

	public TextDefinitions(Bits game, ConfigSource language, boolean membersOnly, ResourceCache2 archive, ResourceCache2 modelArchive) {
		this.archive = archive;
		this.modelArchive = modelArchive;
		this.membersOnly = membersOnly;
	}

	/** Sets whether members' content is on (the login reply; see membersOnly). */
	public void setMembers(boolean members, int dummy) {
		this.membersOnly = members;
	}

	/**
	 * The type with this id, decoded on first use. Missing data gives a type with its defaults,
	 * which is kept like a decoded one.
	 */
	public EntityConfig get(int id, int dummy) {
		EntityConfig definition;
		synchronized (this.definitions) {
			definition = (EntityConfig) this.definitions.get(id);
		}
		if (definition != null) {
			return definition;
		}
		byte[] data;
		synchronized (this.archive) {
			data = this.archive.getFileDataFor(id, 0, (byte) -4);
		}
		definition = new EntityConfig();
		definition.owner = this;
		if (data != null) {
			definition.decode(new Buffer(data), 0);
		}
		synchronized (this.definitions) {
			this.definitions.add(definition, id);
		}
		return definition;
	}

	/** get under the name ViewportTracker uses. */
	public EntityConfig find(int id, int dummy) {
		return get(id, dummy);
	}

	/** The model detail flags (ThreadedStreamBuffer.applyInputModifiers) the types build with. */
	int modelFlags;

	/** The model detail flags changed: keeps them and drops the decoded types, so they are read again. */
	public void setModifiers(int flags, int dummy) {
		this.modelFlags = flags;
		this.release((byte) 0);
	}

	/** Drops every decoded type. */
	public void release(byte dummy) {
		synchronized (this.definitions) {
			this.definitions.clear(0);
		}
	}

	/** get, as components and player looks find the type that builds their model. */
	@Override
	public EntityConfig findBuilder(int id, int dummy) {
		return get(id, dummy);
	}
}
