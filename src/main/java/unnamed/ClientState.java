package unnamed;

/**
 * Global state of the client: the animation model pool, the effect queue and the counters that walk them.
 */
public class ClientState {
	public static int poolReadIndex;
	public static int effectCount;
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
}
