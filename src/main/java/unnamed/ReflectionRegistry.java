package unnamed;

/**
 * Holds the disk worker: the thread that reads and writes the cache's files for the archives
 * (client.openCache makes it).
 */
public class ReflectionRegistry {

	/** The disk worker the archive caches queue their reads and writes on. */
	static CacheLocation hookState;
}
