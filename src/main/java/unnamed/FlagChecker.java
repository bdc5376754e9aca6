package unnamed;

/**
 * A ConfigStore setting whose value is 0 or 1, held in offset like the other ScriptOperand
 * settings (written times 189003995, read times 235881299). A value out of range falls back to
 * the default, 1.
 */
public class FlagChecker extends RangedSetting {

   public FlagChecker(ConfigStore store) {
      super(store, 1);
   }

   public FlagChecker(int value, ConfigStore store) {
      super(value, store, 1);
   }

   /** The same as getValue. */
   public int getLevel(int unused) {
      return this.offset * 235881299;
   }

   /**
    * EntitySyncManager.readEntitySpawn under the name the player update copy in Services uses: the
    * update of an absent slot, true when it created the entity.
    */
   static boolean applyUpdate(BitBuffer buffer, int index, int dummy) {
      return EntitySyncManager.readEntitySpawn(buffer, index);
   }

	/** The spawn block that follows a removal's set bit: EntitySyncManager.readEntitySpawn, as its twin reads it. */
	static void readFlags(BitBuffer bytes, int index, int dummy) {
		EntitySyncManager.readEntitySpawn(bytes, index);
	}
}
