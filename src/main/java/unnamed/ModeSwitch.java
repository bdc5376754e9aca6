package unnamed;

/**
 * A ConfigStore setting whose value is 0 or 1, default 1: the same rules as FlagChecker.
 */
public class ModeSwitch extends FlagChecker {

   public ModeSwitch(ConfigStore store) {
      super(store);
   }

   public ModeSwitch(int value, ConfigStore store) {
      super(value, store);
   }
}
