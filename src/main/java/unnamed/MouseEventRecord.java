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
}
