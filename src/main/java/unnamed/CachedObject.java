/*
 * Keeps a table of CachedObject entries keyed by a type byte and a 56-bit id, and moves entries
 * between two static queues so they can be handed out again. The configure methods fetch an entry
 * through CacheLocation.getCached, mark it with resetState and store amount, level, variant or
 * label. The invoke methods fetch one and call recycleAfterDelay, which gives it a release time
 * 500 ms ahead and appends it to releaseQueue. pollFreeObject returns anything on recycleQueue
 * first, else the releaseQueue head whose time has passed and whose mark is set, removing it from
 * the table on the way. Numeric fields are held multiplied by fixed constants and multiplied by a
 * second constant when read.
 */
package unnamed;

/**
 * Each entry uses the key field for its type and id; stamp, amount, level, variant and label are
 * the per-entry state the static methods fill in.
 */
public class CachedObject extends Resource implements LookupTable {
   /**
    * Stored multiplied by 1234733015; only the kind-4 and kind-10 configure methods set it.
    */
   int variant;
   /**
    * The release time in the low 63 bits and the marked flag in the top bit; kept multiplied by
    * -5832193759489278115L and read as stamp * -8013638103220417291L.
    */
   long stamp;
   static final int KIND_9 = 9;
   static final int KIND_8 = 8;
   /**
    * Stored multiplied by 1859161137; configureKind1FromTemplate reads it back by multiplying by
    * 1263488209 before decoding. The flag kinds store 0 or 1 here, encoded the same way.
    */
   int amount;
   static final int KIND_1 = 1;
   static final int KIND_2 = 2;
   static final int KIND_3 = 3;
   static final int KIND_4 = 4;
   static final int KIND_5 = 5;
   static final int KIND_6 = 6;
   static final int KIND_7 = 7;
   static final int KIND_22 = 22;
   /**
    * Marked entries whose release time is still zero, added by resetState and the resetAndRequeue
    * methods; pollFreeObject drains it before looking at releaseQueue.
    */
   static NodeList recycleQueue = new NodeList();
   String label;
   static final int KIND_11 = 11;
   static final int KIND_12 = 12;
   /**
    * Stored multiplied by 807777803.
    */
   int level;
   static final int KIND_14 = 14;
   static final int KIND_15 = 15;
   static final int KIND_17 = 17;
   static final int KIND_20 = 20;
   static final int KIND_21 = 21;
   /**
    * Holds every entry built by the obtainObject methods, found by the plain key type << 56 | id.
    * pollFreeObject takes entries out of it through resetNode, and clearAll empties it.
    */
   static NodeHashTable objectCache = new NodeHashTable(16);
   static final int KIND_23 = 23;
   static final int KIND_10 = 10;
   /**
    * Entries in the order recycleAfterDelay appended them, each with a release time of now + 500,
    * so the head holds the earliest time as long as the adjusted clock does not go back.
    */
   static NodeList releaseQueue = new NodeList();
   static final int KIND_13 = 13;
   static final long MAX_KEY = 9223372036854775807L;
   static final long MIN_KEY = -9223372036854775808L;
   /**
    * Equal to the 500 ms added to the clock in recycleAfterDelay and recycleAfterDelayB.
    */
   static final long TIMEOUT_MS = 500L;
   /**
    * Set by each obtainObject call: true only if that call built the entry. It is static and
    * overwritten by the next call, so it must be read straight after the lookup, as
    * configureKind1FromTemplate does.
    */
   static boolean wasCreated = false;

   public static void invokeKind2ForEntity(ScriptCommand command) {
      // command.id is read through the multiplier -218194555 to get the id of the kind-2 entry
      // that is then scheduled for release.
      CacheLocation.getCached(2, command.id * -218194555).recycleAfterDelay((byte)108);
   }

   /** The same as recycleAfterDelay, under the name ScriptRunner.showWidget uses. */
   void sync(int unused) {
      this.recycleAfterDelay((byte) unused);
   }

