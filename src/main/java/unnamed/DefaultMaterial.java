package unnamed;

/**
 * Shared statics kept under this name: the cache of each open archive, by archive id
 * (ScriptHandlers.openArchive makes the array once and fills a slot per archive it opens).
 */
public class DefaultMaterial {

	/** The open archives' caches, by archive id; null until the first archive is opened. */
	static ArchiveCache[] archiveCaches;
}
package unnamed;

/**
 * The archive caches, one an archive id (ScriptHandlers.openArchive makes them).
 */
public class DefaultMaterial {

	/** The cache of each archive by archive id; sized by Charsets.getCount. */
	static ArchiveCache[] archiveCaches;
}
