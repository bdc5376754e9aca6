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

	/**
	 * In scene state 4, a scripted scene's archive still held (LoadProgress.stage set) is dropped
	 * and the view scales it saved are put back (ArchiveLoader.reset).
	 */
	static void run(int dummy) {
		if (LoadProgress.stage != null) {
			ArchiveLoader.reset();
		}
	}
}