   /** The same as recycleAfterDelay, under the name the packet code sender uses. */
   void flush(int unused) {
      this.recycleAfterDelay((byte) unused);
   }

   // Keeps the flag bit and schedules the release 500 ms from now.
   void recycleAfterDelay(byte unused) {
      try {
         // & binds tighter than | and + tighter than both, so this is (now + 500) | (decoded stamp
         // & top bit): the old time is dropped and only the mark survives. With the clock at 1000
         // the stored time becomes 1500, and pollFreeObject will not hand the entry out before the
         // clock reaches 1500.
         this.stamp = Clock.currentTimeAdjusted((byte)-50) + 500L | this.stamp * -8013638103220417291L & Long.MIN_VALUE;
         // Re-encodes the stamp so getStamp, which multiplies by -8013638103220417291L, reads the
         // plain value back.
         this.stamp *= -5832193759489278115L;
         // Appended at the tail, behind entries scheduled earlier, which keeps the queue in time
         // order.
         releaseQueue.addTail(this, (byte)-15);
      } catch (RuntimeException e) {
         // Any RuntimeException is rethrown wrapped by ExceptionWrapper with a fixed tag string;
         // the other wrapped methods here do the same.
         throw ExceptionWrapper.wrapException(e, "amh.aq(" + ')');
      }
   }

   /** recycleAfterDelay under the name LookupTable gives it. */
   @Override
   public void open(int dummy) {
      this.recycleAfterDelay((byte) dummy);
   }

   /** Takes the entry out of the table it is found by (Resource.resetLinks). */
   void resetNode(int unused) {
      this.resetLinks(unused);
   }

