/*
 * Decodes ColorDecoder records from the store's location index on demand and keeps them in a
 * HashCache, with each cache access synchronized on the current cache object. getLocation,
 * loadLocation, get and lookup share one load path. clearCache and resetCache trim the cache,
 * clearAll, flushAll and compact clear it, and removeEntry, evictEntry and discardEntry expire a
 * single key, while resize swaps in a new cache of the given capacity.
 */
package unnamed;

import java.util.Map;

/**
 * Loads the ColorDecoder records (named bit ranges of a variable) by id and keeps the decoded ones;
 * entries maps each variable kind to the store its variables come from.
 */
public class LocationCache extends CacheBase {

   final Map entries;
   final ResourceCache2 store;
   public static final int defaultCapacity = 64;
   /**
    * Starts with defaultCapacity slots and is replaced, not resized in place, by resize.
    */
   HashCache cache;
   public static DefinitionCache sharedRegistry;

   public void clearCache() {
      synchronized (cache) {
         cache.trim(986592043);
      }
   }

   /**
    * On a miss a record is created, given this cache as back-reference, and added even when the
    * store has no data for id, so a missing id yields an undecoded record and later calls return
    * that cached record instead of reading the store again.
    */
   public ColorDecoder getLocation(int id, int dummy) {
      try {
         ColorDecoder location;
         synchronized (cache) {
            location = (ColorDecoder) cache.take(id);
            if (null == location) {
               byte[] data = store.getFileDataFor(1870690309 * GameConstants.locationIndex.id, id, (byte) 47);
               location = new ColorDecoder();
               location.id = id * 1354747337;
               location.cache = this;
               if (null != data) {
                  location.decode(new Buffer(data), false, 1956882717);
               }
               cache.add(location, id);
            }
         }
         return location;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "aay.y(" + ')');
      }
   }

   /** The same as getLocation. */
   public ColorDecoder get(int id, int dummy) {
      return this.getLocation(id, dummy);
   }

   /** The same as getLocation. */
   public ColorDecoder lookup(int id, int dummy) {
      return this.getLocation(id, dummy);
   }

   /**
    * The old cache is cleared before the replacement is made, so every previously loaded record
    * must be loaded again.
    */
   public void resize(int capacity, int dummy) {
      try {
         synchronized (cache) {
            cache.clear(309287603);
            this.cache = new HashCache(capacity);
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "aay.d(" + ')');
      }
   }

   public void removeEntry(int key, int dummy) {
      try {
         synchronized (cache) {
            cache.expire(key, -1411003428);
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "aay.h(" + ')');
      }
   }

   public void resetCache(int dummy) {
      try {
         synchronized (cache) {
            cache.trim(-106676369);
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "aay.k(" + ')');
      }
   }

   public LocationCache(Bits lookup, ConfigSource config, ResourceCache2 store, Map entries) {
      // The super constructor receives the number of files in the location index, or 0 when store
      // is null.
      super(lookup, config, null != store ? store.getFileCountOf(1870690309 * GameConstants.locationIndex.id, -857492420) : 0);
      try {
         cache = new HashCache(defaultCapacity);
         this.store = store;
         this.entries = entries;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "aay.<init>(" + ')');
      }
   }

   /**
    * Same load path as getLocation but without the wrapping, so a RuntimeException here escapes as
    * thrown.
    */
   public ColorDecoder loadLocation(int id) {
      ColorDecoder location;
      synchronized (cache) {
         location = (ColorDecoder) cache.take(id);
         if (null == location) {
            byte[] data = store.getFileDataFor(1870690309 * GameConstants.locationIndex.id, id, (byte) 69);
            location = new ColorDecoder();
            location.id = id * 1354747337;
            location.cache = this;
            if (null != data) {
               location.decode(new Buffer(data), false, 497484264);
            }
            cache.add(location, id);
         }
      }
      return location;
   }

   public void clearAll() {
      synchronized (cache) {
         cache.clear(859431119);
      }
   }

   public void flushAll() {
      synchronized (cache) {
         cache.clear(252425134);
      }
   }

   public void evictEntry(int key) {
      synchronized (cache) {
         cache.expire(key, -1411003428);
      }
   }

   public void discardEntry(int key) {
      synchronized (cache) {
         cache.expire(key, -1411003428);
      }
   }

   public void compact(byte dummy) {
      try {
         synchronized (cache) {
            cache.clear(1217044519);
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "aay.s(" + ')');
      }
   }

   /**
    * Script op that moves the object-stack pointer back and reads three consecutive string slots
    * from the new position, pops one int whose value 1 becomes true and anything else false, and
    * passes all four to Browser.open.
    */
   static final void openLinkWindow(ScriptStack stack, int dummy) {
      try {
         stack.localPtr -= -508060113;
         Browser.open((String) stack.objStack[-1728759187 * stack.localPtr], (String) stack.objStack[stack.localPtr * -1728759187 + 1], (String) stack.objStack[-1728759187 * stack.localPtr + 2], stack.intStack[(stack.stackPtr -= 213589497) * -638249911] == 1, -1440719729);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "aay.akj(" + ')');
      }
   }
}
