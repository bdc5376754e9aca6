/*
 * Formats dates through pools of SimpleDateFormat instances and caches TimeZone lookups.
 * formatQueues maps each ConfigSource from ConfigSource.getAll to a queue of formatters. A call
 * polls one formatter, or builds a new one with the source's locale when the queue is empty, then
 * applies the pattern and zone, formats, and puts the formatter back. Zones are looked up once per
 * id and kept in zoneCache under its lock, and the London helpers route through that cache. The
 * script and noise helpers at the end share no state with the formatting code.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class DateFormatter {

   /**
    * Maps zone id strings to TimeZone objects. Every read and write of it happens while holding
    * this map's lock.
    */
   static final HashMap zoneCache = new HashMap();
   public static final long MINUTE_MS = 60000L;
   public static final long SECOND_MS = 1000L;
   /**
    * Built on the first format call and only assigned while null, so it is never replaced
    * afterwards.
    */
   static Map formatQueues;

   static {
      // Runs at class load, so the London zone is already in zoneCache before any formatting call.
      // The Calendar itself is discarded.
      Calendar.getInstance(getZoneCached("Europe/London", 1504051475));
   }


   /**
    * A formatter taken from the queue is reset with applyPattern and setTimeZone before use,
    * because the previous caller may have left a different pattern or zone on it. It goes back on
    * the queue only after format returns, so no two callers hold the same instance at once. If
    * format throws, that instance is simply not returned to the pool.
    */
   static String formatPooled(Date date, String pattern, TimeZone zone, ConfigSource source) {
      if(null == formatQueues) {
         formatQueues = new HashMap(7);
         ConfigSource[] sources = ConfigSource.getAll(-1693500735);
         for(int i = 0; i < sources.length; ++i) {
            ConfigSource src = sources[i];
            formatQueues.put(src, new ConcurrentLinkedQueue());
         }
      }

      // One queue per ConfigSource keeps each pooled formatter tied to the locale it was built
      // with. A source that getAll did not return has no queue, and poll then throws
      // NullPointerException.
      ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue)formatQueues.get(source);
      SimpleDateFormat format = (SimpleDateFormat)queue.poll();
      if(null == format) {
         format = new SimpleDateFormat(pattern, source.getLocale((byte)-103));
      } else {
         format.applyPattern(pattern);
      }

      format.setTimeZone(zone);
      String result = format.format(date);
      queue.add(format);
      return result;
   }

   /**
    * Formats in the Europe/London zone using the DEFAULT source's pool.
    */
   public static String formatLondon(Date date, String pattern, int dummy) {
      try {
         return formatWithQueue(date, pattern, londonZone((byte)-64), ConfigSource.DEFAULT, -1168167657);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gt.y(" + ')');
      }
   }

   public static String formatLondonDefault(Date date, String pattern) {
      return formatWithQueue(date, pattern, londonZone((byte)-111), ConfigSource.DEFAULT, -1168167657);
   }

   /**
    * Returns the cached zone for id, creating it on the first request. TimeZone.getTimeZone
    * returns GMT for an unknown id, and that GMT zone is then cached under the unknown id.
    */
   static TimeZone getZone(String id) {
      TimeZone result;
      synchronized(zoneCache) {
         TimeZone zone = (TimeZone)zoneCache.get(id);
         if(null == zone) {
            zone = TimeZone.getTimeZone(id);
            zoneCache.put(id, zone);
         }

         result = zone;
      }

      return result;
   }

   static TimeZone getZoneCached(String id, int dummy) {
      try {
         synchronized(zoneCache) {
            TimeZone zone = (TimeZone)zoneCache.get(id);
            if(null == zone) {
               zone = TimeZone.getTimeZone(id);
               zoneCache.put(id, zone);
            }

            return zone;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gt.k(" + ')');
      }
   }

   /**
    * Same pooled path as formatPooled. The difference is that a RuntimeException, including the
    * NullPointerException for a source that has no queue, is rethrown through
    * ErrorWrapper.wrapException.
    */
   static String formatWithQueue(Date date, String pattern, TimeZone zone, ConfigSource source, int dummy) {
      try {
         if(null == formatQueues) {
            formatQueues = new HashMap(7);
            ConfigSource[] sources = ConfigSource.getAll(-1904450940);

            for(int i = 0; i < sources.length; ++i) {
               ConfigSource src = sources[i];
               formatQueues.put(src, new ConcurrentLinkedQueue());
            }
         }

         ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue)formatQueues.get(source);
         SimpleDateFormat format = (SimpleDateFormat)queue.poll();
         if(null == format) {
            format = new SimpleDateFormat(pattern, source.getLocale((byte)-11));
         } else {
            format.applyPattern(pattern);
         }

         format.setTimeZone(zone);
         String result = format.format(date);
         queue.add(format);
         return result;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gt.s(" + ')');
      }
   }

   static TimeZone londonZone(byte dummy) {
      try {
         return getZoneCached("Europe/London", 1455897244);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gt.h(" + ')');
      }
   }

   /**
    * Returns a new array on each call holding AudioMixer.MODE_0 through MODE_40 in order, 41
    * entries in all.
    */
   public static AudioMixer[] getModeValues(int dummy) {
      try {
         return new AudioMixer[]{AudioMixer.MODE_0, AudioMixer.MODE_1, AudioMixer.MODE_2, AudioMixer.MODE_3, AudioMixer.MODE_4, AudioMixer.MODE_5, AudioMixer.MODE_6, AudioMixer.MODE_7, AudioMixer.MODE_8, AudioMixer.MODE_9, AudioMixer.MODE_10, AudioMixer.MODE_11, AudioMixer.MODE_12, AudioMixer.MODE_13, AudioMixer.MODE_14, AudioMixer.MODE_15, AudioMixer.MODE_16, AudioMixer.MODE_17, AudioMixer.MODE_18, AudioMixer.MODE_19, AudioMixer.MODE_20, AudioMixer.MODE_21, AudioMixer.MODE_22, AudioMixer.MODE_23, AudioMixer.MODE_24, AudioMixer.MODE_25, AudioMixer.MODE_26, AudioMixer.MODE_27, AudioMixer.MODE_28, AudioMixer.MODE_29, AudioMixer.MODE_30, AudioMixer.MODE_31, AudioMixer.MODE_32, AudioMixer.MODE_33, AudioMixer.MODE_34, AudioMixer.MODE_35, AudioMixer.MODE_36, AudioMixer.MODE_37, AudioMixer.MODE_38, AudioMixer.MODE_39, AudioMixer.MODE_40};
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gt.y(" + ')');
      }
   }

   static TimeZone londonZoneDefault() {
      return getZoneCached("Europe/London", 22459066);
   }

   // Weighted 3x3 smoothing: centre 1/4, edges 1/8, corners 1/16.
   static final int interpolateNoise(int x, int y, int dummy) {
      try {
         int corners = Clock2.hashCoords(x - 1, y - 1, -869857626) + Clock2.hashCoords(x + 1, y - 1, -869857626) + Clock2.hashCoords(x - 1, 1 + y, -869857626) + Clock2.hashCoords(1 + x, y + 1, -869857626);
         int edges = Clock2.hashCoords(x - 1, y, -869857626) + Clock2.hashCoords(x + 1, y, -869857626) + Clock2.hashCoords(x, y - 1, -869857626) + Clock2.hashCoords(x, y + 1, -869857626);
         int center = Clock2.hashCoords(x, y, -869857626);
         // Each group is divided separately with integer division, so remainders are dropped. For
         // example, a centre of 100, corners summing to 40 and edges summing to 60 give 25 + 2 + 7
         // = 34.
         return center / 4 + corners / 16 + edges / 8;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gt.j(" + ')');
      }
   }

   /**
    * Always throws, so the class is never instantiated. Error is not a RuntimeException, so the
    * catch below does not wrap it.
    */
   DateFormatter() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gt.<init>(" + ')');
      }
   }

   /**
    * Identical to formatPooled and shares formatQueues and its pools with it.
    */
   static String formatPooledAlt(Date date, String pattern, TimeZone zone, ConfigSource source) {
      if(null == formatQueues) {
         formatQueues = new HashMap(7);
         ConfigSource[] sources = ConfigSource.getAll(-2033202697);

         for(int i = 0; i < sources.length; ++i) {
            ConfigSource src = sources[i];
            formatQueues.put(src, new ConcurrentLinkedQueue());
         }
      }

      ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue)formatQueues.get(source);
      SimpleDateFormat format = (SimpleDateFormat)queue.poll();
      if(null == format) {
         format = new SimpleDateFormat(pattern, source.getLocale((byte)-89));
      } else {
         format.applyPattern(pattern);
      }

      format.setTimeZone(zone);
      String result = format.format(date);
      queue.add(format);
      return result;
   }

   /**
    * Also identical to formatPooled, using the same shared pools.
    */
   static String formatPooledSecond(Date date, String pattern, TimeZone zone, ConfigSource source) {
      if(null == formatQueues) {
         formatQueues = new HashMap(7);
         ConfigSource[] sources = ConfigSource.getAll(-1691686362);

         for(int i = 0; i < sources.length; ++i) {
            ConfigSource src = sources[i];
            formatQueues.put(src, new ConcurrentLinkedQueue());
         }
      }

      ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue)formatQueues.get(source);
      SimpleDateFormat format = (SimpleDateFormat)queue.poll();
      if(null == format) {
         format = new SimpleDateFormat(pattern, source.getLocale((byte)-84));
      } else {
         format.applyPattern(pattern);
      }

      format.setTimeZone(zone);
      String result = format.format(date);
      queue.add(format);
      return result;
   }

   static final void pushTimeFlag(ScriptStack state, int dummy) {
      try {
         // pops two ints at once
         state.stackPtr -= 427178994;
         // The first popped int is passed as the first argument. The second becomes a flag that is
         // true only when it equals 1.
         ScriptCommands.applySetting(state.intStack[state.stackPtr* -638249911], state.intStack[1 + state.stackPtr* -638249911] == 1, -782424997);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gt.aas(" + ')');
      }
   }
}
