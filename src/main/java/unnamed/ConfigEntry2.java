/*
 * Holds a delay stored scaled by 1452135561 on a linked node. A static switch sets one of three
 * FlagSet booleans, chosen by matching a code against three scaled keys.
 */
package unnamed;

public class ConfigEntry2 extends LinkedNode2 {

   public int delay;

   public ConfigEntry2(int delay) {
      try {
         this.delay = delay * 1452135561;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "ahz.<init>(" + ')');
      }
   }

   /**
    * Keys A, B and C are tried in that order and the first match wins, so equal keys reach only
    * the earlier flag. When no key matches, it returns false and changes nothing.
    */
   public static boolean setSettingByCode(int code, boolean enabled, int unused) {
      try {
         if(FlagSet.keyA * -571452297 == code) {
            FlagSet.flagA = enabled;
         } else if(code == FlagSet.keyB * -13485389) {
            FlagSet.flagB = enabled;
         } else {
            if(FlagSet.keyC * -1996293719 != code) {
               return false;
            }

            FlagSet.flagC = enabled;
         }

         return true;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "ahz.er(" + ')');
      }
   }

}
