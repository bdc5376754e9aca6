package unnamed;

/**
 * The archive caches, one an archive id (ScriptHandlers.openArchive makes them).
 */
public class DefaultMaterial {

	/** The cache of each archive by archive id; sized by Charsets.getCount. */
	static ArchiveCache[] archiveCaches;
}
