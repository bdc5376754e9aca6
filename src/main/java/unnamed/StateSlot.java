package unnamed;

/**
 * A ConfigStore setting whose value is 0 or 1, held in offset like the other ScriptOperand
 * settings (written times 189003995, read times 235881299). A value out of range falls back to
 * the default, 1.
 */
public class StateSlot extends RangedSetting {

   public StateSlot(ConfigStore store) {
      super(store, 1);
   }

   public StateSlot(int value, ConfigStore store) {
      super(value, store, 1);
   }

   /** The value, under the name the input modifiers test it by. */
   public int getFlag(int unused) {
      return this.offset * 235881299;
   }

   public int getText(int unused) {
      return this.offset * 235881299;
   }
}
