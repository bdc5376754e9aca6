package unnamed;

/**
 * A ConfigStore setting whose value is 0 or 1, default 1: the same rules as FlagChecker.
 */
public class ModeHolder extends FlagChecker {

   public ModeHolder(ConfigStore store) {
      super(store);
   }

   public ModeHolder(int value, ConfigStore store) {
      super(value, store);
   }
}
