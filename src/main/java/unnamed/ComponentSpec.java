/*
 * Holds a group of components in an array and serves it either directly or through a copy made on
 * first request, plus a few static handlers that work on a ScriptStack. Once cachedItems exists,
 * every method that returns an array hands out that copy instead of items, so edits to the copy
 * are what later callers see. Lookups by packed id compare the id's upper 16 bits with the first
 * item's group and use the lower 16 bits as the index. The static helpers pop or push stack values
 * and call into the engine, buffer pool or screen code.
 */
package unnamed;

public class ComponentSpec extends ScriptInstruction {

   /**
    * Shallow copy of items. It stays null until one of the copying methods runs, then it is reused
    * for the life of the object.
    */
   Component[] cachedItems;
   public Component[] items;
   public static int sequenceNumber;
   static NetEvent sharedRef;
   /**
    * Builds cachedItems from items on the first call and returns that same array on later calls;
    * the argument is not read. items must be non-null, or reading its length throws and the
    * exception is rethrown wrapped.
    */
   public Component[] getCacheWithIndex(int unused) {
      try {
         if (null == this.cachedItems) {
            this.cachedItems = new Component[this.items.length];
            System.arraycopy(this.items, 0, this.cachedItems, 0, this.items.length);
         }

         return this.cachedItems;
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "gy.s(" + ')');
      }
   }

   /**
    * Same lazy copy as getCacheWithIndex, but failures are not wrapped.
    */
   public Component[] getCopiedItems() {
      if(null == this.cachedItems) {
         this.cachedItems = new Component[this.items.length];
         System.arraycopy(this.items, 0, this.cachedItems, 0, this.items.length);
      }

      return this.cachedItems;
   }

   /**
    * Returns the copy if one exists, otherwise the live items array; unlike the copying methods it
    * never creates a copy.
    */
   public Component[] getActiveItems(byte unused) {
      try {
         return null == this.cachedItems?this.items:this.cachedItems;
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "gy.y(" + ')');
      }
   }

   /**
    * items must be non-empty, because items[0] fixes the group. Example: if the first item's
    * componentId times 987248831 has upper bits 5, then id 0x00050003 passes and returns items[3].
    * An index past the end throws and is rethrown wrapped.
    */
   public Component getItemAt(int id, byte unused) {
      try {
         // the upper 16 bits must match the group of the items, the lower 16 bits are the index
         if(987248831 * this.items[0].componentId >>> 16 != id >>> 16) {
            throw new IllegalArgumentException();
         } else {
            return this.items[id & '\uffff'];
         }
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "gy.h(" + ')');
      }
   }

   public Component[] getItemsUnlocked() {
      return null == this.cachedItems?this.items:this.cachedItems;
   }

   /**
    * items is kept by reference, not copied, and copied is stored in an inherited field.
    */
   ComponentSpec(boolean copied, Component[] items) {
      try {
         this.items = items;
         this.copied = copied;
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "gy.<init>(" + ')');
      }
   }

   public Component[] getItemsView() {
      return null == this.cachedItems?this.items:this.cachedItems;
   }

   public Component[] ensureCopied() {
      if(null == this.cachedItems) {
         this.cachedItems = new Component[this.items.length];
         System.arraycopy(this.items, 0, this.cachedItems, 0, this.items.length);
      }

      return this.cachedItems;
   }

   public Component[] ensureCopy() {
      if(null == this.cachedItems) {
         this.cachedItems = new Component[this.items.length];
         System.arraycopy(this.items, 0, this.cachedItems, 0, this.items.length);
      }

      return this.cachedItems;
   }

   public Component[] copyItems() {
      if(null == this.cachedItems) {
         this.cachedItems = new Component[this.items.length];
         System.arraycopy(this.items, 0, this.cachedItems, 0, this.items.length);
      }

      return this.cachedItems;
   }

   public Component[] getItemsRef() {
      return null == this.cachedItems?this.items:this.cachedItems;
   }

   /**
    * Same group check and index lookup as getItemAt, without wrapping exceptions; getItemByIndex
    * and getItemVerified behave the same way.
    */
   public Component getItemChecked(int id) {
      if(987248831 * this.items[0].componentId >>> 16 != id >>> 16) {
         throw new IllegalArgumentException();
      } else {
         return this.items[id & '\uffff'];
      }
   }

   public Component getItemByIndex(int id) {
      if(987248831 * this.items[0].componentId >>> 16 != id >>> 16) {
         throw new IllegalArgumentException();
      } else {
         return this.items[id & '\uffff'];
      }
   }

   public Component getItemVerified(int id) {
      if(987248831 * this.items[0].componentId >>> 16 != id >>> 16) {
         throw new IllegalArgumentException();
      } else {
         return this.items[id & '\uffff'];
      }
   }

   /**
    * Does nothing while no engine is set.
    */
   public static void refreshClient(byte unused) {
      try {
         if(EngineFacade.engine != null) {
            EngineFacade.engine.refresh(748137356);
         }

      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "gy.h(" + ')');
      }
   }

   /**
    * Changes BufferPool.index by a fixed amount, then has the pool resync its active count.
    */
   static final void adjustActiveCount(int unused) {
      try {
         BufferPool.index -= -1156230487;
         BufferPool.syncActiveCount();
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "gy.s(" + ')');
      }
   }

   /** Hands the script stack last taken from the pool back to it (adjustActiveCount). */
   static final void resetWn(int unused) {
      adjustActiveCount(unused);
   }

   /**
    * The array number comes from auxIntStack at the frameSeed slot. Two int stack slots are
    * popped: the element index, and the value just above it. The store runs only for 0 <= index <
    * depthArr of that array; any other index throws a RuntimeException, which is rethrown wrapped.
    */
   static final void storeArrayElement(ScriptStack stack, int unused) {
      try {
         int arrayIndex = stack.auxIntStack[373923557 * stack.frameSeed];
         stack.stackPtr -= 427178994;
         int elementIndex = stack.intStack[-638249911 * stack.stackPtr];
         if(elementIndex >= 0 && elementIndex < stack.depthArr[arrayIndex]) {
            stack.tableArr[arrayIndex][elementIndex] = stack.intStack[1 + -638249911 * stack.stackPtr];
         } else {
            throw new RuntimeException();
         }
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "gy.ao(" + ')');
      }
   }

   /**
    * Pops one screen id and opens it, passing fixed -1, -1 and false for the other arguments.
    */
   static final void openScreenFromStack(ScriptStack stack, int unused) {
      try {
         stack.stackPtr -= 213589497;
         int screen = stack.intStack[-638249911 * stack.stackPtr];
         WidgetOpHandler.setCurrentScreen(screen, -1, -1, false, -94351479);
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "gy.agj(" + ')');
      }
   }

   /**
    * Pushes 1 when the action data's target id equals client.cameraZoom times 1821762015,
    * otherwise 0, growing the stack by one.
    */
   static final void pushIsActiveTarget(ScriptStack stack, byte unused) {
      try {
         stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = client.cameraZoom * 1821762015 == stack.actionData.getTargetId((short) -12823)?1:0;
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "gy.avg(" + ')');
      }
   }

   /** refreshClient under the name the sound effects update calls it by. */
   static void update(int unused) {
      refreshClient((byte) unused);
   }
}
