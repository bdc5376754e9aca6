package unnamed;

/** The flush script op's name for writing the queued game packets out (ConnectionState2.flush). */
final class BufferControl {

	private BufferControl() {
	}

	static void flush(int dummy) {
		ConnectionState2.flush(dummy);
	}
}
