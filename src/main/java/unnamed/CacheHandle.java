package unnamed;

/**
 * A handle on one opened cache archive: the archive and the id it was opened under.
 * TypeTag.cacheHandle holds the one the type tags come from.
 */
public class CacheHandle {

	final ResourceCache2 archive;
	final int id;

	CacheHandle(ResourceCache2 archive, int id) {
		this.archive = archive;
		this.id = id;
	}
}
