package unnamed;

/** ArraySorter4's queue of recorded pointer tasks, under the name the login-step check uses. */
final class PendingTasks {

	/** Releases every queued task (ArraySorter4.flushPending). */
	void flush(int dummy) {
		ArraySorter4.flushPending();
	}
}
