package unnamed;

/**
 * A ConfigStore setting whose value is 0 or 1, held in offset like the other ScriptOperand
 * settings (written times 189003995, read times 235881299). A value out of range falls back to
 * the default, 1.
 */
public class StateSlot extends ScriptOperand {

   public StateSlot(ConfigStore store) {
      super(store);
   }

   public StateSlot(int value, ConfigStore store) {
      super(value, store);
   }

   public int getValue(int unused) {
      return this.offset * 235881299;
   }

   /** The value, under the name the input modifiers test it by. */
   public int getFlag(int unused) {
      return this.offset * 235881299;
   }

   public int getText(int unused) {
      return this.offset * 235881299;
   }

   /** The status readStatus gives for the current value. */
   public int getStatus(int unused) {
      return this.readStatus(this.offset * 235881299, (byte)0);
   }

   /** Puts the default back when the value is out of range. */
   public void validate(int unused) {
      if(this.offset * 235881299 < 0 || this.offset * 235881299 > 1) {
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
