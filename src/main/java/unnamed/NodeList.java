/*
 * Holds Resource nodes in a ring closed by one sentinel, which the constructor creates. An empty
 * list is a sentinel whose next and previous point at itself, so no link or unlink step needs a
 * null check on neighbours. Nodes are appended just before the sentinel and removed from just
 * after it, and a node that still has a previous link is unlinked before being spliced in again.
 * Besides handing out CircularListIterator instances, the list keeps its own cursor: a seek method
 * returns a node and leaves the cursor on the node after it, and the cursor-stepping methods
 * continue from there until they reach the sentinel and return null. Many methods repeat others
 * under different names, and many take an int or byte argument they ignore.
 */
package unnamed;

import java.util.Iterator;

// Circular doubly linked list anchored by a sentinel node.
public class NodeList implements Iterable {
   /**
    * Never a data node: its next is the first node and its previous the last, and both are the
    * sentinel itself when the list is empty.
    */
   public Resource sentinel;
   /** The sentinel under the names other callers read it by; set with it in the constructor. */
   public final Resource head, value, y;
   /**
    * Position shared by the seek and cursor-stepping methods; it becomes null once a walk reaches
    * the sentinel, so stepping again after a null result needs a new seek first.
    */
   Resource cursor;

   /**
    * Counts by walking from the first node back round to the sentinel, one step per node; an empty
    * list gives 0.
    */
   public int size(byte type) {
      try {
         int count = 0;

         for(Resource node = this.sentinel.next; node != this.sentinel; node = node.next) {
            ++count;
         }

         return count;
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "xu.t(" + ')');
      }
   }

   public void clear(int type) {
      try {
         // Keeps unlinking whatever follows the sentinel; the loop ends only once the unlinks have
         // made sentinel.next point back at the sentinel.
         while(this.sentinel != this.sentinel.next) {
            this.sentinel.next.unlink(2143027265);
         }

      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "xu.y(" + ')');
      }
   }

   public void addTail(Resource node, byte type) {
      try {
         // A node with a previous link counts as linked and is unlinked before its links are
         // overwritten below.
         if(null != node.previous) {
            node.unlink(1862408502);
         }

         // Splices the node in between the old last node and the sentinel: with list A,B, node C
         // gets previous B and next sentinel, then B.next and sentinel.previous become C, giving
         // A,B,C.
         node.previous = this.sentinel.previous;
         node.next = this.sentinel;
         node.previous.next = node;
         node.next.previous = node;
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "xu.s(" + ')');
      }
   }

   /**
    * Returns null on an empty list rather than the sentinel; otherwise unlinks the first node and
    * hands it back.
    */
   public Resource removeFirst(int type) {
      try {
         Resource node = this.sentinel.next;
         if(node == this.sentinel) {
            return null;
         } else {
            node.unlink(2036014664);
            return node;
         }
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "xu.n(" + ')');
      }
   }

   public Resource getFirst(byte type) {
      try {
         // Passes no start node to seekCursorD, which returns the first node (or null when empty)
         // and moves the list's cursor to the node after it.
         return this.seekCursorD((Resource)null, 72130431);
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "xu.m(" + ')');
      }
   }

   public Resource popHead() {
      Resource node = this.sentinel.next;
      if(node == this.sentinel) {
         return null;
      } else {
         node.unlink(1874383325);
         return node;
      }
   }

   /**
    * Returns the node under the cursor and moves the cursor to its next. At the sentinel it
    * returns null and clears the cursor. For A,B after getFirst has returned A, calls give B, then
    * null.
    */
   public Resource cursorNext(byte type) {
      try {
         Resource node = this.cursor;
         if(node == this.sentinel) {
            this.cursor = null;
            return null;
         } else {
            this.cursor = node.next;
            return node;
         }
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "xu.x(" + ')');
      }
   }

   /**
    * Puts node directly in front of target; with the sentinel as target this appends at the tail.
    */
   public static void insertBefore(Resource node, Resource target) {
      if(null != node.previous) {
         node.unlink(1885609359);
      }

      node.previous = target.previous;
      node.next = target;
      node.previous.next = node;
      node.next.previous = node;
   }

   public static void linkBefore(Resource node, Resource target) {
      if(null != node.previous) {
         node.unlink(1928602405);
      }

      node.previous = target.previous;
      node.next = target;
      node.previous.next = node;
      node.next.previous = node;
   }

   /**
    * Each call builds a new iterator starting at the current first node; it does not read or move
    * this list's own cursor.
    */
   public Iterator createIterator() {
      return new CircularListIterator(this);
   }

   public Iterator createCursorIterator() {
      return new CircularListIterator(this);
   }

   public Iterator createNodeIterator() {
      return new CircularListIterator(this);
   }

   public void clearAll() {
      while(this.sentinel != this.sentinel.next) {
         this.sentinel.next.unlink(2089644471);
      }

   }

   public void pushTail(Resource node) {
      if(null != node.previous) {
         node.unlink(2107833590);
      }

      node.previous = this.sentinel.previous;
      node.next = this.sentinel;
      node.previous.next = node;
      node.next.previous = node;
   }

   public int count() {
      int count = 0;

      for(Resource node = this.sentinel.next; node != this.sentinel; node = node.next) {
         ++count;
      }

      return count;
   }

   /**
    * With a null start it begins at the first node; a given start is returned as is unless it is
    * the sentinel, and the cursor is left on the node after the returned one.
    */
   Resource seekCursor(Resource start) {
      Resource node;
      if(start == null) {
         node = this.sentinel.next;
      } else {
         node = start;
      }

      if(node == this.sentinel) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.next;
         return node;
      }
   }

   public static void placeBefore(Resource node, Resource target) {
      if(null != node.previous) {
         node.unlink(1880405461);
      }

      node.previous = target.previous;
      node.next = target;
      node.previous.next = node;
      node.next.previous = node;
   }

   Resource seekCursorB(Resource start) {
      Resource node;
      if(start == null) {
         node = this.sentinel.next;
      } else {
         node = start;
      }

      if(node == this.sentinel) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.next;
         return node;
      }
   }

   public Resource cursorAdvance() {
      Resource node = this.cursor;
      if(node == this.sentinel) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.next;
         return node;
      }
   }

   /**
    * Mirror of insertBefore: node goes right after target, so with the sentinel as target it
    * becomes the new first node.
    */
   public static void linkAfter(Resource node, Resource target) {
      if(node.previous != null) {
         node.unlink(2032402431);
      }

      node.previous = target;
      node.next = target.next;
      node.previous.next = node;
      node.next.previous = node;
   }

   public NodeList() {
      try {
         // The sentinel links to itself on both sides, which is the empty-list state every other
         // method tests for.
         this.sentinel = new Resource();
         this.sentinel.next = this.sentinel;
         this.sentinel.previous = this.sentinel;
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "xu.<init>(" + ')');
      } finally {
         // Done in finally so the final fields head, value and y are definitely assigned; all
         // three refer to the same sentinel.
         this.head = this.value = this.y = this.sentinel;
      }
   }

   public static void insertAfter(Resource node, Resource target) {
      if(node.previous != null) {
         node.unlink(2026464210);
      }

      node.previous = target;
      node.next = target.next;
      node.previous.next = node;
      node.next.previous = node;
   }

   /**
    * Same as popHead: null when empty, otherwise the first node after it has been unlinked.
    */
   public Resource takeHead() {
      Resource node = this.sentinel.next;
      if(node == this.sentinel) {
         return null;
      } else {
         node.unlink(2050615773);
         return node;
      }
   }

   public Resource getFirstOrNull() {
      return this.seekCursorD((Resource)null, 2056075167);
   }

   public Resource getFirstAlt() {
      return this.seekCursorD((Resource)null, 732036851);
   }

   /**
    * Only this seek variant wraps a RuntimeException with ExceptionWrapper; the seek logic matches
    * seekCursor.
    */
   Resource seekCursorD(Resource start, int unused) {
      try {
         Resource node;
         if(start == null) {
            node = this.sentinel.next;
         } else {
            node = start;
         }

         if(node == this.sentinel) {
            this.cursor = null;
            return null;
         } else {
            this.cursor = node.next;
            return node;
         }
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "xu.w(" + ')');
      }
   }

   public static void placeBeforeAlt(Resource node, Resource target) {
      if(null != node.previous) {
         node.unlink(1823977757);
      }

      node.previous = target.previous;
      node.next = target;
      node.previous.next = node;
      node.next.previous = node;
   }

   Resource seekCursorC(Resource start) {
      Resource node;
      if(start == null) {
         node = this.sentinel.next;
      } else {
         node = start;
      }

      if(node == this.sentinel) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.next;
         return node;
      }
   }

   public Resource cursorStep() {
      Resource node = this.cursor;
      if(node == this.sentinel) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.next;
         return node;
      }
   }

   public void appendNode(Resource node) {
      if(null != node.previous) {
         node.unlink(1921924565);
      }

      node.previous = this.sentinel.previous;
      node.next = this.sentinel;
      node.previous.next = node;
      node.next.previous = node;
   }

   public Resource cursorMove() {
      Resource node = this.cursor;
      if(node == this.sentinel) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.next;
         return node;
      }
   }

   public int length() {
      int count = 0;

      for(Resource node = this.sentinel.next; node != this.sentinel; node = node.next) {
         ++count;
      }

      return count;
   }

   @Override
   public Iterator iterator() {
      try {
         return new CircularListIterator(this);
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "xu.iterator(" + ')');
      }
   }

   static void setTimer(int interval, int unused) {
      try {
         // The interval is stored multiplied by a constant, and the shared dispatcher is then
         // refreshed so it picks up the new value.
         EventDispatcher.interval = interval * -397139343;
         EventDispatcher.instance.refresh(977324312);
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "xu.i(" + ')');
      }
   }

   public void add(Resource node, int type) {
      this.addTail(node, (byte) type);
   }

   /** addTail under the names other callers use. */
   public void addNode(Resource node, int type) {
      this.addTail(node, (byte) type);
   }

   public void enqueue(Resource node, int type) {
      this.addTail(node, (byte) type);
   }

   public Resource first(int type) {
      return this.getFirst((byte) type);
   }

   public Resource head(int type) {
      return this.getFirst((byte) type);
   }

   public Resource next(int type) {
      return this.cursorNext((byte) type);
   }

   public Resource getNext(int type) {
      return this.cursorNext((byte) type);
   }

   public Resource nextNode(int type) {
      return this.cursorNext((byte) type);
   }

   /**
    * Returns the head without removing it, or null when the list is empty.
    */
   public Resource peek(int type) {
      // Unlike removeFirst, the head stays linked and the list's cursor is left untouched.
      Resource node = this.sentinel.next;
      return node == this.sentinel ? null : node;
   }

   public Resource poll(int type) {
      return this.removeFirst(type);
   }

   public boolean isEmpty(int type) {
      // True exactly when the sentinel links to itself.
      return this.sentinel.next == this.sentinel;
   }

   public void removeAll(int type) {
      this.clear(type);
   }

   public void reset(int type) {
      this.clear(type);
   }

   public int count(int type) {
      return this.count();
   }
}
