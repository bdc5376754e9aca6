/*
 * Reads a slot index, a string, a masked int and a short from a buffer. Each of the four run
 * methods passes the text, volume and range to setSpeech on the handle of the matching
 * RenderConstants text slot, with 0 as the third argument.
 */
package unnamed;

public class TextSoundAction extends InitTasks {

   @Override public void trigger() {
      RenderConstants.textSlots[this.slotIndex * -1709271961].getHandle((byte)-11).setSpeech(this.text, -583837201 * this.volume, 0, 1401442421 * this.range, -1553895632);
   }

   @Override public void execute(int dummy) {
      try {
         RenderConstants.textSlots[this.slotIndex * -1709271961].getHandle((byte)-52).setSpeech(this.text, -583837201 * this.volume, 0, 1401442421 * this.range, -1762145987);
      } catch (RuntimeException re) {
         throw ExceptionWrapper.wrapException(re, "adi.s(" + ')');
      }
   }

   @Override public void activate() {
      RenderConstants.textSlots[this.slotIndex * -1709271961].getHandle((byte)-49).setSpeech(this.text, -583837201 * this.volume, 0, 1401442421 * this.range, 149827368);
   }

   @Override public void perform() {
      RenderConstants.textSlots[this.slotIndex * -1709271961].getHandle((byte)-48).setSpeech(this.text, -583837201 * this.volume, 0, 1401442421 * this.range, -508218491);
   }

   TextSoundAction(Buffer b) {
      super(b);
      try {
         this.slotIndex = b.readUnsignedShort(591679776) * 1209354071;
         // The string sits between the slot short and the volume int, so its encoded length
         // decides where the volume is read from.
         this.text = b.readString(-1377205580);
         this.volume = b.readIntMasked((short)255) * 1171584271;
         this.range = b.readUnsignedShort(1254143188) * 1219952605;
      } catch (RuntimeException re) {
         throw ExceptionWrapper.wrapException(re, "adi.<init>(" + ')');
      }
   }

   /**
    * Not final, unlike the other fields.
    */
   int slotIndex;
   final String text;
   final int volume;
   final int range;
}
