package unnamed;

/**
 * Script operand kept between the counts of {@link WidgetCallbacks#minCounter} and {@link WidgetCallbacks#maxCounter};
 * its default value is the count of the minimum.
 */
public class BoundedIntCounter extends ScriptOperand {
   /**
    * Resets the stored value to the default when it lies outside the minimum and maximum counts.
    */
   public void clampToGlobalLimits() {
      // Both bounds are read from the shared counters on each call, so the accepted range moves
      // with them. If the minimum count exceeds the maximum, no value passes and every call resets
      // to the minimum.
      if (this.offset * 235881299 < WidgetCallbacks.minCounter.count * -892842089 || 235881299 * this.offset > -892842089 * WidgetCallbacks.maxCounter.count) {
         // The reset goes to the minimum count, not to the nearest bound, so a value above the
         // maximum also falls to the minimum.
         this.offset = this.readValue(65280) * 189003995;
      }
   }

   /**
    * Resets the stored value to the default when it lies outside the minimum and maximum counts.
    *
    * @param ignored Reserved parameter for interface compatibility
    */
   public void clampToGlobalLimitsIndexed(int ignored) {
      if (this.offset * 235881299 < WidgetCallbacks.minCounter.count * -892842089 || 235881299 * this.offset > -892842089 * WidgetCallbacks.maxCounter.count) {
         this.offset = this.readValue(65280) * 189003995;
      }
   }

   /**
    * Creates counter without offset.
    *
    * @param clientInfo Data buffer reference
    */
   public BoundedIntCounter(ConfigStore clientInfo) {
      super(clientInfo);
   }

   /**
    * Creates indexed value carrier with configured offset.
    *
    * @param offset     Passed on to the superclass
    * @param clientInfo Data buffer reference
    */
   public BoundedIntCounter(int offset, ConfigStore clientInfo) {
      super(offset, clientInfo);
   }

   /**
    * Sets counter offset with value scaled by 189003995.
    *
    * @param value   Input value to scale
    * @param ignored Reserved parameter for interface compatibility
    */
   @Override
   void applyResult(int value, int ignored) {
      this.offset = value * 189003995;
   }

   /**
    * Returns current counter value.
    *
    * @param index Unused
    * @return Stored counter value
    */
   public int getIndexValue(int index) {
      return 235881299 * this.offset;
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
    * @return The count of the minimum counter
    */
   @Override
   int getLength() {
      // getLength, getOffset and readValue all return this same minimum count.
      return -892842089 * WidgetCallbacks.minCounter.count;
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
    * Gets current counter value.
    *
    * @return The stored offset value
    */
   public int getRawCountValue() {
      return 235881299 * this.offset;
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
    * Resets the stored value to the default when it lies outside the minimum and maximum counts.
    */
   public void clampToGlobalLimitsSafe() {
      if (this.offset * 235881299 < WidgetCallbacks.minCounter.count * -892842089 || 235881299 * this.offset > -892842089 * WidgetCallbacks.maxCounter.count) {
         this.offset = this.readValue(65280) * 189003995;
      }
   }

   /**
    * Gets current counter value.
    *
    * @return The stored offset value
    */
   public int getLevelValue() {
      return 235881299 * this.offset;
   }

   /**
    * Returns the current counter value.
    *
    * @return Current counter value
    */
   public int getOrdinalValue() {
      return 235881299 * this.offset;
   }

   /**
    * @return The count of the minimum counter
    */
   @Override
   int getOffset() {
      return -892842089 * WidgetCallbacks.minCounter.count;
   }

   /**
    * Returns the default value.
    *
    * @param rawValue Unused
    * @return The count of the minimum counter
    */
   @Override
   int readValue(int rawValue) {
      return -892842089 * WidgetCallbacks.minCounter.count;
   }

   static final void dispatchStackOp(ScriptStack state, int ignored) {
      int key = state.intStack[(state.stackPtr -= 213589497) * -638249911];
      // Pops one key; the group cache entry comes from its high 16 bits while the lookup receives
      // the full key.
      SceneObject3.setStringFromStack(Component.getDef(key), Component.groupCache[key >> 16], state, -673574377);
   }

   public int getValue(int unused) {
      return this.getIndexValue(unused);
   }
}
