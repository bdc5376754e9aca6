package unnamed;

/**
 * A ConfigStore setting whose value is 0 or 1, default 1: the same rules as FlagChecker.
 */
public class ShapeState extends FlagChecker {

   public ShapeState(ConfigStore store) {
      super(store);
   }

   public ShapeState(int value, ConfigStore store) {
      super(value, store);
   }
}
