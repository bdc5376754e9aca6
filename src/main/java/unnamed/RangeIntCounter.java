package unnamed;

/**
 * Script operand kept within 1-3 whose default value is 3 when the client info flag is enabled, otherwise 2.
 */
public class RangeIntCounter extends ScriptOperand {
   public static final int VALUE_TWO = 2;
   public static final int VALUE_ONE = 1;
   public static final int VALUE_THREE = 3;

   /**
    * Resets the stored value to the default when it lies outside 1-3.
    *
    * @param ignored Unused
    */
   public void clampToRange(int ignored) {
      // Values 1-3 stay; 0, negatives and anything above 3 become the default rather than the
      // nearest bound. Both defaults, 3 and 2, lie inside 1-3, so a reset value passes the next
      // check.
      if (this.offset * 235881299 < VALUE_ONE || 235881299 * this.offset > VALUE_THREE) {
         this.offset = this.readValue(65280) * 189003995;
      }
   }

   /**
    * Creates scalable value holder with specified offset.
    *
    * @param offset Passed on to the superclass
    * @param buffer Data buffer reference
    */
   public RangeIntCounter(int offset, ConfigStore buffer) {
      super(offset, buffer);
   }

   /**
    * Returns the current counter value.
    *
    * @return The stored offset multiplied by 235881299
    */
   public int getRawValue() {
      return this.offset * 235881299;
   }

   /**
    * Returns the default value.
    *
    * @param rawInput Unused
    * @return 3 if the client info flag is enabled, else 2
    */
   @Override
   int readValue(int rawInput) {
      // The flag is read on every call, so the default follows the current client info state.
      return this.buffer.getClientInfo((byte) -70).isEnabled(-1967395402) ? VALUE_THREE : VALUE_TWO;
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

   /**
    * Resets the stored value to the default when it lies outside 1-3.
    */
   public void clampToRangeSafe() {
      if (this.offset * 235881299 < VALUE_ONE || 235881299 * this.offset > VALUE_THREE) {
         this.offset = this.readValue(65280) * 189003995;
      }
   }

   /**
    * Returns the current counter value.
    *
    * @param index Unused
    * @return Current counter value
    */
   public int getIndex(int index) {
      return this.offset * 235881299;
   }

   /**
    * Stores value as multiple of 189003995.
    *
    * @param value Raw input value to scale and store
    */
   @Override
   void writeValue(int value) {
      this.offset = value * 189003995;
   }

   /**
    * Updates counter offset by scaling value by 189003995.
    *
    * @param value Used to scale the new offset value
    * @param ignored Reserved parameter for interface compatibility
    */
   @Override
   void applyResult(int value, int ignored) {
      // Only the first argument is stored; the second is ignored.
      this.offset = value * 189003995;
   }

   /**
    * Reports index count (always 1 for scalar variable).
    *
    * @param index Reserved parameter for interface compatibility
    * @return Always 1
    */
   @Override
   int readIndex(int index) {
      return 1;
   }

   /**
    * @return 3 if the client info flag is enabled, else 2
    */
   @Override
   int getLength() {
      return this.buffer.getClientInfo((byte) -16).isEnabled(-1624046005) ? VALUE_THREE : VALUE_TWO;
   }

   /**
    * Resets the stored value to the default when it lies outside 1-3.
    */
   public void clampToRangeChecked() {
      if (this.offset * 235881299 < VALUE_ONE || 235881299 * this.offset > VALUE_THREE) {
         this.offset = this.readValue(65280) * 189003995;
      }
   }

   /**
    * @return 3 if the client info flag is enabled, else 2
    */
   @Override
   int getOffset() {
      return this.buffer.getClientInfo((byte) -4).isEnabled(-1966519115) ? VALUE_THREE : VALUE_TWO;
   }

   /**
    * Creates counter without offset.
    *
    * @param buffer Data buffer reference
    */
   public RangeIntCounter(ConfigStore buffer) {
      super(buffer);
   }

   /**
    * Returns the current counter level.
    *
    * @return The stored offset multiplied by 235881299
    */
   public int getLevel() {
      return this.offset * 235881299;
   }

   /**
    * Gets current counter value.
    *
    * @return The stored offset value
    */
   public int getOrdinal() {
      return this.offset * 235881299;
   }

   /**
    * Resets the stored value to the default when it lies outside 1-3.
    */
   public void clampToRangeStrict() {
      if (this.offset * 235881299 < VALUE_ONE || 235881299 * this.offset > VALUE_THREE) {
         this.offset = this.readValue(65280) * 189003995;
      }
   }

   // Fetches cache entry type 17 keyed by amount (high word) and id (low word), then resets and fills it.
   static void spawnEntry(int id, int amount, int level, int revision, byte ignored) {
      // The key puts amount in the high 32 bits and id in the low 32; e.g. amount 2 and id 7 give
      // 0x0000000200000007. id is masked to its 32 bits, so a negative id leaves the amount alone.
      CachedObject object = CacheLocation.getCached(17, (long) amount << 32 | (id & 0xFFFFFFFFL));
      object.resetState(909587574);
      // level is stored in the amount field and revision in the level field, each with its own
      // multiplier.
      object.amount = level * 1859161137;
      object.level = revision * 807777803;
   }

   static final void executeScriptOp(ScriptStack state, short ignored) {
      // Pops one key; the group cache is indexed by its high 16 bits, e.g. key 0x00050003 uses
      // entry 5, while the component lookup gets the whole key.
      int key = state.intStack[(state.stackPtr -= 213589497) * -638249911];
      ScriptDispatcher.execute(Component.getDef(key), Component.groupCache[key >> 16], state, 701092952);
   }

   static final void pushZero(ScriptStack state, int ignored) {
      // The pointer is advanced first and the 0 is written one slot below the new top.
      state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = 0;
   }

   public int getValue(int unused) {
      return this.getRawValue();
   }

   /** The same as getValue; getText too. */
   public int getView(int unused) {
      return this.getRawValue();
   }

   public int getText(int unused) {
      return this.getRawValue();
   }
}
