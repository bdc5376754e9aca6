package unnamed;

/**
 * The world map's text and label definitions, read from the definition archive; kept in DrawCommand.sharedCache, whose decoded entries the world map resizes and ModeKind clears.
 */
public class DrawDefinitions extends ObjectCache {

	/** The definition archive the entries are read from. */
	final ResourceCache2 archive;
	final ConfigSource language;

	public DrawDefinitions(Bits game, ConfigSource language, ResourceCache2 archive) {
		this.archive = archive;
		this.language = language;
	}
}
