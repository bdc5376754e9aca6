package unnamed;

/**
 * Memory helpers for the debug console's memory readings.
 */
public class MemoryUtil {
	/**
	 * Lets go of the byte arrays kept for reuse (ByteArrayUtil's pool), so that the collections
	 * which follow can reclaim them before memory is read.
	 */
	public static void prepare(int unused) {
		ByteArrayUtil.clearPool();
	}
}
