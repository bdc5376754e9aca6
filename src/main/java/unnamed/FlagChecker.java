package unnamed;

/**
 * A ConfigStore setting whose value is 0 or 1, held in offset like the other ScriptOperand
 * settings (written times 189003995, read times 235881299). A value out of range falls back to
 * the default, 1.
 */
public class FlagChecker extends ScriptOperand {

   public FlagChecker(ConfigStore store) {
      super(store);
   }

   public FlagChecker(int value, ConfigStore store) {
      super(value, store);
   }

   public int getValue(int unused) {
      return this.offset * 235881299;
   }

   /** The same as getValue. */
   public int getLevel(int unused) {
      return this.offset * 235881299;
   }

   /** Puts the default back when the value is out of range. */
   public void validate(int unused) {
      if(this.offset * 235881299 < 0 || this.offset * 235881299 > 1) {
         this.offset = this.readValue(65280) * 189003995;
      }
   }

   @Override
   int readValue(int unused) {
      return 1;
   }

   @Override
   int readStatus(int value, byte unused) {
      return 1;
   }

   @Override
   int readIndex(int value) {
      return 1;
   }

   @Override
   void applyResult(int value, int unused) {
      this.offset = value * 189003995;
   }

   @Override
   void writeValue(int value) {
      this.offset = value * 189003995;
   }

   @Override
   int getOffset() {
      return 1;
   }

   @Override
   int getLength() {
      return 1;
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
