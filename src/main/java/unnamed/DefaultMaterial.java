package unnamed;

/**
 * Shared statics kept under this name: the cache of each open archive, by archive id
 * (ScriptHandlers.openArchive makes the array once and fills a slot per archive it opens).
 */
public class DefaultMaterial {

	/** The open archives' caches, by archive id; null until the first archive is opened. */
	static ArchiveCache[] archiveCaches;
}
