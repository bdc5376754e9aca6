package unnamed;

/**
 * Shared definitions that stand in where no id is set.
 */
public class DefaultDefinitions {

	/**
	 * The definition an actor uses when it has no sequence set: a new ObjectDefinition5 that keeps
	 * every constructor default and was never decoded.
	 */
	static final ObjectDefinition5 EMPTY = new ObjectDefinition5();

	/** The archive the defaults come from. */
	final ResourceCache2 archive;

	public DefaultDefinitions(Bits game, ConfigSource language, ResourceCache2 archive) {
		this.archive = archive;
	}
}
