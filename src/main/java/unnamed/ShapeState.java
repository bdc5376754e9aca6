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

   /** Whether the option is on (its value is 1). */
   public boolean isSet(int unused) {
      return this.getValue(unused) == 1;
   }

   /** The same as isSet. */
   public boolean isEnabled(int unused) {
      return this.isSet(unused);
   }
}
