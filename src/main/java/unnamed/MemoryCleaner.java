package unnamed;

/**
 * Frees what the old drawing context still holds before a new one is made (AnimationFrame, on a
 * renderer switch): every shared cache and queue is emptied, as ModeKind.runStartupTasks does.
 */
final class MemoryCleaner {

	private MemoryCleaner() {
	}

	/** Empties every shared cache, so models and sprites made for the old context are rebuilt. */
	static void clear(int dummy) {
		ModeKind.runStartupTasks(dummy);
	}
}
