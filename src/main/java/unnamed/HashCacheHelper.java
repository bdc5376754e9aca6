package unnamed;

/**
 * Lookups by id under the name some packet handlers use.
 */
final class HashCacheHelper {

   private HashCacheHelper() {
   }

   /** The same as LoginScreen.forId: the value with this id, or null. */
   static <T extends Identifiable> T forId(T[] values, int id, int dummy) {
      return LoginScreen.forId(values, id, dummy);
   }

   /** The kind in values whose type id is id, or null. */
   static ModeKind forId(ModeKind[] values, int id, int dummy) {
      for (ModeKind value : values) {
         if (value.typeId * 3029401 == id) {
            return value;
         }
      }
      return null;
   }

   /** The display mode in values whose id is id, or null. */
   static DisplayMode forId(DisplayMode[] values, int id, int dummy) {
      for (DisplayMode value : values) {
         if (value.id * -439403613 == id) {
            return value;
         }
      }
      return null;
   }

   /** PlayerState2.clearCaches under the name the region packet uses: both timer maps cleared. */
   static void clearCaches(int dummy) {
      PlayerState2.clearCaches(dummy);
   }
}
