/*
 * Reads a slot index, a packed pair of ids and two offsets from a buffer, then applies them to one
 * entry of RenderConstants.slots whenever any of its four run hooks fires. It also holds a script
 * handler that pushes a clan entry's names onto a script stack.
 */
package unnamed;

public class PlayerNameAction extends InitTasks {

   /** When the account's membership ends, as the game login reply gives it (scaled on write by -2024009197). */
   public static int subscriptionEnd;

   PlayerNameAction(Buffer b) {
      super(b);
      try {
         this.slotIndex = b.readUnsignedShort(1642564443) * -610920569;
         // One int carries two 16-bit ids: the high half becomes groupId and the low half subId,
         // so 0x00030005 gives 3 and 5 before scaling.
         final int packed = b.readIntMasked((short)255);
         this.groupId = (packed >>> 16) * 1372807489;
         this.subId = -623737045 * (packed & 0xffff);
         // xOffset and yOffset are single unsigned bytes, so each lies in 0..255 as read.
         this.xOffset = b.readUnsignedByte(275397242) * -1601238731;
         this.yOffset = b.readUnsignedByte(275397242) * 806650881;
      } catch (RuntimeException re) {
         throw ExceptionWrapper.wrapException(re, "adk.<init>(" + ')');
      }
   }

   @Override public void perform() {
      // The slot index has no bounds check here, so an index past the array end throws, and only
      // execute wraps that with its tag. Arguments go in the order xOffset, groupId, subId,
      // yOffset.
      RenderConstants.slots[this.slotIndex * -443548105].applyAt(1758445853 * this.xOffset, this.groupId * -5624127, this.subId * 610533251, this.yOffset * 1945861121, -779332241);
   }

   @Override public void trigger() {
      RenderConstants.slots[this.slotIndex * -443548105].applyAt(1758445853 * this.xOffset, this.groupId * -5624127, this.subId * 610533251, this.yOffset * 1945861121, 1555976249);
   }

   @Override public void execute(int dummy) {
      try {
         RenderConstants.slots[this.slotIndex * -443548105].applyAt(1758445853 * this.xOffset, this.groupId * -5624127, this.subId * 610533251, this.yOffset * 1945861121, -424591332);
      } catch (RuntimeException re) {
         throw ExceptionWrapper.wrapException(re, "adk.s(" + ')');
      }
   }

   @Override public void activate() {
      RenderConstants.slots[this.slotIndex * -443548105].applyAt(1758445853 * this.xOffset, this.groupId * -5624127, this.subId * 610533251, this.yOffset * 1945861121, -550500580);
   }

   final int slotIndex;
   final int groupId;
   final int subId;
   final int xOffset;
   final int yOffset;
   
   /**
    * Pops a friend list index (clanEntries). Always pushes exactly two strings: the name, then the display name. When the check fails, or
    * no display name exists, empty strings are pushed in their place.
    */
   final static void pushUsernames(ScriptStack stack, int dummy) {
      try {
         // The index is popped by moving stackPtr down before reading, so the value taken is the
         // top of the int stack.
         int index = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
         // Names are looked up only when the mode equals 2 and the index is below clanCount.
         // Otherwise the else branch keeps the push count at two.
         if(2 == client.selectedMode * 2096110063 && index < -1023281093 * client.clanCount) {
            Friend console = client.clanEntries[index];
            // Each push adjusts localPtr first and writes to the slot just below the scaled
            // result, so the name ends up beneath the display name.
            stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = console.name;
            if (null != console.displayName) {
               stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = console.displayName;
            } else {
               stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = "";
            }
         } else {
            stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = "";
            stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = "";
         }
      } catch (RuntimeException re) {
         throw ExceptionWrapper.wrapException(re, "adk.xp(" + ')');
      }
   }
}
