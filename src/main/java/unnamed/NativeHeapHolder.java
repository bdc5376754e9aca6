/*
 * Owns one jaclib NativeHeap of the given size, created in the constructor; each free method calls
 * its h method.
 */
package unnamed;

import jaclib.memory.heap.NativeHeap;

public class NativeHeapHolder extends ActionSender {
   NativeHeap heap;

   void freeHeap() {
      this.heap.h();
   }

   NativeHeapHolder(int size) {
      this.heap = new NativeHeap(size);
   }

   void freeHeapB() {
      this.heap.h();
   }

   void freeHeapC() {
      this.heap.h();
   }
}
