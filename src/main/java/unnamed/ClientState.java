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
	/** The pointer tasks waiting in ArraySorter4.pending, as MenuEntry2.flushPending drops them. */
	public static final PendingTasks pendingQueue = new PendingTasks();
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
	/** The entry storage, made anew (1024 slots) by ComponentLookup2.resetClientState. */
	public static QueueEntry[] entries;

	/** The chat mode the server last set (SET_CHAT_MODE); only written, nothing reads it yet. */
	public static Object chatMode;

	/**
	 * The width of a menu entry's line as the menu draws it (Constants.getItemLabelWidth): its
	 * label with the chat icons, plus the extra icon and a 4-pixel gap when the entry is enabled.
	 */
	static int measureEntryWidth(NetEvent entry, ByteBufferReader metrics, int dummy) {
		String label = ItemNames.getName(entry, 1357006155);
		int[] iconIds = Cache.getIconIds(entry, -1983124072);
		if (iconIds != null) {
			label = label + ErrorWrapper.buildChatIconString(iconIds, 352079068);
		}
		int width = metrics.getTextWidth(label, ScriptDispatcher2.sprites, dummy);
		if (entry.enabled) {
			width += RenderContext.icon.getWidth() + 4;
		}
		return width;
	}

	/** measureEntryWidth under the name the menu sizing uses. */
	static int measureItem(NetEvent entry, ByteBufferReader metrics, int dummy) {
		return measureEntryWidth(entry, metrics, dummy);
	}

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