   /**
    * Sets the mark bit and keeps the release time. An entry whose time is still zero, such as one
    * fresh from the constructor that recycleAfterDelay never touched, is also appended to
    * recycleQueue so pollFreeObject can return it at once. An entry that already has a time stays
    * where it is, and the mark lets pollFreeObject return it from releaseQueue once that time
    * passes.
    */
   void resetState(int unused) {
      try {
         this.stamp = this.stamp * -8013638103220417291L | Long.MIN_VALUE;
         this.stamp *= -5832193759489278115L;
         if (this.getStamp(1584171614) == 0L) {
            recycleQueue.addTail(this, (byte)19);
         }

      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "amh.bb(" + ')');
      }
   }

   /**
    * Reads the key back through 7270181650415791801L and returns its top 8 bits, the type; for key
    * 0x1400000100000005 this gives 20.
    */
   int getType(int unused) {
      try {
         return (int)(this.key * 7270181650415791801L >>> 56 & 255L);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "amh.ba(" + ')');
      }
   }

   /**
    * Returns the low 56 bits of the read-back key, the id; the key 0x1400000100000005 gives
    * 0x100000005.
    */
   long getKey(int unused) {
      try {
         return this.key * 7270181650415791801L & 72057594037927935L;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "amh.bu(" + ')');
      }
   }

   /**
    * Returns the release time without the mark bit; zero means recycleAfterDelay has not yet set
    * one.
    */
   long getStamp(int unused) {
      try {
         return this.stamp * -8013638103220417291L & Long.MAX_VALUE;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "amh.bf(" + ')');
      }
   }

   // Cache key: type in the top 8 bits, id in the lower 56.
   static CachedObject obtainObject(int type, long id) {
      wasCreated = false;
      // findNode takes the plain key while addNode gets key * 7270181650415791801L, the
      // constructor's stored key read back, so both refer to the same number and later lookups
      // find this entry. The id must lie within 0 to 2^56 - 1, or its upper bits merge into the
      // type byte.
      CachedObject object = (CachedObject)objectCache.findNode((long)type << 56 | id);
      if (null == object) {
         object = new CachedObject(type, id);
         objectCache.addNode(object, object.key * 7270181650415791801L);
         wasCreated = true;
      }

      return object;
   }

   /**
    * Same lookup-or-create as obtainObject, including the wasCreated update.
    */
   static CachedObject obtainObjectB(int type, long id) {
      wasCreated = false;
      CachedObject object = (CachedObject)objectCache.findNode((long)type << 56 | id);
      if (null == object) {
         object = new CachedObject(type, id);
         objectCache.addNode(object, object.key * 7270181650415791801L);
         wasCreated = true;
      }

      return object;
   }

   /**
    * Same lookup-or-create as obtainObject.
    */
   static CachedObject obtainObjectC(int type, long id) {
      wasCreated = false;
      CachedObject object = (CachedObject)objectCache.findNode((long)type << 56 | id);
      if (null == object) {
         object = new CachedObject(type, id);
         objectCache.addNode(object, object.key * 7270181650415791801L);
         wasCreated = true;
      }

      return object;
   }

   static void configureKind20(int low, int high, int amount, int level) {
      // low is masked to its 32 bits before the OR, so it leaves the upper 32 bits alone. high
      // 1 with low 5 gives 0x100000005.
      CachedObject object = CacheLocation.getCached(20, (long)high << 32 | (low & 0xFFFFFFFFL));
      object.resetState(269137713);
      object.amount = amount * 1859161137;
      object.level = 807777803 * level;
   }

   public static void invokeKind12(int id) {
      CacheLocation.getCached(12, id).recycleAfterDelay((byte)119);
   }

   // Takes a recycled object first, else one from the release queue whose delay has passed.
   static CachedObject pollFreeObject() {
      // Recycled entries are handed out before any delayed one, whatever their stamps hold.
      CachedObject object = (CachedObject)recycleQueue.getFirst((byte)-55);
      CachedObject result;
      if (null == object) {
         while(true) {
            object = (CachedObject)releaseQueue.getFirst((byte)-45);
            if (null == object) {
               result = null;
               break;
            }

            // Because the queue is in append order, the loop stops as soon as the head's time is
            // still ahead of the clock rather than scanning further. With a head time of 1500, a
            // clock of 1400 returns null, and a clock of 1500 or later goes on.
            if (object.getStamp(1584171614) > Clock.currentTimeAdjusted((byte)-47)) {
               result = null;
               break;
            }

            // Every head whose time has passed leaves both the queue and objectCache, marked or
            // not, so a later obtainObject for the same key builds a new entry.
            object.unlink((byte)-25);
            object.resetNode(1927509735);
            // Only a marked entry is returned; an unmarked one is dropped and the loop tries the
            // next head.
            if ((object.stamp * -8013638103220417291L & Long.MIN_VALUE) != 0L) {
               result = object;
               break;
            }
         }
      } else {
         // A recycleQueue entry is returned without checking its time or mark.
         object.unlink((byte)33);
         object.resetNode(2131264395);
         result = object;
      }

      return result;
   }

   /**
    * Same steps as pollFreeObject, in the same order.
    */
   static CachedObject pollFreeObjectB() {
      CachedObject object = (CachedObject)recycleQueue.getFirst((byte)-15);
      CachedObject result;
      if (null == object) {
         while(true) {
            object = (CachedObject)releaseQueue.getFirst((byte)-2);
            if (null == object) {
               result = null;
               break;
            }

            if (object.getStamp(1584171614) > Clock.currentTimeAdjusted((byte)92)) {
               result = null;
               break;
            }

            object.unlink((byte)11);
            object.resetNode(2024576722);
            if ((object.stamp * -8013638103220417291L & Long.MIN_VALUE) != 0L) {
               result = object;
               break;
            }
         }
      } else {
         object.unlink((byte)-41);
         object.resetNode(1968084958);
         result = object;
      }

      return result;
   }

   public static void invokeKind1ForEntity(ScriptCommand command) {
      CacheLocation.getCached(1, command.id * -218194555).recycleAfterDelay((byte)63);
   }

   static void configureKind17(int low, int high, int amount, int level) {
      // Same 64-bit id layout as configureKind20, for kind 17.
      CachedObject object = CacheLocation.getCached(17, (long)high << 32 | (low & 0xFFFFFFFFL));
      object.resetState(-648500201);
      object.amount = amount * 1859161137;
      object.level = 807777803 * level;
   }

   static void clearAll() {
      // Empties the table and both queues at once; the stamps of the entries themselves are not
      // changed here.
      objectCache.clearAll(-1067889232);
      releaseQueue.clear(-1237026891);
      recycleQueue.clear(1046372886);
   }

   public static void invokeKind2ForEntityB(ScriptCommand command) {
      CacheLocation.getCached(2, command.id * -218194555).recycleAfterDelay((byte)86);
   }

   public static void invokeKind3(int id) {
      CacheLocation.getCached(3, id).recycleAfterDelay((byte)102);
   }

   /**
    * Marks the kind-1 entry for id and stores amount; level, variant and label keep whatever they
    * held.
    */
   static void configureKind1(int id, int amount) {
      CachedObject object = CacheLocation.getCached(1, id);
      object.resetState(299697655);
      object.amount = amount * 1859161137;
   }

   public static void invokeKind4(int id) {
      CacheLocation.getCached(4, id).recycleAfterDelay((byte)62);
   }

   public static void invokeKind4B(int id) {
      CacheLocation.getCached(4, id).recycleAfterDelay((byte)36);
   }

   public static void invokeKind4C(int id) {
      CacheLocation.getCached(4, id).recycleAfterDelay((byte)123);
   }

   static void configureKind7(int id, int amount) {
      CachedObject object = CacheLocation.getCached(7, id);
      object.resetState(-1712981895);
      object.amount = amount * 1859161137;
   }

   public static void invokeKind5(int id) {
      CacheLocation.getCached(5, id).recycleAfterDelay((byte)8);
   }

   /**
    * The key is stored encoded. stamp starts at zero, so the first resetState on a new entry puts
    * it on recycleQueue.
    */
   CachedObject(int type, long id) {
      try {
         this.key = (long)type << 56 | id;
         this.key *= -5345624611190540407L;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "amh.<init>(" + ')');
      }
   }

   static void configureKind3Label(int id, String label) {
      CachedObject object = CacheLocation.getCached(3, id);
      object.resetState(-25812841);
      object.label = label;
   }

   /**
    * resetState without the exception wrapper.
    */
   void resetAndRequeue() {
      this.stamp = this.stamp * -8013638103220417291L | Long.MIN_VALUE;
      this.stamp *= -5832193759489278115L;
      if (this.getStamp(1584171614) == 0L) {
         recycleQueue.addTail(this, (byte)-1);
      }

   }

   public static void invokeKind7(int id) {
      CacheLocation.getCached(7, id).recycleAfterDelay((byte)74);
   }

   public static void invokeKind7B(int id) {
      CacheLocation.getCached(7, id).recycleAfterDelay((byte)118);
   }

   public static void invokeKind8(int id) {
      CacheLocation.getCached(8, id).recycleAfterDelay((byte)47);
   }

   static void configureKind2Label(int id, String label) {
      CachedObject object = CacheLocation.getCached(2, id);
      object.resetState(505088247);
      object.label = label;
   }

   public static void invokeKind22(int id) {
      CacheLocation.getCached(22, id).recycleAfterDelay((byte)80);
   }

   public static void invokeKind9(int id) {
      CacheLocation.getCached(9, id).recycleAfterDelay((byte)33);
   }

   public static void invokeKind11(int id) {
      CacheLocation.getCached(11, id).recycleAfterDelay((byte)14);
   }

   public static void invokeKind11B(int id) {
      CacheLocation.getCached(11, id).recycleAfterDelay((byte)52);
   }

   static void configureKind20B(int low, int high, int amount, int level) {
      CachedObject object = CacheLocation.getCached(20, (long)high << 32 | (low & 0xFFFFFFFFL));
      object.resetState(524435994);
      object.amount = amount * 1859161137;
      object.level = 807777803 * level;
   }

   public static void invokeKind12B(int id) {
      CacheLocation.getCached(12, id).recycleAfterDelay((byte)92);
   }

   public static void invokeKind12C(int id) {
      CacheLocation.getCached(12, id).recycleAfterDelay((byte)28);
   }

   public static void invokeKind12D(int id) {
      CacheLocation.getCached(12, id).recycleAfterDelay((byte)92);
   }

   public static void invokeKind8B(int id) {
      CacheLocation.getCached(8, id).recycleAfterDelay((byte)122);
   }

   public static void invokeKind7C(int id) {
      CacheLocation.getCached(7, id).recycleAfterDelay((byte)3);
   }

   public static void invokeKind20B(int low, int high) {
      CacheLocation.getCached(20, (long)high << 32 | (low & 0xFFFFFFFFL)).recycleAfterDelay((byte)22);
   }

   public static void invokeKind5B(int id) {
      CacheLocation.getCached(5, id).recycleAfterDelay((byte)26);
   }

   static CachedObject obtainObjectD(int type, long id) {
      wasCreated = false;
      CachedObject object = (CachedObject)objectCache.findNode((long)type << 56 | id);
      if (null == object) {
         object = new CachedObject(type, id);
         objectCache.addNode(object, object.key * 7270181650415791801L);
         wasCreated = true;
      }

      return object;
   }

   public static void invokeKind15(int id) {
      CacheLocation.getCached(15, id).recycleAfterDelay((byte)75);
   }

   public static void invokeKind15B(int id) {
      CacheLocation.getCached(15, id).recycleAfterDelay((byte)12);
   }

   public static void invokeKind15C(int id) {
      CacheLocation.getCached(15, id).recycleAfterDelay((byte)59);
   }

   public static void invokeKind21(int id) {
      CacheLocation.getCached(21, id).recycleAfterDelay((byte)10);
   }

   public static void invokeKind1ForEntityB(ScriptCommand command) {
      CacheLocation.getCached(1, command.id * -218194555).recycleAfterDelay((byte)102);
   }

   public static void invokeKind13(int id) {
      CacheLocation.getCached(13, id).recycleAfterDelay((byte)88);
   }

   static void invokeKind14() {
      // Kind 14 always uses id 0, so there is a single kind-14 entry.
      CacheLocation.getCached(14, 0L).recycleAfterDelay((byte)4);
   }

   static void invokeKind14B() {
      CacheLocation.getCached(14, 0L).recycleAfterDelay((byte)10);
   }

   static void invokeKind14C() {
      CacheLocation.getCached(14, 0L).recycleAfterDelay((byte)78);
   }

   static void configureKind15(int id, int amount) {
      CachedObject object = CacheLocation.getCached(15, id);
      object.resetState(-1394817406);
      object.amount = amount * 1859161137;
   }

   public static void invokeKind17(int low, int high) {
      CacheLocation.getCached(17, (long)high << 32 | (low & 0xFFFFFFFFL)).recycleAfterDelay((byte)100);
   }

   public static void invokeKind20(int low, int high) {
      CacheLocation.getCached(20, (long)high << 32 | (low & 0xFFFFFFFFL)).recycleAfterDelay((byte)50);
   }

   static void configureKind23Flag(int id, boolean flag) {
      CachedObject object = CacheLocation.getCached(23, id);
      object.resetState(736066903);
      // The flag is kept in amount as 0 or 1, encoded like any other amount.
      object.amount = 1859161137 * (flag?1:0);
   }

   static void configureKind6(int id, int amount) {
      CachedObject object = CacheLocation.getCached(6, id);
      object.resetState(935022459);
      object.amount = amount * 1859161137;
   }

   static void configureKind1FromTemplate(int id, int value) {
      // Looks up the decoder for id first; the kind-1 entry is then chosen by the decoder
      // command's id, not by id itself.
      ColorDecoder decoder = CalendarHolder.locationCache.lookup(id, 2020697303);
      CachedObject object = CacheLocation.getCached(1, decoder.command.id * -218194555);

      try {
         // wasCreated, as the last obtainObject call left it, decides whether amount is seeded
         // from resolveVarp on the command; an entry that already existed keeps its last amount.
         if(wasCreated) {
            object.amount = ObjectNodePool.cacheRef.resolveVarp(decoder.command, (byte)109) * 1859161137;
         }

         // The current amount is read back through 1263488209, passed with value to decode, and
         // the result stored encoded again.
         object.amount = decoder.decode(object.amount * 1263488209, value, -716284947) * 1859161137;
         // Marked only after a successful decode. On RangeException the entry stays unmarked and
         // the id is reported as text.
         object.resetState(-1590615032);
      } catch (RangeException e) {
         // The id is reported as a decimal string together with the exception.
         MessageHistory.reportClientError("" + id, e, (byte)-16);
      }

   }

   /**
    * Stores all three of amount, level and variant, each with its own multiplier, after marking
    * the kind-4 entry.
    */
   static void configureKind4(int id, int amount, int level, int variant) {
      CachedObject object = CacheLocation.getCached(4, id);
      object.resetState(-70081883);
      object.amount = amount * 1859161137;
      object.level = 807777803 * level;
      object.variant = variant * 1234733015;
   }

   static void configureKind2LabelB(int id, String label) {
      CachedObject object = CacheLocation.getCached(2, id);
      object.resetState(-736118259);
      object.label = label;
   }

   /**
    * getKey without the exception wrapper.
    */
   long getKeyB() {
      return this.key * 7270181650415791801L & 72057594037927935L;
   }

   public static void invokeKind13B(int id) {
      CacheLocation.getCached(13, id).recycleAfterDelay((byte)9);
   }

   static void invokeKind14D() {
      CacheLocation.getCached(14, 0L).recycleAfterDelay((byte)38);
   }

   static void configureKind3LabelB(int id, String label) {
      CachedObject object = CacheLocation.getCached(3, id);
      object.resetState(-109582508);
      object.label = label;
   }

   static void configureKind3LabelC(int id, String label) {
      CachedObject object = CacheLocation.getCached(3, id);
      object.resetState(-1912879665);
      object.label = label;
   }

   static void configureKind3LabelD(int id, String label) {
      CachedObject object = CacheLocation.getCached(3, id);
      object.resetState(-1007699609);
      object.label = label;
   }

   public static void invokeKind13C(int id) {
      CacheLocation.getCached(13, id).recycleAfterDelay((byte)62);
   }

   static void configureKind23FlagB(int id, boolean flag) {
      CachedObject object = CacheLocation.getCached(23, id);
      object.resetState(-1725383389);
      object.amount = 1859161137 * (flag?1:0);
   }

   static void invokeKind14E() {
      CacheLocation.getCached(14, 0L).recycleAfterDelay((byte)95);
   }

   static void configureKind4B(int id, int amount, int level, int variant) {
      CachedObject object = CacheLocation.getCached(4, id);
      object.resetState(-201504934);
      object.amount = amount * 1859161137;
      object.level = 807777803 * level;
      object.variant = variant * 1234733015;
   }

   static void configureKind5(int id, int amount) {
      CachedObject object = CacheLocation.getCached(5, id);
      object.resetState(-966350362);
      object.amount = amount * 1859161137;
   }

   static void configureKind5B(int id, int amount) {
      CachedObject object = CacheLocation.getCached(5, id);
      object.resetState(35980851);
      object.amount = amount * 1859161137;
   }

   static void configureKind6B(int id, int amount) {
      CachedObject object = CacheLocation.getCached(6, id);
      object.resetState(-650570673);
      object.amount = amount * 1859161137;
   }

   public static void invokeKind23(int id) {
      CacheLocation.getCached(23, id).recycleAfterDelay((byte)77);
   }

   static void configureKind6C(int id, int amount) {
      CachedObject object = CacheLocation.getCached(6, id);
      object.resetState(-1661993212);
      object.amount = amount * 1859161137;
   }

   static void configureKind9(int id, int amount, int level) {
      CachedObject object = CacheLocation.getCached(9, id);
      object.resetState(-1537192452);
      object.amount = amount * 1859161137;
      object.level = 807777803 * level;
   }

   static void configureKind7B(int id, int amount) {
      CachedObject object = CacheLocation.getCached(7, id);
      object.resetState(-1766443890);
      object.amount = amount * 1859161137;
   }

   static void configureKind9B(int id, int amount, int level) {
      CachedObject object = CacheLocation.getCached(9, id);
      object.resetState(-1906884309);
      object.amount = amount * 1859161137;
      object.level = 807777803 * level;
   }

   public static void invokeKind6(int id) {
      CacheLocation.getCached(6, id).recycleAfterDelay((byte)112);
   }

   static void configureKind9C(int id, int amount, int level) {
      CachedObject object = CacheLocation.getCached(9, id);
      object.resetState(257155422);
      object.amount = amount * 1859161137;
      object.level = 807777803 * level;
   }

   /**
    * Same fields as configureKind4, for the kind-10 entry.
    */
   static void configureKind10(int id, int amount, int level, int variant) {
      CachedObject object = CacheLocation.getCached(10, id);
      object.resetState(889801972);
      object.amount = amount * 1859161137;
      object.level = level * 807777803;
      object.variant = variant * 1234733015;
   }

   static void configureKind12(int id, int amount) {
      CachedObject object = CacheLocation.getCached(12, id);
      object.resetState(-1223682041);
      object.amount = amount * 1859161137;
   }

   /**
    * Same as configureKind1FromTemplate; a RangeException from decode skips resetState, though an
    * amount seeded by resolveVarp just before stays in place.
    */
   static void configureKind1FromTemplateB(int id, int value) {
      ColorDecoder decoder = CalendarHolder.locationCache.lookup(id, 2020697303);
      CachedObject object = CacheLocation.getCached(1, decoder.command.id * -218194555);

      try {
         if(wasCreated) {
            object.amount = ObjectNodePool.cacheRef.resolveVarp(decoder.command, (byte)111) * 1859161137;
         }

         object.amount = decoder.decode(object.amount * 1263488209, value, -436236962) * 1859161137;
         object.resetState(277600865);
      } catch (RangeException e) {
         MessageHistory.reportClientError("" + id, e, (byte)102);
      }

   }

   static void configureKind13(int id, int amount) {
      CachedObject object = CacheLocation.getCached(13, id);
      object.resetState(-947211677);
      object.amount = amount * 1859161137;
   }

   public static void invokeKind5C(int id) {
      CacheLocation.getCached(5, id).recycleAfterDelay((byte)87);
   }

   static void configureKind22Flag(int id, boolean flag) {
      CachedObject object = CacheLocation.getCached(22, id);
      object.resetState(-363418581);
      object.amount = 1859161137 * (flag?1:0);
   }

   /**
    * Uses id 0, the same single entry that invokeKind14 schedules.
    */
   static void configureKind14(int amount, int level) {
      CachedObject object = CacheLocation.getCached(14, 0L);
      object.resetState(-146272540);
      object.amount = amount * 1859161137;
      object.level = 807777803 * level;
   }

   static void configureKind17B(int low, int high, int amount, int level) {
      CachedObject object = CacheLocation.getCached(17, (long)high << 32 | (low & 0xFFFFFFFFL));
      object.resetState(-1109231293);
      object.amount = amount * 1859161137;
      object.level = level * 807777803;
   }

   static void configureKind12B(int id, int amount) {
      CachedObject object = CacheLocation.getCached(12, id);
      object.resetState(-267091602);
      object.amount = amount * 1859161137;
   }

   /**
    * recycleAfterDelay without the wrapper: the same stamp, with the mark term written before the
    * clock term.
    */
   void recycleAfterDelayB() {
      this.stamp = this.stamp * -8013638103220417291L & Long.MIN_VALUE | Clock.currentTimeAdjusted((byte)17) + 500L;
      this.stamp *= -5832193759489278115L;
      releaseQueue.addTail(this, (byte)74);
   }

   public static void invokeKind12E(int id) {
      CacheLocation.getCached(12, id).recycleAfterDelay((byte)47);
   }

   static void configureKind20C(int low, int high, int amount, int level) {
      CachedObject object = CacheLocation.getCached(20, (long)high << 32 | (low & 0xFFFFFFFFL));
      object.resetState(-150448340);
      object.amount = amount * 1859161137;
      object.level = 807777803 * level;
   }

   static void configureKind20D(int low, int high, int amount, int level) {
      CachedObject object = CacheLocation.getCached(20, (long)high << 32 | (low & 0xFFFFFFFFL));
      object.resetState(-1043485458);
      object.amount = amount * 1859161137;
      object.level = 807777803 * level;
   }

   /**
    * getType without the exception wrapper.
    */
   int getTypeB() {
      return (int)(this.key * 7270181650415791801L >>> 56 & 255L);
   }

   public static void invokeKind6B(int id) {
      CacheLocation.getCached(6, id).recycleAfterDelay((byte)26);
   }

   /**
    * Same as resetState, without the exception wrapper.
    */
   void resetAndRequeueB() {
      this.stamp = this.stamp * -8013638103220417291L | Long.MIN_VALUE;
      this.stamp *= -5832193759489278115L;
      if (this.getStamp(1584171614) == 0L) {
         recycleQueue.addTail(this, (byte)76);
      }

   }

   public static void invokeKind13D(int id) {
      CacheLocation.getCached(13, id).recycleAfterDelay((byte)35);
   }

   /**
    * Same as resetState, without the exception wrapper.
    */
   void resetAndRequeueC() {
      this.stamp = this.stamp * -8013638103220417291L | Long.MIN_VALUE;
      this.stamp *= -5832193759489278115L;
      if (this.getStamp(1584171614) == 0L) {
         recycleQueue.addTail(this, (byte)-52);
      }

   }

   /**
    * Same as resetState, without the exception wrapper.
    */
   void resetAndRequeueD() {
      this.stamp = this.stamp * -8013638103220417291L | Long.MIN_VALUE;
      this.stamp *= -5832193759489278115L;
      if (this.getStamp(1584171614) == 0L) {
         recycleQueue.addTail(this, (byte)20);
      }

   }

   /**
    * Same as configureKind20, including the masking of low.
    */
   static void configureKind20E(int low, int high, int amount, int level) {
      CachedObject object = CacheLocation.getCached(20, (long)high << 32 | (low & 0xFFFFFFFFL));
      object.resetState(-2113279108);
      object.amount = amount * 1859161137;
      object.level = 807777803 * level;
   }

   static void configureKind3LabelE(int id, String label) {
      CachedObject object = CacheLocation.getCached(3, id);
      object.resetState(379647912);
      object.label = label;
   }

   /**
    * getKey without the exception wrapper.
    */
   long getKeyC() {
      return this.key * 7270181650415791801L & 72057594037927935L;
   }

   /**
    * getStamp without the exception wrapper.
    */
   long getStampB() {
      return this.stamp * -8013638103220417291L & Long.MAX_VALUE;
   }
}
