/*
 * Reads a slot index and a height index from a buffer. execute, trigger, perform and activate
 * reset that slot on the video driver. isReady, isLoaded, isPrepared and canExecute set the slot's
 * flag from the height index and then report true, so the readiness check itself applies the
 * setting. Two static script handlers pop a component id and pass its definition and its group's
 * cache entry on, one to ScriptDispatcher2.dispatch and one to Config.handleComponent.
 */
package unnamed;

public class SceneLocAction extends InitTasks {

   @Override public void activate() {
      Services.videoDriver.resetSlot(1603081143 * this.slotIndex, (byte)16);
   }

   @Override public void execute(int dummy) {
      try {
         Services.videoDriver.resetSlot(1603081143 * this.slotIndex, (byte)16);
      } catch (RuntimeException re) {
         throw ExceptionWrapper.wrapException(re, "adh.s(" + ')');
      }
   }

   @Override boolean isReady(int dummy) {
      try {
         Services.videoDriver.setSlotFlag(1603081143 * this.slotIndex, -14045333 * this.heightIndex, -457131858);
         // Never waits: the flag is set as a side effect and the action counts as ready at once.
         return true;
      } catch (RuntimeException re) {
         throw ExceptionWrapper.wrapException(re, "adh.k(" + ')');
      }
   }

   @Override public void trigger() {
      Services.videoDriver.resetSlot(1603081143 * this.slotIndex, (byte)16);
   }

   @Override public void perform() {
      Services.videoDriver.resetSlot(1603081143 * this.slotIndex, (byte)16);
   }

   SceneLocAction(Buffer b) {
      super(b);
      try {
         this.slotIndex = b.readUnsignedShort(-143465301) * 716913159;
         this.heightIndex = b.readUnsignedByte(275397242) * 1937638723;
      } catch (RuntimeException re) {
         throw ExceptionWrapper.wrapException(re, "adh.<init>(" + ')');
      }
   }

   @Override boolean isLoaded() {
      Services.videoDriver.setSlotFlag(1603081143 * this.slotIndex, -14045333 * this.heightIndex, -770243121);
      return true;
   }

   @Override boolean isPrepared() {
      Services.videoDriver.setSlotFlag(1603081143 * this.slotIndex, -14045333 * this.heightIndex, -1889027883);
      return true;
   }

   @Override boolean canExecute() {
      Services.videoDriver.setSlotFlag(1603081143 * this.slotIndex, -14045333 * this.heightIndex, -1587575509);
      return true;
   }

   final static void runFrameUpdateA(ScriptStack stack, int dummy) {
      try {
         final int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
         // The id's top 16 bits pick the group in groupCache; for example, 0x00050002 uses group
         // 5.
         ScriptDispatcher2.dispatch(Component.getDef(componentId), Component.groupCache[componentId >> 16], false, 2, stack, (byte)86);
      } catch (RuntimeException re) {
         throw ExceptionWrapper.wrapException(re, "adh.gv(" + ')');
      }
   }

   final static void runFrameUpdateB(ScriptStack stack, int dummy) {
      try {
         final int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
         // Same pop and lookup as runFrameUpdateA, handed to Config instead of the dispatcher.
         Config.handleComponent(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, 1624593418);
      } catch (RuntimeException re) {
         throw ExceptionWrapper.wrapException(re, "adh.fx(" + ')');
      }
   }

   final int slotIndex;
   final int heightIndex;
   static StreamReader sharedBuffer;
}
