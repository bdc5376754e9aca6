package unnamed;

/**
 * A ConfigStore setting whose value is 0 or 1, default 1: the same rules as FlagChecker.
 */
public class LevelSlot extends FlagChecker {

   public LevelSlot(ConfigStore store) {
      super(store);
   }

   public LevelSlot(int value, ConfigStore store) {
      super(value, store);
   }
}
