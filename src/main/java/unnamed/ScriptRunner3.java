package unnamed;

/** The deferred pointer pass (ArraySorter4.runDeferred): translates and queues the recorded pointer events. */
final class ScriptRunner3 implements Runnable {

	@Override
	public void run() {
		ArraySorter4.processPointerQueue();
	}
}
