package unnamed;

/**
 * A budget of memory in which a hardware toolkit keeps its textures (see
 * GraphicsContext.usesMemoryPool): its size in bytes and how much of it is taken.
 */
public class MemoryPool {

	/** Size of the pool in bytes. */
	final int capacity;
	/** Bytes taken. */
	int used;

	MemoryPool(int capacity) {
		this.capacity = capacity;
	}

	/** Takes bytes from the pool; false, taking nothing, when that many are not free. */
	boolean allocate(int bytes) {
		if (bytes < 0 || bytes > this.capacity - this.used) {
			return false;
		}
		this.used += bytes;
		return true;
	}

	/** Gives bytes back to the pool. */
	void free(int bytes) {
		this.used = Math.max(0, this.used - bytes);
	}

	/** Bytes still free. */
	int available() {
		return this.capacity - this.used;
	}
}
