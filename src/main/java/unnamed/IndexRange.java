/*
 * Holds a tile, a base and length, and parallel start and length arrays, and tests whether a value
 * lies inside the span picked by an index. Its static helpers pop arguments off a ScriptStack,
 * consult shared client state such as the camera or InputHandler3's definition lookup, and push a
 * result or trigger an action. Every method except isInRangeSimple rethrows a RuntimeException
 * through ExceptionWrapper with a tag naming that method.
 */
package unnamed;

public class IndexRange extends Registries {
   public final Tile2 tile;
   public final int length;
   public final int[] lengths;
   public final int base;
   public final int[] starts;
   final int revision;
   public static EntryTable entryTable;
   static int sequence;

   /**
    * The superclass receives base and length unchanged, while this object keeps them, and flags,
    * only after multiplying by constants. starts and lengths are read with the same index, so they
    * must match entry for entry.
    */
   IndexRange(int base, int length, int[] lengths, int[] starts, Tile2 tile, int flags) {
      super(tile, base, length);
      try {
         this.base = 293576325 * base;
         this.length = length * -403243237;
         this.lengths = lengths;
         this.starts = starts;
         this.tile = tile;
         this.revision = -336704391 * flags;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "gg.<init>(" + ')');
      }
   }

   public boolean isInRange(int value, int index, byte dummy) {
      try {
         // An index outside starts gives false rather than throwing. The span is inclusive at both
         // ends, so start 10 with length 5 accepts 10 through 15 but rejects 16.
         if (index >= 0 && index < this.starts.length) {
            int start = this.starts[index];
            if (value >= start && value <= start + this.lengths[index]) {
               return true;
            }
         }

         return false;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "gg.y(" + ')');
      }
   }

   /**
    * Same test as isInRange, but without the exception wrapping.
    */
   public boolean isInRangeSimple(int value, int index) {
      if (index >= 0 && index < this.starts.length) {
         int start = this.starts[index];
         if (value >= start && value <= start + this.lengths[index]) {
             return true;
         }
      }

      return false;
   }

   public static void sendMessage(int i, int j) {
       try {
          // Only builds an ActionPacketSender from i and hands it to EventQueue2; nothing is sent
          // from here.
          EventQueue2.enqueue(new ActionPacketSender(i), 1394042185);
       } catch (RuntimeException ex) {
          throw ExceptionWrapper.wrapException(ex, "gg.s(" + ')');
       }

   }

   static final void pushDefinitionValue(ScriptStack reflectionState, int dummy) {
      try {
         int id = reflectionState.intStack[(reflectionState.stackPtr -= 213589497) * -638249911];
         // The popped id selects a definition, and that definition's label is stored in the object
         // stack slot derived from the adjusted localPtr.
         reflectionState.objStack[(reflectionState.localPtr -= 169353371) * -1728759187 - 1] = InputHandler3.handlerInstance.lookup(id, 2101822344).label;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "gg.afh(" + ')');
      }
   }

   static final void applyFlags(ScriptStack reflectionState, int dummy) throws LogoutException {
      try {
         // The pointer moves back twice the single-pop step, so the two reads take adjacent slots.
         // Only a value of exactly 1 counts as true.
         reflectionState.stackPtr -= 427178994;
         boolean first = reflectionState.intStack[reflectionState.stackPtr * -638249911] == 1;
         boolean second = 1 == reflectionState.intStack[-638249911 * reflectionState.stackPtr + 1];
         GameContext.camera.setFlags(first, second, 75198302);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "gg.alc(" + ')');
      }
   }

   static final void executeScript(ScriptStack reflectionState, int dummy) {
      try {
         // flagBool chooses which frame's component and spec go to updateObjectState along with
         // the whole stack.
         StackFrame frame = reflectionState.flagBool ? reflectionState.secondaryData : reflectionState.primaryData;
         ToggleState.updateObjectState(frame.component, frame.spec, reflectionState, -1755565066);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "gg.dd(" + ')');
      }
   }

   static final void pushDefinitionElement(ScriptStack reflectionState, int dummy) {
      try {
         // Pops id and index the same way as applyFlags, then advances one step and writes
         // values[index] of the found definition just below the pointer.
         reflectionState.stackPtr -= 427178994;
         int id = reflectionState.intStack[-638249911 * reflectionState.stackPtr];
         int index = reflectionState.intStack[-638249911 * reflectionState.stackPtr + 1];
         reflectionState.intStack[(reflectionState.stackPtr += 213589497) * -638249911 - 1] = InputHandler3.handlerInstance.lookup(id, 610167694).values[index];
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "gg.afl(" + ')');
      }
   }
}
