package unnamed;

/**
 * The variable store of one kind, as GameFlow makes one per kind and SlotSynchronizer reads and
 * writes saved values through one (Codecs.EntryCodec). See ModeStore for where the definitions come
 * from and the stored value layout.
 */
public class CacheStore extends ModeStore {

	public CacheStore(Bits game, EventTag kind, ConfigSource config, ResourceCache2 archive) {
		super(game, kind, config, archive);
	}

	/** Reads one stored value (decode). */
	public DecodedEntry readEntry(Buffer buffer, int dummy) {
		return this.decode(buffer, dummy);
	}

	/** The definition of the variable with this id (getSprite). */
	public ScriptCommand lookupEntry(int id, int dummy) {
		return this.getSprite(id, dummy);
	}

	/** Forgets every decoded definition (reset). */
	public void resetCached(int dummy) {
		this.reset(dummy);
	}

	/**
	 * Whether the world map draws this element now: its variable test against the player's
	 * variables (ObjectDefinition6.isVisible with the map's variable definitions and values, set by
	 * ClientConfig.init). An element whose test fails is skipped on this pass.
	 */
	static boolean isDefinitionReady(ObjectDefinition6 definition, int dummy) {
		return definition.isVisible(ClientConfig.varValues, ClientConfig.varDefs, dummy);
	}

	/** A set-hook op's setter: ComponentHooks.setFourteenth. */
	static void invoke(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setFourteenth(component, stack);
	}
}
