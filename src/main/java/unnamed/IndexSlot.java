package unnamed;

/**
 * A ConfigStore setting whose value is 0 or 1, default 1: the same rules as FlagChecker.
 */
public class IndexSlot extends FlagChecker {

   public IndexSlot(ConfigStore store) {
      super(store);
   }

   public IndexSlot(int value, ConfigStore store) {
      super(value, store);
   }
}
