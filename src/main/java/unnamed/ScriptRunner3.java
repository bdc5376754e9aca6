package unnamed;

/** The deferred pointer pass (ArraySorter4.runDeferred): translates and queues the recorded pointer events. */
final class ScriptRunner3 implements Runnable {

	@Override
	public void run() {
		ArraySorter4.processPointerQueue();
	}

	/** A script's text shown as a game message (type 0, ValueKind.showMessage). */
	static void printMessage(String message, int dummy) {
		ValueKind.showMessage(0, message, (byte) 0);
	}
}
