package unnamed;

/**
 * Holds the archive of text strings (EntityType.TEXTS) that GameFlow opens while loading.
 */
public class StringEntry {
	public static ResourceCache2 textArchive;
}
