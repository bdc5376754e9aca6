package unnamed;

/** The console's flush command under the name the twin command table (Constants.runDebugCommand) uses. */
final class DebugTools {

	private DebugTools() {
	}

	/** The same as CacheFlusher.flush. */
	static void run(int dummy) {
		CacheFlusher.flush(dummy);
	}
}
