package unnamed;

/**
 * A ConfigStore setting whose value is 0 or 1, default 1 (stored from version 33 on): the same
 * rules as FlagChecker.
 */
public class ClientSubsystem extends FlagChecker {

   /**
    * Gives the scene archive loader its archive (ObjectList.resources, which ArchiveLoader reads
    * and nothing else sets): the config-source archive the client state reset passes.
    */
   static void init(ResourceCache2 archive, int dummy) {
      ObjectList.resources = archive;
   }

   public ClientSubsystem(ConfigStore store) {
      super(store);
   }

   public ClientSubsystem(int value, ConfigStore store) {
      super(value, store);
   }
}
