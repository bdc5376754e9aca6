package unnamed;

/**
 * The world map area definitions (Clock.cachedWorld), read from the definition archive with their sprites from the sprite archive; ModeKind clears the decoded ones.
 */
public class GameState2 extends ObjectCache {

	/** The definition archive the entries are read from. */
	final ResourceCache2 archive;
	/** The sprite archive the areas' sprites come from. */
	final ResourceCache2 spriteArchive;
	final ConfigSource language;

	public GameState2(Bits game, ConfigSource language, ResourceCache2 archive, ResourceCache2 spriteArchive) {
		this.archive = archive;
		this.spriteArchive = spriteArchive;
		this.language = language;
	}
}
