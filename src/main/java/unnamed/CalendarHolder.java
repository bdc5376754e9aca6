package unnamed;

/**
 * The loader of variable bit ranges, and the month names dates are written with.
 */
public final class CalendarHolder {

   private CalendarHolder() {
   }

   /** The loader of ColorDecoder records, made once while the client loads. */
   public static LocationCache locationCache;

   /**
    * The world map view's model cache (SceneCache.models): LoadPhase sizes it fourth, after the
    * map's definitions, map scenes and labels, where FlagSet's resizes size SceneCache.models.
    */
   public static final SceneCache spriteCache = SceneCache.models;

   /** Drops the world map view's models (spriteCache, SceneCache.clear), as logout and the client reset do. */
   static void clear(int dummy) {
      SceneCache.clear(dummy);
   }

   /** The same as clear, under the name logout uses. */
   static void clearCalendar(int dummy) {
      SceneCache.clear(dummy);
   }

   /**
    * Short month names by language id and month (0 is January). Connection2.formatDate reads
    * them for every language but 3, which writes dates with numbers only.
    */
   static final String[][] monthNames = {
      {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"},
      {"Jan", "Feb", "M\u00e4r", "Apr", "Mai", "Jun", "Jul", "Aug", "Sep", "Okt", "Nov", "Dez"},
      {"jan", "f\u00e9v", "mars", "avr", "mai", "juin", "juil", "ao\u00fbt", "sept", "oct", "nov", "d\u00e9c"},
      {"jan", "fev", "mar", "abr", "mai", "jun", "jul", "ago", "set", "out", "nov", "dez"},
      {"jan", "feb", "mrt", "apr", "mei", "jun", "jul", "aug", "sep", "okt", "nov", "dec"},
      {"ene", "feb", "mar", "abr", "may", "jun", "jul", "ago", "sep", "oct", "nov", "dic"}
   };
}
