package unnamed;

/**
 * A language the client can run in: its id (the number the per-language archive files are
 * read by) and the text rules that differ by language. Constants2.collator is the one in use.
 * Statics of other kinds that callers reach through this class sit at the end.
 */
public final class ConfigSource {

   public static final ConfigSource ENGLISH = new ConfigSource(0);
   public static final ConfigSource GERMAN = new ConfigSource(1);
   public static final ConfigSource FRENCH = new ConfigSource(2);
   public static final ConfigSource PORTUGUESE = new ConfigSource(3);
   public static final ConfigSource DUTCH = new ConfigSource(4);
   /** Sorts 'ñ' between 'n' and 'o'. */
   public static final ConfigSource SPANISH = new ConfigSource(5);
   /** The language used when none is chosen. */
   public static final ConfigSource DEFAULT = ENGLISH;
   /** Writes decimals with a dot and groups digits with commas; the others do the opposite. */
   public static final ConfigSource DOT_DECIMAL = ENGLISH, periodDecimal = ENGLISH;
   /**
    * Compares text from the last character backwards and groups digits with a no-break space.
    */
   public static final ConfigSource REVERSE = FRENCH, REVERSE_ORDER = FRENCH, spaceGrouping = FRENCH;

   final int id;

   ConfigSource(int id) {
      this.id = id;
   }

   /** Every language, in id order. */
   public static ConfigSource[] getAll(int dummy) {
      return new ConfigSource[] {ENGLISH, GERMAN, FRENCH, PORTUGUESE, DUTCH, SPANISH};
   }

   /** The Java locale dates and numbers are formatted with in this language. */
   public java.util.Locale getLocale(int dummy) {
      switch(this.id) {
      case 1:
         return java.util.Locale.GERMAN;
      case 2:
         return java.util.Locale.FRENCH;
      case 3:
         return new java.util.Locale("pt", "BR");
      case 4:
         return new java.util.Locale("nl");
      case 5:
         return new java.util.Locale("es");
      default:
         return java.util.Locale.ENGLISH;
      }
   }

   public int getId(int dummy) {
      return this.id;
   }

   /** The archive GameFlow opens as EntityType.CONFIG_SOURCE. */
   static ResourceCache2 archive;

   /** The same as StreamBuffer.colorTag. */
   static String colorTag(int color, int dummy) {
      return StreamBuffer.colorTag(color, dummy);
   }

   /** The same as ObjectDefinition3.getDefinition. */
   static ObjectDefinition3 getDefinition(int id, int dummy) {
      return ObjectDefinition3.getDefinition(id);
   }

   /**
    * One step of an actor's forced move before it starts (the client cycle is still below its start
    * tick, forceStartTick): the actor covers its remaining distance to the move's start position
    * in equal parts over the cycles left, as ViewportTracker.applyActive interpolates the move
    * itself, and faces the move's direction.
    */
   static void applyPending(Actor entity, int dummy) {
      int remaining = entity.forceStartTick * 1516892283 - client.gameCycle;
      int startX = entity.forceStartX * 510490112 + entity.getRadius((byte) 1) * 256;
      int startZ = -160771584 * entity.forceStartY + entity.getRadius((byte) 1) * 256;
      Bounds pos = entity.getTransform().position;
      if (remaining > 0) {
         int x = (int) pos.x;
         int z = (int) pos.z;
         entity.setPosition(x + (startX - x) / remaining, pos.y, z + (startZ - z) / remaining);
      }
      entity.moveTick = 0;
      entity.faceDirection(entity.forceDirection * 1534457273, false, 1257922109);
   }
}
