package unnamed;

/**
 * Script operand kept within 0-3 whose default value is 1.
 */
public class SmallIntCounter extends ScriptOperand {
   /**
    * Upper bound of the accepted range; readStatus and readIndex also return 3 when their check
    * fails.
    */
   static final int STATE_MAX = 3;

   static final int STATE_ON = 1;

   static final int STATE_OFF = 0;

   /**
    * Returns the current counter value.
    *
    * @param index Unused
    * @return The stored offset multiplied by 235881299
    */
   public int getIndexRaw(int index) {
      return 235881299 * this.offset;
   }

   /**
    * Resets the stored value to the default when it lies outside 0-3.
    */
   public void clampToSmallRangeIndexed(byte ignored) {
      // Values 0-3 stay; anything else resets to 1 rather than the nearest bound, so 4 becomes 1.
      if (235881299 * this.offset < 0 || 235881299 * this.offset > STATE_MAX) {
         this.offset = this.readValue(65280) * 189003995;
      }
   }

   /**
    * Creates scalable value holder with specified index.
    *
    * @param offset Passed on to the superclass
    * @param buffer Data buffer reference
    */
   public SmallIntCounter(int offset, ConfigStore buffer) {
      super(offset, buffer);
   }

   /**
    * @return Always 1
    */
   @Override
   int getOffset() {
      return STATE_ON;
   }

   /**
    * @return Always 1
    */
   @Override
   int getLength() {
      return STATE_ON;
   }

   /**
    * Reports read status from the inventory mirror flag check.
    *
    * @param index Reserved parameter for interface compatibility
    * @return 1 if the check passes, 3 otherwise
    */
   @Override
   int readStatus(int index, byte ignored) {
      // readStatus and readIndex both return 1 when the inventory mirror flag passes the mode
      // check and 3 otherwise; the flag is read anew on every call.
      return !RequestWorker.isModeOneThreeFive(this.buffer.inventoryMirror.getFlagAt(858438009), -2010118012) ? 3 : STATE_ON;
   }

   /**
    * Stores value as multiple of 189003995.
    *
    * @param value Raw input value
    */
   @Override
   void writeValue(int value) {
      // writeValue and applyResult store the same scaled value; the second argument of applyResult
      // is ignored.
      this.offset = value * 189003995;
   }

   /**
    * Reports index count from the inventory mirror flag check.
    *
    * @param bitMask Unused
    * @return 1 if the check passes, 3 otherwise
    */
   @Override
   int readIndex(int bitMask) {
      return !RequestWorker.isModeOneThreeFive(this.buffer.inventoryMirror.getFlagAt(-1893027577), -1876686184) ? 3 : STATE_ON;
   }

   /**
    * Sets counter level.
    *
    * @param value Raw input value, scaled by 189003995
    * @param index Unused
    */
   @Override
   void applyResult(int value, int index) {
      this.offset = value * 189003995;
   }

   /**
    * Resets the stored value to the default when it lies outside 0-3.
    */
   public void clampToSmallRangeSafe() {
      if (235881299 * this.offset < 0 || 235881299 * this.offset > STATE_MAX) {
         this.offset = this.readValue(65280) * 189003995;
      }
   }

   /**
    * Returns the current counter value.
    *
    * @return The stored offset value
    */
   public int getLevel() {
      return 235881299 * this.offset;
   }

   /**
    * Returns the default value.
    *
    * @param rawValue Unused
    * @return Always 1
    */
   @Override
   int readValue(int rawValue) {
      // The default 1 lies inside 0-3, so a reset value always passes the next range check.
      return STATE_ON;
   }

   /**
    * Creates scalable value holder without offset.
    *
    * @param buffer Data buffer reference
    */
   public SmallIntCounter(ConfigStore buffer) {
      super(buffer);
   }

   /**
    * Returns the current counter value.
    *
    * @return The stored offset value
    */
   public int getOrdinal() {
      return 235881299 * this.offset;
   }

   /**
    * Resets the stored value to the default when it lies outside 0-3.
    */
   public void clampToSmallRangeChecked() {
      if (235881299 * this.offset < 0 || 235881299 * this.offset > STATE_MAX) {
         this.offset = this.readValue(65280) * 189003995;
      }
   }

   /**
    * Resets the stored value to the default when it lies outside 0-3.
    */
   public void clampToSmallRangeStrict() {
      if (235881299 * this.offset < 0 || 235881299 * this.offset > STATE_MAX) {
         this.offset = this.readValue(65280) * 189003995;
      }
   }

   public int getValue(int unused) {
      return this.getIndexRaw(unused);
   }

   public void validate(int unused) {
      this.clampToSmallRangeIndexed((byte) unused);
   }
}
