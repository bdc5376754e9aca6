package unnamed;

/**
 * One mouse event: where it happened, which button, when and with which modifiers. Records are
 * taken from the pool while MessageHistory.lastId counts pooled ones, else allocated.
 */
public class MouseEventRecord extends Task2 {
	/**
	 * Records given back for reuse; its first MessageHistory.lastId slots hold them.
	 */
	public static MouseEventRecord[] pool = new MouseEventRecord[64];

	/**
	 * Gives the record back to the pool for reuse; with the pool full it is left to the collector.
	 */
	@Override
	void release(byte dummy) {
		synchronized (pool) {
			if (MessageHistory.lastId * -707951471 < pool.length) {
				pool[(MessageHistory.lastId += -1022444431) * -707951471 - 1] = this;
			}
		}
	}
}
