package unnamed;

import java.nio.ByteBuffer;

/**
 * Stores cache file contents for ResourceCache2. Arrays longer than 136 bytes go into a direct
 * (off-heap) buffer while one can be had; AnimationFrame.toByteArray turns either form back
 * into an array.
 */
public class EntryWrapper {
	/** Set once a direct buffer could not be allocated; from then on arrays are kept as they are. */
	static boolean directUnavailable;

	public static Object wrap(byte[] data, boolean copy, int unused) {
		if (data == null) {
			return null;
		}
		if (data.length > 136 && !directUnavailable) {
			try {
				ByteBuffer buffer = ByteBuffer.allocateDirect(data.length);
				buffer.position(0);
				buffer.put(data);
				return buffer;
			} catch (Throwable failure) {
				directUnavailable = true;
			}
		}
		return copy ? data.clone() : data;
	}
}
