package jaclib.memory.heap;

/**
 * Stand-in for the outside library jaclib (its native heap), for this client, with only the calls
 * the client makes. The heap is a Java byte array of the given size; h() frees it.
 */
public class NativeHeap {

	private byte[] memory;

	/** Allocates a heap of size bytes. */
	public NativeHeap(int size) {
		this.memory = new byte[size];
	}

	/** Frees the heap's memory; freeing it again does nothing. */
	public synchronized void h() {
		this.memory = null;
	}
}
