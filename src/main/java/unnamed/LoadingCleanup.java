package unnamed;

/**
 * What loading leaves behind, dropped when loading starts over (GameFlow.reset).
 */
public class LoadingCleanup {

	/**
	 * Drops the archive caches the last loading opened: the next loading opens each archive again
	 * against the index the file server then sends (ScriptHandlers.openArchive makes the array anew).
	 */
	static void reset(int dummy) {
		DefaultMaterial.archiveCaches = null;
		DefaultMaterial.entries = null;
	}
}
