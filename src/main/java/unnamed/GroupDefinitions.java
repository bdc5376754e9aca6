package unnamed;

/**
 * The group definitions (Registry.groups), read from the definition archive.
 */
public class GroupDefinitions extends ObjectCache {

	/** The definition archive the entries are read from. */
	final ResourceCache2 archive;
	final ConfigSource language;

	public GroupDefinitions(Bits game, ConfigSource language, ResourceCache2 archive) {
		this.archive = archive;
		this.language = language;
	}
}
