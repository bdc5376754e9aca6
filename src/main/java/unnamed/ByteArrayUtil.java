package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;

/**
 * A shared pool of byte arrays, kept by exact length. clear hands an array back; a later request
 * for the same length reuses it instead of allocating. Reused arrays are not zeroed.
 */
public class ByteArrayUtil {
	/** Arrays kept per length at most. */
	static final int MAX_PER_SIZE = 50;
	static final HashMap<Integer, ArrayDeque<byte[]>> pool = new HashMap<Integer, ArrayDeque<byte[]>>();

	public static byte[] allocate(int length, int unused) {
		return grow(length, true, unused);
	}

	/** An array of the given length: from the pool when pooled is set and one is free. */
	public static synchronized byte[] grow(int length, boolean pooled, int unused) {
		if (pooled) {
			ArrayDeque<byte[]> free = pool.get(length);
			if (free != null && !free.isEmpty()) {
				return free.pop();
			}
		}
		return new byte[length];
	}

	/** Hands the array back to the pool. */
	public static synchronized void clear(byte[] array, short unused) {
		ArrayDeque<byte[]> free = pool.get(array.length);
		if (free == null) {
			free = new ArrayDeque<byte[]>();
			pool.put(array.length, free);
		}
		if (free.size() < MAX_PER_SIZE) {
			free.push(array);
		}
	}

	public static synchronized void clearPool() {
		pool.clear();
	}
}
