package unnamed;

/**
 * A ConfigStore setting whose value is 0 to 2, held in offset like the other ScriptOperand
 * settings (written times 189003995, read times 235881299). A value out of range falls back to
 * the default, 1.
 */
public class SlotSet extends RangedSetting {

   public SlotSet(ConfigStore store) {
      super(store, 2);
   }

   public SlotSet(int value, ConfigStore store) {
      super(value, store, 2);
   }

   /** The same as getValue; getTabIndex too. */
   public int getLevel(int unused) {
      return this.offset * 235881299;
   }

   public int getTabIndex(int unused) {
      return this.offset * 235881299;
   }
}
