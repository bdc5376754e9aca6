/*
 * Owns one NativeHeap created with a given size; release, free and dispose all make the same h()
 * call on it.
 */
package unnamed;

import jaclib.memory.heap.NativeHeap;

public class NativeHeapHolder2 extends ActionSender {

	NativeHeap	heap;

	void release() {
		this.heap.h();
	}

	NativeHeapHolder2(int size) {
		this.heap = new NativeHeap(size);
	}

	void free() {
		this.heap.h();
	}

    void dispose() {
        this.heap.h();
    }
}
