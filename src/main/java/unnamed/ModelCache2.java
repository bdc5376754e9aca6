package unnamed;

/**
 * Shared state of the models EventDispatcher3 builds: the built models by tint and size key, the
 * ambient light they are built with, and the set of pending builds GameConstants.flushLocked drops.
 * The ambient value is the one RegionRecord.setPlayerIndex stores (it writes ambient * 502616711,
 * the inverse of the -1140141257 EventDispatcher3 reads it with) before waking lock.
 */
public class ModelCache2 {

	/** Built models by key; callers take its lock around get and put. */
	public static final HashCache cache = new HashCache(64);
	/** The ambient light models are built with; read as ambient * -1140141257. */
	public static int ambient;
	/** Builds asked for and not yet made; callers take its lock. */
	public static final HashCache pending = new HashCache(64);
	/** Woken after ambient changes. */
	public static final Lock lock = new Lock();

	/** A monitor a thread waits on for the next ambient value. */
	public static final class Lock {
		/** Wakes every thread waiting on this lock; the caller holds it. */
		public void wake(int dummy) {
			this.notifyAll();
		}
	}
}
