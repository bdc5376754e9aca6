package unnamed;

/**
 * One packet the client sends: its type, and its bytes (opcode, then payload) in buffer. Once
 * queued on a connection, size holds the byte count. Sent packets go back to a pool for reuse.
 */
public class OutgoingPacket extends LinkedNode2 {
	static final OutgoingPacket[] pool = new OutgoingPacket[300];
	static int pooled = 0;
	public static ResourceCache2 resourceCache;

	PacketType type;
	public BitBuffer buffer;
	/** The byte count once queued, read as {@code size * 57145395}. */
	public int size;

	/** Takes a packet from the pool, or a new one when the pool is empty. */
	static OutgoingPacket obtain(int dummy) {
		synchronized (pool) {
			if (pooled > 0) {
				return pool[--pooled];
			}
		}
		return new OutgoingPacket();
	}

	/** Takes the packet off the queue it is on, if any. */
	public void recycle(byte dummy) {
		unlinkIfLinked((byte) 0);
	}

	/** Puts the packet back in the pool (when there is room) once it has been sent. */
	public void release(byte dummy) {
		synchronized (pool) {
			if (pooled < pool.length) {
				pool[pooled++] = this;
			}
		}
	}
}
