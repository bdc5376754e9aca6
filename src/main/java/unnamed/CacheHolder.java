package unnamed;

/**
 * Holds the extra archive that GameFlow opens at start-up and hands to ExtraLoader.
 */
public class CacheHolder {
	public static ResourceCache2 extraArchive;
}
