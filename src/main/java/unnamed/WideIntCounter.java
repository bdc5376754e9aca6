package unnamed;

/**
 * Script operand kept within 0-4 whose default value is 4 when the client info count is above 1, otherwise 2.
 */
public class WideIntCounter extends ScriptOperand {
   public static final int VALUE_ONE = 1;
   public static final int VALUE_TWO = 2;
   public static final int VALUE_THREE = 3;
   public static final int VALUE_FOUR = 4;
   public static final int VALUE_ZERO = 0;
   public static DefinitionLoader sharedTable;

   /**
    * @return 4 if the client info count is above 1, else 2
    */
   @Override
   int getOffset() {
      // The default follows the client info count at call time and can change between calls; e.g.
      // a count of 3 gives 4, a count of 1 or 0 gives 2.
      return this.buffer.getClientInfo((byte) -5).getCountRaw(1091669593) > 1 ? VALUE_FOUR : VALUE_TWO;
   }

   /**
    * Returns the default value.
    *
    * @param rawValue Unused
    * @return 4 if the client info count is above 1, else 2
    */
   @Override
   int readValue(int rawValue) {
      return this.buffer.getClientInfo((byte) -7).getCountRaw(1371310722) > 1 ? VALUE_FOUR : VALUE_TWO;
   }

   /**
    * Resets the stored value to the default when it lies outside 0-4.
    *
    * @param ignored Unused
    */
   public void clampToLimitsIndexed(int ignored) {
      // Values 0-4 are kept; anything below 0 or above 4 becomes the default rather than the
      // nearest bound, so 7 becomes 4 or 2. Both defaults lie inside 0-4, so a reset value passes
      // the next check.
      if (235881299 * this.offset < 0 || 235881299 * this.offset > VALUE_FOUR) {
         this.offset = this.readValue(65280) * 189003995;
      }
   }

   /**
    * Stores a new counter value, scaled by 189003995.
    *
    * @param index The new value to store
    * @param value Unused
    */
   @Override
   void applyResult(int index, int value) {
      // The field holds the value times 189003995 and every read multiplies by 235881299; all
      // reads and writes in this class use that same pair.
      this.offset = index * 189003995;
   }

   /**
    * @return Always 1
    */
   @Override
   int readIndex(int bitMask) {
      return VALUE_ONE;
   }

   @Override
   void writeValue(int value) {
      this.offset = value * 189003995;
   }

   @Override
   int getLength() {
      return this.buffer.getClientInfo((byte) -63).getCountRaw(-1734800367) > 1 ? VALUE_FOUR : VALUE_TWO;
   }

   /**
    * Resets the stored value to the default when it lies outside 0-4.
    */
   public void clampToLimits() {
      if (235881299 * this.offset < 0 || 235881299 * this.offset > VALUE_FOUR) {
         this.offset = this.readValue(65280) * 189003995;
      }
   }

   /**
    * Creates counter without offset.
    *
    * @param buffer Data buffer reference
    */
   public WideIntCounter(ConfigStore buffer) {
      super(buffer);
   }

   /**
    * Returns the current counter value.
    *
    * @param index Unused
    * @return Current counter value
    */
   public int getCount(int index) {
      return 235881299 * this.offset;
   }

   /**
    * Resets the stored value to the default when it lies outside 0-4.
    */
   public void clampToLimitsSafe() {
      if (235881299 * this.offset < 0 || 235881299 * this.offset > VALUE_FOUR) {
         this.offset = this.readValue(65280) * 189003995;
      }
   }

   /**
    * Resets the stored value to the default when it lies outside 0-4.
    */
   public void clampToLimitsChecked() {
      if (235881299 * this.offset < 0 || 235881299 * this.offset > VALUE_FOUR) {
         this.offset = this.readValue(65280) * 189003995;
      }
   }

   /**
    * Gets current counter value.
    *
    * @return The stored offset value
    */
   public int getCountValue() {
      return 235881299 * this.offset;
   }

   /** getCount under the name MiscUtil reads the screen-size cap by (1: 1024x768, 2: 800x600). */
   public int getLayoutMode(int dummy) {
      return getCount(dummy);
   }

   /**
    * Creates counter at offset position.
    *
    * @param offset Passed on to the superclass
    * @param buffer Data buffer reference
    */
   public WideIntCounter(int offset, ConfigStore buffer) {
      super(offset, buffer);
   }

   // Replaces the top of the int stack with its lookup in the shared cache.
   static final void transformStackTop(ScriptStack state, int ignored) {
      // The pop here and the push below move the pointer by the same step, so the depth is
      // unchanged and the looked-up value lands in the slot the key came from.
      int lookupKey = state.intStack[(state.stackPtr -= 213589497) * -638249911];
      state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = ObjectNodePool.cacheRef.lookup(lookupKey, -414928382);
   }

   /**
    * Reports read status (always returns 1).
    *
    * @param index Reserved parameter for interface compatibility
    * @return Always 1
    */
   @Override
   int readStatus(int index, byte ignored) {
      return 1;
   }

   public int getValue(int unused) {
      return this.getCount(unused);
   }

   public void validate(int unused) {
      this.clampToLimitsIndexed(unused);
   }
}
