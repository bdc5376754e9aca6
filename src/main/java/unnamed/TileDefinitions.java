package unnamed;

/** The location types the scene archive's placed objects (TileSprite) are looked up in. */
public class TileDefinitions {

	/** The same store as MapStores.primary, set with it when the game starts. */
	static CacheStore2 loader;
}
