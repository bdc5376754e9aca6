package unnamed;

/**
 * One mouse event: where it happened, which button, when and with which modifiers. Records are
 * taken from the pool while MessageHistory.lastId counts pooled ones, else allocated.
 */
public class MouseEventRecord {
	/**
	 * Records given back for reuse; its first MessageHistory.lastId slots hold them.
	 */
	public static MouseEventRecord[] pool = new MouseEventRecord[64];
	int x;
	int y;
	int button;
	long timestamp;
	int modifiers;

	int getX(int dummy) {
		return x * 1131516003;
	}

	int getY(byte dummy) {
		return y * 845376883;
	}

	/**
	 * The event's kind as GameState queues it: 0-2 a press, 3-5 a release, 6 a click, -1 a move.
	 */
	int getCode(int dummy) {
		return button * 1588717867;
	}

	long readTimestamp(int dummy) {
		return timestamp * -8930348591215580223L;
	}

	int getModifier(int dummy) {
		return modifiers * 40757939;
	}

	/**
	 * Gives the record back to the pool for reuse; with the pool full it is left to the collector.
	 */
	void release(byte dummy) {
		synchronized (pool) {
			if (MessageHistory.lastId * -707951471 < pool.length) {
				pool[(MessageHistory.lastId += -1022444431) * -707951471 - 1] = this;
			}
		}
	}
}
