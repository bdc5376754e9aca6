package unnamed;

/**
 * Global state of the client: the animation model pool, the effect queue and the counters that walk them.
 */
public class ClientState {
	/**
	 * The animation models that are running; each adds itself when attached, and the tick
	 * removes those that have finished.
	 */
	public static java.util.List activeModels = new java.util.LinkedList();
	public static java.util.LinkedList queue;
	public static int poolReadIndex;
	public static int effectCount;
	/** The type-1 particle effects of all models (at most 32). */
	public static final EffectQueue effectQueue = new EffectQueue();
	public static int poolWriteIndex;
	public static int poolSizeBits;
	public static int count;
	public static NodeHashTable nodeCache;
	public static int nodeCount;
	public static int pendingCount;
	public static int processedCount;
	public static int cursor;
	public static int offset;
	public static int previousCount;

	/**
	 * Joins count strings of values, starting at start, in order.
	 */
	static String concat(Object[] values, int start, int count, int dummy) {
		StringBuilder joined = new StringBuilder();
		for (int i = 0; i < count; i++) {
			joined.append((String) values[start + i]);
		}
		return joined.toString();
	}
}
