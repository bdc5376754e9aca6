package unnamed;

/**
 * A ConfigStore setting whose value is 0 or 1, default 1: the same rules as FlagChecker.
 */
public class ValueHolder extends FlagChecker {

   public ValueHolder(ConfigStore store) {
      super(store);
   }

   public ValueHolder(int value, ConfigStore store) {
      super(value, store);
   }
}
