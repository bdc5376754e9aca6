package unnamed;

/**
 * The cache step of the logout reset (RequestWorker.resetGameState): the same as
 * ModeKind.runStartupTasks (as Caches and MemoryCleaner name it), every shared cache and queue
 * emptied and the pools discarded.
 */
final class CacheReset {

	private CacheReset() {
	}

	/** ModeKind.runStartupTasks. */
	static void clearAll(int dummy) {
		ModeKind.runStartupTasks(dummy);
	}
}
