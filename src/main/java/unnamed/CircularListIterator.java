/*
 * Walks a NodeList forward, starting at the node after its sentinel, and hands out its Resource
 * nodes one at a time. cursor is the next node to hand out and lastReturned is the node a removal
 * may unlink. Reaching the owner's sentinel ends the walk: the next call returns null and clears
 * cursor. Every reset method points cursor back at sentinel.next and clears lastReturned. A
 * removal is therefore allowed only after a node has been handed out since the last reset or
 * removal.
 */
package unnamed;

import java.util.Iterator;

public class CircularListIterator implements Iterator {
   NodeList owner;
   /**
    * Next node to hand out; it equals owner.sentinel once every node has been passed.
    */
   Resource cursor;
   /**
    * Node most recently handed out by next or an advance method; the removal methods check it for
    * null, and they and the resets set it back to null.
    */
   Resource lastReturned = null;
   public static int instances;
   static int queueLength;
   static int queueDepth;

   void rewind() {
      this.cursor = this.owner.sentinel.next;
      this.lastReturned = null;
   }

   void resetCursor(byte unused) {
      try {
         this.cursor = this.owner.sentinel.next;
         this.lastReturned = null;
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "xv.n(" + ')');
      }
   }

   /**
    * Unlinks the node last handed out and clears lastReturned, so a second call without another
    * next in between throws IllegalStateException.
    */
   public void deleteCurrent() {
      if(this.lastReturned == null) {
         throw new IllegalStateException();
      } else {
         this.lastReturned.unlink(2000452708);
         this.lastReturned = null;
      }
   }

   /**
    * Restarts at the head and returns it; on an empty list the head is the sentinel itself, so the
    * result is null.
    */
   public Resource nextNode() {
      this.resetCursor((byte)-89);
      return (Resource)this.next();
   }

   @Override
   public boolean hasNext() {
      try {
         return this.cursor != this.owner.sentinel;
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "xv.hasNext(" + ')');
      }
   }

   @Override
   public void remove() {
      try {
         if(this.lastReturned == null) {
            throw new IllegalStateException();
         } else {
            this.lastReturned.unlink(2109868943);
            this.lastReturned = null;
         }
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "xv.remove(" + ')');
      }
   }

   public boolean hasRemaining() {
      return this.cursor != this.owner.sentinel;
   }

   public boolean hasMoreNodes() {
      return this.cursor != this.owner.sentinel;
   }

   /**
    * Same stepping as next, without the exception wrapping: for a list A,B successive calls return
    * A, then B, then null.
    */
   public Object advanceNode() {
      Resource node = this.cursor;
      if(node == this.owner.sentinel) {
         node = null;
         this.cursor = null;
      } else {
         this.cursor = node.next;
      }

      this.lastReturned = node;
      return node;
   }

   public CircularListIterator(NodeList owner) {
      try {
         this.lastReturned = null;
         this.owner = owner;
         this.cursor = this.owner.sentinel.next;
         this.lastReturned = null;
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "xv.<init>(" + ')');
      }
   }

   @Override
   public Object next() {
      try {
         Resource node = this.cursor;
         if(node == this.owner.sentinel) {
            node = null;
            this.cursor = null;
         } else {
            this.cursor = node.next;
         }

         this.lastReturned = node;
         return node;
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "xv.next(" + ')');
      }
   }

   public void unlinkCurrent() {
      if(this.lastReturned == null) {
         throw new IllegalStateException();
      } else {
         this.lastReturned.unlink(2119034619);
         this.lastReturned = null;
      }
   }

   public void dropCurrent() {
      if(this.lastReturned == null) {
         throw new IllegalStateException();
      } else {
         this.lastReturned.unlink(1961953402);
         this.lastReturned = null;
      }
   }

   public Object advanceNodeB() {
      Resource node = this.cursor;
      if(node == this.owner.sentinel) {
         node = null;
         this.cursor = null;
      } else {
         this.cursor = node.next;
      }

      this.lastReturned = node;
      return node;
   }

   void restart() {
      this.cursor = this.owner.sentinel.next;
      this.lastReturned = null;
   }

   public Resource nextNodeB(byte unused) {
      try {
         this.resetCursor((byte)-4);
         return (Resource)this.next();
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "xv.m(" + ')');
      }
   }

   public Resource first(int unused) {
      // The int is narrowed to a byte that nextNodeB ignores, so this returns the same node as
      // nextNodeB.
      return this.nextNodeB((byte) unused);
   }

   public Resource firstNode(int unused) {
      return this.nextNodeB((byte) unused);
   }

   public Resource nextNodeC() {
      this.resetCursor((byte)-111);
      return (Resource)this.next();
   }

   /**
    * Returns null without any lookup while EngineFacade.engine is unset; otherwise looks id up in
    * the engine's tween table.
    */
   public static FloatTween findLocation(int id, int unused) {
      try {
         return null != EngineFacade.engine?EngineFacade.engine.getTweenTable((byte)40).lookup(id, 2020095852):null;
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "xv.o(" + ')');
      }
   }
}
