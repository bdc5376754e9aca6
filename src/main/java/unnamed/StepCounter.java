package unnamed;

/**
 * A ConfigStore setting whose value is 0 or 1, default 1: the same rules as FlagChecker.
 */
public class StepCounter extends FlagChecker {

   public StepCounter(ConfigStore store) {
      super(store);
   }

   public StepCounter(int value, ConfigStore store) {
      super(value, store);
   }
}
