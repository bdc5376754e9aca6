package unnamed;

/**
 * Base of the small ConfigStore settings (StateSlot, TimeUtil, SlotSet, ToggleHolder, FlagChecker,
 * EntryStore): a value from 0 to max, held in offset like the other ScriptOperand settings
 * (written times 189003995, read times 235881299). Every value may be chosen (status 1), and a
 * value out of range falls back to the default, 1 unless a subclass says otherwise.
 */
public abstract class RangedSetting extends ScriptOperand {

   /** The highest value validate keeps. */
   private final int max;

   RangedSetting(ConfigStore store, int max) {
      super(store);
      this.max = max;
   }

   RangedSetting(int value, ConfigStore store, int max) {
      super(value, store);
      this.max = max;
   }

   public int getValue(int unused) {
      return this.offset * 235881299;
   }

   /** The status readStatus gives for the current value. */
   public int getStatus(int unused) {
      return this.readStatus(this.offset * 235881299, (byte)0);
   }

   /** Puts the default back when the value is out of range. */
   public void validate(int unused) {
      if(this.offset * 235881299 < 0 || this.offset * 235881299 > this.max) {
         this.offset = this.readValue(65280) * 189003995;
      }
   }

   @Override
   int readValue(int unused) {
      return 1;
   }

   @Override
   int readStatus(int value, byte unused) {
      return 1;
   }

   @Override
   int readIndex(int value) {
      return 1;
   }

   @Override
   void applyResult(int value, int unused) {
      this.offset = value * 189003995;
   }

   @Override
   void writeValue(int value) {
      this.offset = value * 189003995;
   }

   @Override
   int getOffset() {
      return 1;
   }

   @Override
   int getLength() {
      return 1;
   }
}
