/*
 * Reads a slot index and an offset index from a buffer. Each of execute, trigger, perform and
 * activate passes both to setSlotOffset on the video driver.
 */
package unnamed;

public class SceneObjectAction extends InitTasks {

   @Override public void execute(int dummy) {
      try {
         Services.videoDriver.setSlotOffset(this.slotIndex * 207658713, this.offsetIndex * 315492237, -2024380176);
      } catch (RuntimeException re) {
         throw ExceptionWrapper.wrapException(re, "adj.s(" + ')');
      }
   }

   @Override public void activate() {
      Services.videoDriver.setSlotOffset(this.slotIndex * 207658713, this.offsetIndex * 315492237, -2024380176);
   }

   @Override public void trigger() {
      Services.videoDriver.setSlotOffset(this.slotIndex * 207658713, this.offsetIndex * 315492237, -2024380176);
   }

   @Override public void perform() {
      Services.videoDriver.setSlotOffset(this.slotIndex * 207658713, this.offsetIndex * 315492237, -2024380176);
   }

   SceneObjectAction(Buffer b) {
      super(b);
      try {
         // The short precedes the byte in the stream, so the slot index must be read first.
         this.slotIndex = b.readUnsignedShort(1197827438) * 297795945;
         this.offsetIndex = b.readUnsignedByte(275397242) * -1356164283;
      } catch (RuntimeException re) {
         throw ExceptionWrapper.wrapException(re, "adj.<init>(" + ')');
      }
   }

   /**
    * Slot on the video driver that the four run methods target.
    */
   final int slotIndex;
   final int offsetIndex;
}
