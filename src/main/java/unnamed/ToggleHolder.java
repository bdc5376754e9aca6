package unnamed;

/**
 * A ConfigStore setting whose value is 0 or 1, held in offset like the other ScriptOperand
 * settings (written times 189003995, read times 235881299). A value out of range falls back to
 * the default, 1.
 */
public class ToggleHolder extends RangedSetting {

   public ToggleHolder(ConfigStore store) {
      super(store, 1);
   }

   public ToggleHolder(int value, ConfigStore store) {
      super(value, store, 1);
   }

   public int getLevel(int unused) {
      return this.offset * 235881299;
   }

   public int getFlag(int unused) {
      return this.offset * 235881299;
   }
}
