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
}
