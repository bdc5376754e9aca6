package unnamed;

/**
 * A ConfigStore setting whose value is 0 or 1, default 1: the same rules as FlagChecker.
 */
public class PairSlot extends FlagChecker {

   public PairSlot(ConfigStore store) {
      super(store);
   }

   public PairSlot(int value, ConfigStore store) {
      super(value, store);
   }
}
