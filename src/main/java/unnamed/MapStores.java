package unnamed;

/**
 * The map definitions store that GameFlow builds and hands to the world.
 */
public class MapStores {
	static CacheStore2 primary;
}
