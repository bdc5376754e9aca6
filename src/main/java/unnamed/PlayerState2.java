/*
 * Holds per-entity settings as bytes, flags and ids, with fixed defaults set by the constructor,
 * next to static constant codes for types, modes, flags and masks. Its static helpers classify
 * type codes, push a cached name for a script, and empty two shared timer collections.
 */
package unnamed;

public class PlayerState2 {

   public int[] pathPoints;
   static final int FLAG_1 = 1;
   static final int FLAG_2 = 2;
   public int flags;
   static final int FLAG_4 = 4;
   static final int FLAG_2048 = 2048;
   public static final int TYPE_1 = 1;
   public static final byte STATE_ON = 1;
   public static final int TYPE_3 = 3;
   public static final int TYPE_4 = 4;
   public static final int TYPE_5 = 5;
   static final int FLAG_32 = 32;
   static final int MASK_2 = 2;
   static final int MASK_4 = 4;
   static final int FLAG_8 = 8;
   static final int FLAG_16 = 16;
   public static final int TYPE_8 = 8;
   static final int FLAG_64 = 64;
   static final int LAYER_COUNT = 3;
   static final int FLAG_256 = 256;
   public short stateId;
   static final int FLAG_1024 = 1024;
   static final int MASK_8 = 8;
   public byte mode;
   static final int MASK_16 = 16;
   public int energy;
   /** Non-zero when the layers are drawn blended (mipmapped) (TextureLoader, ModelLoader). */
   public byte blended;
   static final int MASK_64 = 64;
   static final int MASK_128 = 128;
   static final int MASK_32 = 32;
   public static final int TYPE_2 = 2;
   public static final byte STATE_OFF = 0;
   static final int FLAG_128 = 128;
   static final int BIT_1 = 1;
   static final int BIT_2 = 2;
   public static final int MODE_1 = 1;
   public boolean busy;
   public int seed;
   static final int MASK_512 = 512;
   public static final int MODE_3 = 3;
   static final int MASK_1 = 1;
   public byte primaryType;
   public byte secondaryType;
   public boolean enabled;
   public SizeKind sourceType;
   public byte slot;
   public byte category;
   public byte subCategory;
   static final int NO_LAYER = 0;
   public byte level;
   public static final int MODE_2 = 2;
   public static final int MODE_0 = 0;
   byte[] buffer;
   public static final int MODE_5 = 5;
   public static final int TYPE_6 = 6;
   public static final int TYPE_7 = 7;
   static final int BIT_4 = 4;
   public static final int TYPE_9 = 9;
   public static final int TYPE_11 = 11;
   static final int FLAG_4096 = 4096;
   public static final int TYPE_16 = 16;
   public static final int TYPE_0 = 0;
   public byte priority;
   public static final int TYPE_13 = 13;
   public byte variant;
   static final int MASK_256 = 256;
   public boolean locked;
   public static final int MODE_4 = 4;
   public byte targetSlot;
   static final int FLAG_512 = 512;
   public byte state;

   public static boolean isStandardType(int i) {
      // Every code except 1 and 7 counts as standard; isStandardKind below applies the same rule.
      return 1 != i && 7 != i;
   }

   PlayerState2() {
      try {
         // slot and targetSlot start at -1 and sourceType at SizeKind.ZERO, while the other
         // numeric fields start at zero and the arrays at null.
         this.seed = -2106819205;
         this.pathPoints = null;
         this.buffer = null;
         this.primaryType = 0;
         this.secondaryType = 0;
         this.enabled = false;
         this.sourceType = SizeKind.ZERO;
         this.slot = -1;
         this.category = 0;
         this.subCategory = 0;
         this.state = 0;
         this.priority = 0;
         this.flags = 0;
         this.variant = 0;
         this.busy = false;
         this.locked = false;
         this.level = 0;
         this.targetSlot = -1;
         this.mode = 0;
         this.stateId = 0;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("di.<init>(").append(')').toString());
      }
   }

   public static boolean isStandardKind(int i) {
      return 1 != i && 7 != i;
   }

   static final void pushResult(ScriptStack stack, byte b) {
      try {
         // Steps localPtr and stores the shared cache's name into objStack at the resulting index
         // minus one.
         stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = Task.sharedCache.getName(1956351622);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("di.zm(").append(')').toString());
      }
   }

   public static void clearCaches(int i) {
      try {
         // Both timer collections are cleared together, so neither keeps entries the other has
         // dropped.
         FlagSet.idTimers.clear();
         FlagSet.tagTimers.clear();
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("di.ed(").append(')').toString());
      }
   }
}
