package unnamed;

/**
 * A ConfigStore setting whose value is 0 or 1, default 1: the same rules as FlagChecker.
 */
public class GroupSlot extends FlagChecker {

   public GroupSlot(ConfigStore store) {
      super(store);
   }

   public GroupSlot(int value, ConfigStore store) {
      super(value, store);
   }
}
