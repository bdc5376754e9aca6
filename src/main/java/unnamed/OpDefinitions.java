package unnamed;

/**
 * The op definitions (OpDispatcher.opDefinitions), read from their archive; membersOnly says whether members' entries are kept as they are.
 */
public class OpDefinitions extends ObjectCache {

	/** The archive the entries are read from. */
	final ResourceCache2 archive;
	final ConfigSource language;
	final boolean membersOnly;

	public OpDefinitions(Bits game, ConfigSource language, ResourceCache2 archive, boolean membersOnly) {
		this.archive = archive;
		this.language = language;
		this.membersOnly = membersOnly;
	}
}
