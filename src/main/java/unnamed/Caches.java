package unnamed;

/**
 * Empties every shared cache at once, under the name the debug console uses.
 */
final class Caches {

	private Caches() {
	}

	/** The same as ModeKind.runStartupTasks: every shared cache and queue emptied, the pools discarded. */
	static void clearAll(int dummy) {
		ModeKind.runStartupTasks(dummy);
	}
}
