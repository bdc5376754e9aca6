/*
 * Recycles singly linked nodes that each hold one SceneObject, using a static free list.
 * obtainNode and takeNode pop a node from freeList, or create one when it is empty, and store the
 * given value. The five release methods clear value, push the node onto freeList and adjust
 * nodeCount, skipping the push once the count reaches 500. Static script-engine handlers and a
 * preset selector sit alongside.
 */
package unnamed;

public class ObjectNodePool {
   public ObjectNodePool next;
   static int nodeCount = 0;
   static ObjectNodePool freeList;
   public static CacheReference cacheRef;
   /** Reads variable values by their ConfigEntry. */
   public static final ConfigValues values = new ConfigValues();
   static int spareCount;
   /** Frame offset used while idle; read as idleFrameOffset * 1618695135. */
   static int idleFrameOffset;
   public SceneObject value;

   // nodeCount is stored multiplied by an encoding constant
   void releaseNode() {
      // A node is dropped instead of pooled when nodeCount, read through its multiplier, is 500 or
      // more; value is cleared before pooling so the free list keeps no scene objects reachable.
      if(nodeCount * -1630898347 >= 500) {
         ;
      } else {
         this.value = null;
         this.next = freeList;
         freeList = this;
         // Moves nodeCount one step in the direction opposite to the adjustment obtainNode makes
         // when it takes a node.
         nodeCount -= 856306179;
      }
   }

   void releaseNodeChecked(byte check) {
      try {
         if(nodeCount * -1630898347 >= 500) {
            ;
         } else {
            this.value = null;
            this.next = freeList;
            freeList = this;
            nodeCount -= 856306179;
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "sj.s(" + ')');
      }
   }

   static ObjectNodePool obtainNode(SceneObject value) {
      ObjectNodePool node;
      // A newly created node leaves nodeCount unchanged; only a node taken from freeList adjusts
      // it.
      if(freeList == null) {
         node = new ObjectNodePool();
      } else {
         node = freeList;
         freeList = freeList.next;
         // next is cleared so the handed-out node no longer points into the free list.
         node.next = null;
         nodeCount -= -856306179;
      }

      node.value = value;
      return node;
   }

   void recycleNode() {
      if(nodeCount * -1630898347 >= 500) {
         ;
      } else {
         this.value = null;
         this.next = freeList;
         freeList = this;
         nodeCount -= 856306179;
      }
   }

   ObjectNodePool() {
      try {
         ;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "sj.<init>(" + ')');
      }
   }

   void returnNode() {
      if(nodeCount * -1630898347 >= 500) {
         ;
      } else {
         this.value = null;
         this.next = freeList;
         freeList = this;
         nodeCount -= 856306179;
      }
   }

   void freeNode() {
      if(nodeCount * -1630898347 >= 500) {
         ;
      } else {
         this.value = null;
         this.next = freeList;
         freeList = this;
         nodeCount -= 856306179;
      }
   }

   static ObjectNodePool takeNode(SceneObject value) {
      ObjectNodePool node;
      if(freeList == null) {
         node = new ObjectNodePool();
      } else {
         node = freeList;
         freeList = freeList.next;
         node.next = null;
         nodeCount -= -856306179;
      }

      node.value = value;
      return node;
   }

   static final void scriptIntToString(ScriptStack stack, int check) {
      try {
         int value = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
         // Writes the decimal text of the popped int, e.g. -42 becomes "-42", into the object
         // stack.
         stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = Integer.toString(value);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "sj.acu(" + ')');
      }
   }

   static final void scriptPushRegionCoords(ScriptStack stack, byte check) {
      try {
         int index = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
         // Pushes two ints, width first and height on top, so the int stack ends one deeper than
         // before the pop; with no display modes available both are 0. An index outside the modes
         // array throws ArrayIndexOutOfBoundsException, which is wrapped.
         if(Settings.displayModesAvailable) {
            IntQuad[] regions = MiscUtil.getSupportedDisplayModes(2139995956);
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = regions[index].width * -813615807;
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = -338964855 * regions[index].height;
         } else {
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 0;
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 0;
         }

      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "sj.aih(" + ')');
      }
   }

   static final void scriptFlushLines(ScriptStack stack, byte check) {
      try {
         TextLog.flush((byte)-84);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "sj.asw(" + ')');
      }
   }

   static int advanceSelection(int check) {
      try {
         int current = 987981499 * GameState.mouseHandlerHolder.id;
         // Steps to the next preset only while the current index, read through its multiplier, is
         // below the last one, so the selection stops at the final preset; 100 is returned either
         // way.
         if(current < PresetTable.presets.length - 1) {
            GameState.mouseHandlerHolder = PresetTable.presets[current + 1];
         }

         return 100;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "sj.n(" + ')');
      }
   }

   static final void scriptOpenMenu(ScriptStack stack, byte check) {
      try {
         int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
         MenuOps.openMenu(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, 215631485);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "sj.ef(" + ')');
      }
   }
}
