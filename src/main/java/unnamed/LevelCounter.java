package unnamed;

/**
 * A ConfigStore setting whose value is 0 or 1, default 1: the same rules as FlagChecker.
 */
public class LevelCounter extends FlagChecker {

   public LevelCounter(ConfigStore store) {
      super(store);
   }

   public LevelCounter(int value, ConfigStore store) {
      super(value, store);
   }
}
