package unnamed;

/**
 * A ConfigStore setting whose value is 0 or 1, default 1 (stored from version 33 on): the same
 * rules as FlagChecker.
 */
public class ClientSubsystem extends FlagChecker {

   public ClientSubsystem(ConfigStore store) {
      super(store);
   }

   public ClientSubsystem(int value, ConfigStore store) {
      super(value, store);
   }
}
