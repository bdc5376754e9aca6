package unnamed;

/** The game connection's queue of outgoing bytes, flushed on a script's request. */
final class OutputQueue {

	static final OutputQueue instance = new OutputQueue();

	private OutputQueue() {
	}

	/** Sends what is queued on the game connection now (ConnectionState2.flush). */
	void flush(int dummy) {
		ConnectionState2.flush(dummy);
	}
}
