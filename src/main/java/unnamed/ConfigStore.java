/*
 * Keeps each client setting as its own table object, fills the tables from a versioned byte record
 * or with defaults, and writes them back as a record of version 34. Both constructors finish with
 * all 43 tables assigned, then call linkNames, which points the alias fields at those same
 * objects. A decode reads the first byte as the version. Below 23 it uses decodeVersioned's older
 * layout, from 23 to 34 the current layout with fields gated by version, and above 34 it reads
 * nothing; each path then calls initTables to supply what the record lacked. Four tables are never
 * stored and are copied from a partner's value instead: flagsMirror, equipmentTable,
 * inventoryMirror and runeMirror. Every full decode and every setter here ends with resetTables,
 * which calls one check method on each table.
 */
package unnamed;

/**
 * Every table below is constructed with this store as its last argument, with or without a leading
 * int. The int form is used when the value comes from a record or from a partner table.
 */
public class ConfigStore extends LinkedNode2 {
   /**
    * Records whose first byte is below this go to decodeVersioned. Version 23 itself takes the
    * current-layout branch, where every field added at versions 24 to 34 is absent and later
    * defaulted.
    */
   static final int FORMAT_VERSION_MIN = 23;
   public static final int DEFAULT_LIMIT = 245;
   public static final int MAX_LIMIT = 500;
   /**
    * All three encoders write this as the first byte, and it is the top of the current-layout
    * branch. A record whose first byte is 35 or more is not read at all, and every table is
    * rebuilt with its default.
    */
   static final int FORMAT_VERSION = 34;
   /**
    * Stored in both layouts. flagsMirror is built from its value, so every builder assigns this
    * table first.
    */
   public EntryStore variableTable;
   public PairSlot ignoreTable;
   /**
    * Only records of version 30 or later carry it. After an older record it keeps its previous
    * object, or, if it has none, gets initTables' default.
    */
   public ShapeState settingsTable;
   /**
    * Only records of version 31 or later carry it. Otherwise initTables supplies it when it is
    * null.
    */
   SmallIntCounter statusTable;
   public FlagChecker hudTable;
   public TriModeState clanTable;
   public ToggleSlot prayerTable2;
   public FlagSwitch notesTable;
   public LevelCounter farmingTable;
   public RangeIntCounter runeTable;
   /**
    * Never written. Current-layout decodes copy inventoryTable's value into it. The older layout
    * leaves it alone, so after an older record it keeps what the buffer constructor set from
    * inventoryValue.
    */
   public FlagState inventoryMirror;
   public RangeState shopTable;
   /**
    * Never written. Every current-layout decode rebuilds it from variableTable's value, and
    * initTables does the same when it is missing or forced.
    */
   public EntryStore flagsMirror;
   /**
    * Read only from records of version 28 or later.
    */
   ValueHolder diaryTable;
   /**
    * Stored in the current layout; the older layout carries it only from version 14.
    */
   public FlagState inventoryTable;
   /**
    * Never written. It is built from equipmentMirror's value, the reverse of the other three
    * pairs, where the name ending in Mirror is the copy.
    */
   public SlotSet equipmentTable;
   public WideIntCounter hunterTable;
   public BitState slayerTable;
   /**
    * Read only from records of version 29 or later. When present it is the first field after the
    * version byte.
    */
   public FrameTimer flagsTable;
   public ModeHolder minigameTable;
   /**
    * Never written. Current decodes copy runeTable's value into it, and initTables does so when it
    * is missing. After an older record below version 6, that means copying runeTable's default.
    */
   public RangeIntCounter runeMirror;
   /**
    * Read only from records of version 24 or later.
    */
   public StateSlot emoteTable;
   /**
    * Read only from records of version 26 or later.
    */
   public BinaryState collectionTable;
   public TriStateSwitch magicTable;
   public StepCounter routeTable;
   /**
    * Read only from records of version 33 or later.
    */
   public ClientSubsystem musicTable;
   public CycleSlot skillTableA;
   /**
    * Stored. The older layout keeps it one below the value held here, and decodeVersioned adds the
    * one back; the encoders write it unchanged.
    */
   public SlotSet equipmentMirror;
   public ModeState2 achievementTable;
   /**
    * Read only from records of version 25 or later.
    */
   public BinarySwitch petTable;
   /**
    * One of the six tables, the five ByteRangeState ones plus notesTable, that forceRanges
    * rebuilds even when they already exist.
    */
   public ByteRangeState overlayTable;
   public ByteRangeState overlayMirror;
   public LoginSettings bankTable;
   public ToggleHolder skillTable;
   /**
    * Read only from records of version 27 or later.
    */
   public BoundedIntCounter friendTable;
   /**
    * Set once in each constructor and returned unchanged by the five connection getters.
    */
   final Bits connection;
   public ModeSwitch rightsTable;
   public IndexSlot soundTable;
   public GroupSlot combatTable;
   public TimeUtil prayerTable;
   /**
    * This is the capacity every encoder passes to Buffer. A current record is one version
    * byte plus 41 field bytes, 42 in all, so it fits.
    */
   static final int BUFFER_SIZE = 44;
   public ByteRangeState emoteMirror;
   public ByteRangeState musicMirror;

   /**
    * Builds default tables the way initTables does, without its exception wrapper, and then links
    * option, interfaceState, syncSetting and membership. force replaces all 43 tables. forceRanges
    * alone replaces the six from overlayTable onward. With both false, only null tables are built.
    * Example: resetDefaults(false, true) on a fully built store replaces overlayTable,
    * overlayMirror, musicMirror, emoteMirror, pointsTable and notesTable, and keeps the other 37
    * objects.
    */
   void resetDefaults(boolean force, boolean forceRanges) {
      if(force || null == this.flagsTable) {
         this.flagsTable = new FrameTimer(this);
      }

      if(force || null == this.variableTable) {
         this.variableTable = new EntryStore(this);
      }

      if(force || this.statusTable == null) {
         this.statusTable = new SmallIntCounter(this);
      }

      // Takes variableTable's value, so this block must stay after the variableTable block, which
      // has already made that table non-null. With force false, an existing flagsMirror is kept
      // even if its value now differs.
      if(force || this.flagsMirror == null) {
         this.flagsMirror = new EntryStore(this.variableTable.getValue((short)-19931), this);
      }

      if(force || null == this.rightsTable) {
         this.rightsTable = new ModeSwitch(this);
      }

      if(force || null == this.hudTable) {
         this.hudTable = new FlagChecker(this);
      }

      if(force || null == this.routeTable) {
         this.routeTable = new StepCounter(this);
      }

      if(force || null == this.friendTable) {
         this.friendTable = new BoundedIntCounter(this);
      }

      if(force || null == this.soundTable) {
         this.soundTable = new IndexSlot(this);
      }

      if(force || this.skillTableA == null) {
         this.skillTableA = new CycleSlot(this);
      }

      if(force || this.prayerTable == null) {
         this.prayerTable = new TimeUtil(this);
      }

      if(force || this.ignoreTable == null) {
         this.ignoreTable = new PairSlot(this);
      }

      if(force || null == this.clanTable) {
         this.clanTable = new TriModeState(this);
      }

      if(force || null == this.skillTable) {
         this.skillTable = new ToggleHolder(this);
      }

      if(force || null == this.questTable) {
         this.questTable = new LevelSlot(this);
      }

      if(force || null == this.musicTable) {
         this.musicTable = new ClientSubsystem(this);
      }

      if(force || null == this.emoteTable) {
         this.emoteTable = new StateSlot(this);
      }

      if(force || null == this.bankTable) {
         this.bankTable = new LoginSettings(this);
      }

      if(force || this.equipmentMirror == null) {
         this.equipmentMirror = new SlotSet(this);
      }

      // Copies equipmentMirror's value, so the equipmentMirror block must come first; swapping
      // them would read equipmentMirror while it may still be null.
      if(force || null == this.equipmentTable) {
         this.equipmentTable = new SlotSet(this.equipmentMirror.getValue((byte)0), this);
      }

      if(force || this.shopTable == null) {
         this.shopTable = new RangeState(this);
      }

      if(force || this.petTable == null) {
         this.petTable = new BinarySwitch(this);
      }

      if(force || null == this.prayerTable2) {
         this.prayerTable2 = new ToggleSlot(this);
      }

      if(force || this.combatTable == null) {
         this.combatTable = new GroupSlot(this);
      }

      if(force || this.inventoryTable == null) {
         this.inventoryTable = new FlagState(this);
      }

      // Copies inventoryTable's value, so inventoryTable's block comes first. With force false, an
      // existing inventoryMirror is left as it is, which is how a value set earlier survives this
      // call.
      if(force || null == this.inventoryMirror) {
         this.inventoryMirror = new FlagState(this.inventoryTable.getValue(-1695932807), this);
      }

      if(force || this.magicTable == null) {
         this.magicTable = new TriStateSwitch(this);
      }

      if(force || null == this.runeTable) {
         this.runeTable = new RangeIntCounter(this);
      }

      // The same partner rule applies to runeMirror and runeTable.
      if(force || this.runeMirror == null) {
         this.runeMirror = new RangeIntCounter(this.runeTable.getValue(1763087246), this);
      }

      if(force || this.slayerTable == null) {
         this.slayerTable = new BitState(this);
      }

      if(force || null == this.farmingTable) {
         this.farmingTable = new LevelCounter(this);
      }

      if(force || this.hunterTable == null) {
         this.hunterTable = new WideIntCounter(this);
      }

      if(force || null == this.minigameTable) {
         this.minigameTable = new ModeHolder(this);
      }

      if(force || null == this.achievementTable) {
         this.achievementTable = new ModeState2(this);
      }

      if(force || null == this.collectionTable) {
         this.collectionTable = new BinaryState(this);
      }

      if(force || this.diaryTable == null) {
         this.diaryTable = new ValueHolder(this);
      }

      if(force || this.settingsTable == null) {
         this.settingsTable = new ShapeState(this);
      }

      // From here on, the condition also accepts forceRanges, so these six are replaced even when
      // they exist. Every block above depends only on force or on the table being null.
      if(force || forceRanges || this.overlayTable == null) {
         this.overlayTable = new ByteRangeState(this);
      }

      if(force || forceRanges || null == this.overlayMirror) {
         this.overlayMirror = new ByteRangeState(this);
      }

      if(force || forceRanges || null == this.musicMirror) {
         this.musicMirror = new ByteRangeState(this);
      }

      if(force || forceRanges || this.emoteMirror == null) {
         this.emoteMirror = new ByteRangeState(this);
      }

      if(force || forceRanges || null == this.pointsTable) {
         this.pointsTable = new ByteRangeState(this);
      }

      if(force || forceRanges || null == this.notesTable) {
         this.notesTable = new FlagSwitch(this);
      }

      // These four names are linked only here, not in linkNames. They point at whatever objects
      // this call left in place.
      this.option = this.runeMirror;
      this.interfaceState = this.slayerTable;
      this.syncSetting = this.bankTable;
      this.membership = this.prayerTable2;
   }

   /** The 0/1 option scripts read and set by this name: the rune mirror table, which no other name shares. */
   public RangeIntCounter option;
   /** The single-bit interface state scripts test with isSet: the slayer bit table. */
   public BitState interfaceState;
   /** The sync setting whose mode switches renderer sync: the login settings table. */
   public LoginSettings syncSetting;
   /** The toggle scripts test with isActive for membership: the second prayer toggle table. */
   public ToggleSlot membership;

   /**
    * Builds the state from a stored record. inventoryMirror is set from inventoryValue before
    * decoding starts. The current layout then overwrites it with a copy of inventoryTable, and a
    * legacy record that decodes without error leaves it as given. A null buffer, null data, a
    * record newer than FORMAT_VERSION or a failed legacy decode replaces it with a default.
    */
   public ConfigStore(Buffer buffer, Bits connection, int inventoryValue) {
      try {
         this.connection = connection;
         // clientInfo is final and built once. It takes ClientEnvironment's maxMemory and
         // processorCount, each multiplied by a fixed constant, plus whether os.arch contains
         // "arm" and whether the OS name starts with "win".
         this.clientInfo = new EnvFlags(ClientEnvironment.maxMemory * 1395754607, 462326179 * ClientEnvironment.processorCount, SystemProperties.osArch.indexOf("arm") != -1, SystemInfo.osName.startsWith("win"));
         // Set before decoding because the older-layout path never touches inventoryMirror, and
         // initTables(false, ...) keeps a non-null one. On that path inventoryValue is what
         // remains; a current-layout record overwrites it.
         this.inventoryMirror = new FlagState(inventoryValue, this);
         // decodeState leaves every table assigned whatever the buffer holds, a null buffer
         // included, unless it throws.
         this.decodeState(buffer, -186275655);
         // Must follow decoding. The aliases copy references, so linking earlier would leave them
         // null or pointing at replaced objects.
         this.linkNames();
      } catch (RuntimeException e) {
         // A RuntimeException from decoding is passed to ErrorReporter.wrap with this
         // constructor's tag and rethrown. The other wrapped methods here do the same with their
         // own tags.
         throw ErrorReporter.wrap(e, "ahy.<init>(" + ')');
      }
   }

   /**
    * Reads a record into the tables, choosing the layout from its first byte, and always ends by
    * checking every table. Example: a record starting with 30 takes the current branch and reads
    * every field gated at 30 or below. It skips statusTable (31), musicTable (33) and the version
    * 34 spare byte. initTables(false, true) then gives statusTable and musicTable defaults if they
    * are null, and resets the six range tables.
    */
   void decodeState(Buffer buffer, int dummy) {
      try {
         // A missing buffer, or a buffer without data, counts as no record: the else branch builds
         // every table from defaults.
         if(buffer != null && null != buffer.data) {
            // The version byte is unsigned, so it runs from 0 to 255, and the three branches below
            // cover every value.
            int version = buffer.readUnsignedByte(275397242);
            // versions before 23 use the legacy layout
            if(version < FORMAT_VERSION_MIN) {
               try {
                  // Older layouts lack many current tables. Those stay as they were until the
                  // initTables call below.
                  this.decodeVersioned(buffer, version, (byte)1);
               } catch (Exception ex) {
                  // A throw part way leaves some tables from the record and some not. Rebuilding
                  // all of them with defaults means no record values are mixed with old ones.
                  this.initTables(true, true, 612662815);
               }

               // Runs after success and after failure alike. It builds only tables still null,
               // deriving the mirrors from their partners. Because forceRanges is true, it also
               // replaces overlayTable, overlayMirror, musicMirror, emoteMirror, pointsTable and
               // notesTable, so the values decodeVersioned read for those six are not kept.
               // Example: a version 10 record never reaches slayerTable (11), so in a new store
               // that table is built here with its default.
               this.initTables(false, true, 329876426);
            } else if(version > FORMAT_VERSION) {
               // Too new to read. Nothing past the version byte is used, and every table gets its
               // default.
               this.initTables(true, true, 643216245);
            } else {
               // Versions 23 to 34 read fields in the fixed order the encoders write them. A field
               // added at version N is read only when version is at least N, so older records
               // simply lack it and no bytes shift.
               if(version >= 29) {
                  this.flagsTable = new FrameTimer(buffer.readUnsignedByte(275397242), this);
               }

               // variableTable is in every current record and is read before flagsMirror copies
               // it.
               this.variableTable = new EntryStore(buffer.readUnsignedByte(275397242), this);
               if(version >= 31) {
                  this.statusTable = new SmallIntCounter(buffer.readUnsignedByte(275397242), this);
               }

               // flagsMirror is not stored; it starts equal to the variableTable value just read.
               this.flagsMirror = new EntryStore(this.variableTable.getValue((short)-13966), this);
               this.rightsTable = new ModeSwitch(buffer.readUnsignedByte(275397242), this);
               this.hudTable = new FlagChecker(buffer.readUnsignedByte(275397242), this);
               this.routeTable = new StepCounter(buffer.readUnsignedByte(275397242), this);
               if(version >= 27) {
                  this.friendTable = new BoundedIntCounter(buffer.readUnsignedByte(275397242), this);
               }

               this.soundTable = new IndexSlot(buffer.readUnsignedByte(275397242), this);
               this.skillTableA = new CycleSlot(buffer.readUnsignedByte(275397242), this);
               this.prayerTable = new TimeUtil(buffer.readUnsignedByte(275397242), this);
               this.ignoreTable = new PairSlot(buffer.readUnsignedByte(275397242), this);
               this.clanTable = new TriModeState(buffer.readUnsignedByte(275397242), this);
               this.skillTable = new ToggleHolder(buffer.readUnsignedByte(275397242), this);
               this.questTable = new LevelSlot(buffer.readUnsignedByte(275397242), this);
               if(version >= 33) {
                  this.musicTable = new ClientSubsystem(buffer.readUnsignedByte(275397242), this);
               }

               if(version >= 34) {
                  // A version 34 record has a byte here that no table keeps; reading it keeps the
                  // following fields in place. The encoders write 0 into it.
                  buffer.readUnsignedByte(275397242);
               }

               if(version >= 24) {
                  this.emoteTable = new StateSlot(buffer.readUnsignedByte(275397242), this);
               }

               this.bankTable = new LoginSettings(buffer.readUnsignedByte(275397242), this);
               this.equipmentMirror = new SlotSet(buffer.readUnsignedByte(275397242), this);
               // equipmentTable starts equal to the stored equipmentMirror value.
               this.equipmentTable = new SlotSet(this.equipmentMirror.getValue((byte)0), this);
               this.shopTable = new RangeState(buffer.readUnsignedByte(275397242), this);
               if(version >= 25) {
                  this.petTable = new BinarySwitch(buffer.readUnsignedByte(275397242), this);
               }

               this.prayerTable2 = new ToggleSlot(buffer.readUnsignedByte(275397242), this);
               // Records of version 25 or older hold data at this point that no table keeps. The
               // read position is moved past it instead of reading it.
               if(version <= 25) {
                  buffer.position += 273987609;
               }

               this.combatTable = new GroupSlot(buffer.readUnsignedByte(275397242), this);
               this.inventoryTable = new FlagState(buffer.readUnsignedByte(275397242), this);
               // Replaces whatever inventoryMirror held, including the value the buffer
               // constructor set, with a copy of inventoryTable.
               this.inventoryMirror = new FlagState(this.inventoryTable.getValue(-324575077), this);
               // A byte no table keeps, present in every current-layout version; the encoders
               // write 0 here.
               buffer.readUnsignedByte(275397242);
               this.magicTable = new TriStateSwitch(buffer.readUnsignedByte(275397242), this);
               this.runeTable = new RangeIntCounter(buffer.readUnsignedByte(275397242), this);
               // runeMirror starts equal to runeTable.
               this.runeMirror = new RangeIntCounter(this.runeTable.getValue(1029973187), this);
               this.slayerTable = new BitState(buffer.readUnsignedByte(275397242), this);
               this.farmingTable = new LevelCounter(buffer.readUnsignedByte(275397242), this);
               this.hunterTable = new WideIntCounter(buffer.readUnsignedByte(275397242), this);
               this.minigameTable = new ModeHolder(buffer.readUnsignedByte(275397242), this);
               this.achievementTable = new ModeState2(buffer.readUnsignedByte(275397242), this);
               if(version >= 26) {
                  this.collectionTable = new BinaryState(buffer.readUnsignedByte(275397242), this);
               }

               if(version >= 28) {
                  this.diaryTable = new ValueHolder(buffer.readUnsignedByte(275397242), this);
               }

               if(version >= 30) {
                  this.settingsTable = new ShapeState(buffer.readUnsignedByte(275397242), this);
               }

               // The six range tables are in every current record, but initTables below replaces
               // them for versions below 32.
               this.overlayTable = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
               this.overlayMirror = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
               this.musicMirror = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
               this.emoteMirror = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
               this.pointsTable = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
               this.notesTable = new FlagSwitch(buffer.readUnsignedByte(275397242), this);
               // Builds defaults for tables this version lacked and keeps those just read; for
               // versions below 32 it also forces the six range tables. Example: for version 33
               // every table was just read and 33 < 32 is false, so this call changes nothing. For
               // version 31 it builds musicTable's default if needed and replaces the six range
               // tables.
               this.initTables(false, version < 32, 491293545);
            }
         } else {
            this.initTables(true, true, 1330077351);
         }

         // Shared by all four branches. It relies on the initTables call each branch made, which
         // leaves no table null.
         this.resetTables((byte)-64);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "ahy.y(" + ')');
      }
   }

   public Bits getConnection() {
      return this.connection;
   }

   /**
    * Reads the older record layout, versions 0 to 22, in the same order as decodeVersioned and
    * decodeStateV4, without an exception wrapper. It sets only the tables that layout holds and
    * leaves the rest for initTables. The caller must already have read the version byte.
    */
   void decodeLegacyState(Buffer buffer, int version) {
      this.hudTable = new FlagChecker(buffer.readUnsignedByte(275397242), this);
      // Data here is passed over by moving the read position; no table takes it.
      buffer.position += 273987609;
      // The stored value is one less than the table's: a stored 0 becomes 1, and a stored 2
      // becomes 3.
      this.equipmentMirror = new SlotSet(buffer.readUnsignedByte(275397242) + 1, this);
      this.ignoreTable = new PairSlot(buffer.readUnsignedByte(275397242), this);
      buffer.position += 273987609;
      this.clanTable = new TriModeState(buffer.readUnsignedByte(275397242), this);
      this.soundTable = new IndexSlot(buffer.readUnsignedByte(275397242), this);
      // A byte no table keeps, read only to advance.
      buffer.readUnsignedByte(275397242);
      this.prayerTable2 = new ToggleSlot(buffer.readUnsignedByte(275397242), this);
      // Versions 17 and later store two candidates for questTable, and the larger wins: stored 3
      // and 5 give 5. Earlier versions store only the first, which is compared against 0 and so is
      // used as stored.
      int firstValue = buffer.readUnsignedByte(275397242);
      int secondValue = 0;
      if(version >= 17) {
         secondValue = buffer.readUnsignedByte(275397242);
      }

      this.questTable = new LevelSlot(firstValue > secondValue?firstValue:secondValue, this);
      // Both flags start true, and the table takes 1 when either is true. Below version 17
      // secondFlag is never read and stays true, so the table is 1 whatever the bytes say. Only a
      // record of version 17 or later with neither byte equal to 1 gives 0.
      boolean firstFlag = true;
      boolean secondFlag = true;
      if(version >= 2) {
         firstFlag = buffer.readUnsignedByte(275397242) == 1;
         if(version >= 17) {
            secondFlag = buffer.readUnsignedByte(275397242) == 1;
         }
      } else {
         // Versions 0 and 1 hold firstFlag followed by a byte that is dropped, two bytes in all;
         // versions 2 to 16 hold just one.
         firstFlag = buffer.readUnsignedByte(275397242) == 1;
         buffer.readUnsignedByte(275397242);
      }

      this.skillTable = new ToggleHolder((firstFlag | secondFlag) ? 1 : 0, this);
      this.magicTable = new TriStateSwitch(buffer.readUnsignedByte(275397242), this);
      this.skillTableA = new CycleSlot(buffer.readUnsignedByte(275397242), this);
      this.variableTable = new EntryStore(buffer.readUnsignedByte(275397242), this);
      this.notesTable = new FlagSwitch(buffer.readUnsignedByte(275397242), this);
      this.overlayTable = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
      if(version >= 20) {
         this.musicMirror = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
      } else {
         // Before version 20 this table was not stored, so it starts as a copy of overlayTable.
         this.musicMirror = new ByteRangeState(this.overlayTable.getValue(-1365649457), this);
      }

      this.emoteMirror = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
      this.overlayMirror = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
      if(version >= 21) {
         this.pointsTable = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
      } else {
         // Before version 21, pointsTable starts as a copy of emoteMirror.
         this.pointsTable = new ByteRangeState(this.emoteMirror.getValue(790927162), this);
      }

      if(version >= 1) {
         // From version 1 on, two ints are read here and not kept.
         buffer.readInt(636202654);
         buffer.readInt(837895656);
      }

      if(version >= 3 && version < 6) {
         // Only versions 3, 4 and 5 carry this byte.
         buffer.readUnsignedByte(275397242);
      }

      if(version >= 4) {
         this.bankTable = new LoginSettings(buffer.readUnsignedByte(275397242), this);
      }

      // Every older version has a short here, read and dropped.
      buffer.readShort((short)255);
      if(version >= 6) {
         this.runeTable = new RangeIntCounter(buffer.readUnsignedByte(275397242), this);
      }

      if(version >= 7) {
         this.achievementTable = new ModeState2(buffer.readUnsignedByte(275397242), this);
      }

      if(version >= 8) {
         // From version 8 on, one more byte is read and dropped.
         buffer.readUnsignedByte(275397242);
      }

      // Each remaining field exists only from the version in its test. These checks must stay in
      // this order, because it is the byte order of the record.
      if(version >= 9) {
         this.routeTable = new StepCounter(buffer.readUnsignedByte(275397242), this);
      }

      if(version >= 10) {
         this.rightsTable = new ModeSwitch(buffer.readUnsignedByte(275397242), this);
      }

      if(version >= 11) {
         this.slayerTable = new BitState(buffer.readUnsignedByte(275397242), this);
      }

      if(version >= 12) {
         // clanTable was already read near the start; from version 12 on, this second value
         // replaces it.
         this.clanTable = new TriModeState(buffer.readUnsignedByte(275397242), this);
      }

      if(version >= 13) {
         this.prayerTable = new TimeUtil(buffer.readUnsignedByte(275397242), this);
      }

      if(version >= 14) {
         this.inventoryTable = new FlagState(buffer.readUnsignedByte(275397242), this);
      }

      if(version >= 15) {
         this.hunterTable = new WideIntCounter(buffer.readUnsignedByte(275397242), this);
      }

      if(version >= 16) {
         this.combatTable = new GroupSlot(buffer.readUnsignedByte(275397242), this);
      }

      if(version >= 18) {
         this.farmingTable = new LevelCounter(buffer.readUnsignedByte(275397242), this);
      }

      if(version >= 19) {
         this.shopTable = new RangeState(buffer.readUnsignedByte(275397242), this);
      }

      if(version >= 22) {
         this.minigameTable = new ModeHolder(buffer.readUnsignedByte(275397242), this);
      }

   }

   /**
    * Writes the current layout as version FORMAT_VERSION. The write order must match the decoders' current
    * branch byte for byte, and the two literal zeros fill the spare positions the decoders drop.
    * flagsMirror, equipmentTable, inventoryMirror and runeMirror are not written, because they are
    * rebuilt from their partner tables on read.
    */
   public Buffer encodePreferences(int dummy) {
      try {
         Buffer buffer = new Buffer(BUFFER_SIZE);
         buffer.writeByte(FORMAT_VERSION, 402922178);
         // flagsTable goes first because the decoder reads it first for version 29 and later,
         // which includes the 34 written above.
         buffer.writeByte(this.flagsTable.getValue((byte)-74), -156963350);
         buffer.writeByte(this.variableTable.getValue((short)-1978), 707834460);
         // statusTable, which the decoder reads from version 31 on.
         buffer.writeByte(this.statusTable.getValue(1313619321), 2082718355);
         buffer.writeByte(this.rightsTable.getValue(-1422150725), -148484288);
         buffer.writeByte(this.hudTable.getValue(275375519), 752695775);
         buffer.writeByte(this.routeTable.getValue((byte)64), 176523730);
         buffer.writeByte(this.friendTable.getValue(1935093737), 1481659799);
         buffer.writeByte(this.soundTable.getValue(1739960030), 316564186);
         buffer.writeByte(this.skillTableA.getValue(-180228609), 221654229);
         buffer.writeByte(this.prayerTable.getValue((byte)9), 685749085);
         buffer.writeByte(this.ignoreTable.getValue(1081221189), 1241779754);
         buffer.writeByte(this.clanTable.getValue(-1917033684), 1325825041);
         buffer.writeByte(this.skillTable.getValue(1317775567), 230744244);
         buffer.writeByte(this.questTable.getValue(348459169), -167451413);
         // musicTable, followed by a 0 in the slot that only version 34 records have.
         buffer.writeByte(this.musicTable.getValue((byte)0), 747247771);
         buffer.writeByte(0, 715948181);
         buffer.writeByte(this.emoteTable.getValue((short)195), 1334347018);
         buffer.writeByte(this.bankTable.getValue(-1872653846), 1813239759);
         // equipmentMirror's value is written as it is; only the older layout stored it one lower.
         buffer.writeByte(this.equipmentMirror.getValue((byte)0), -42641452);
         buffer.writeByte(this.shopTable.getValue(912198913), 1968175019);
         buffer.writeByte(this.petTable.getValue(1268435149), 1205232970);
         buffer.writeByte(this.prayerTable2.getValue((byte)-12), -241886390);
         buffer.writeByte(this.combatTable.getValue(1082362825), -316604639);
         buffer.writeByte(this.inventoryTable.getValue(185193522), 2013920314);
         // The 0 in the slot the decoder reads and drops after inventoryTable.
         buffer.writeByte(0, 1034375287);
         buffer.writeByte(this.magicTable.getValue(-1114169844), -236412690);
         buffer.writeByte(this.runeTable.getValue(1848474582), 738540177);
         buffer.writeByte(this.slayerTable.getValue((byte)0), 1348271897);
         buffer.writeByte(this.farmingTable.getValue((byte)41), 1030850367);
         buffer.writeByte(this.hunterTable.getValue(-721674119), 414551817);
         buffer.writeByte(this.minigameTable.getValue(16711935), 1492291952);
         buffer.writeByte(this.achievementTable.getValue(1320764406), 1188241392);
         buffer.writeByte(this.collectionTable.getValue(269693005), -408776106);
         buffer.writeByte(this.diaryTable.getValue(-65535), -114239957);
         buffer.writeByte(this.settingsTable.getValue(1549412372), -405367266);
         // The six range tables end the record in the decoder's order: overlayTable,
         // overlayMirror, musicMirror, emoteMirror, pointsTable, notesTable.
         buffer.writeByte(this.overlayTable.getValue(-1526394811), 1570330540);
         buffer.writeByte(this.overlayMirror.getValue(545160004), 965150208);
         buffer.writeByte(this.musicMirror.getValue(59972463), 1543071153);
         buffer.writeByte(this.emoteMirror.getValue(1340686646), 2105467974);
         buffer.writeByte(this.pointsTable.getValue(826333076), 1413473407);
         buffer.writeByte(this.notesTable.getValue(-2103014973), 1739774237);
         return buffer;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "ahy.k(" + ')');
      }
   }

   /**
    * Calls one check method on every table, in the same order and with the same methods as
    * resetTables, without the exception wrapper. Every table must be non-null; otherwise it throws
    * NullPointerException part way, with the tables before that point checked and the rest not.
    */
   void resetAll() {
      this.flagsTable.validate(1728325149);
      this.variableTable.validate(-767002947);
      this.statusTable.validate((byte)32);
      // Each mirror is checked after its partner: flagsMirror here, and equipmentTable,
      // inventoryMirror and runeMirror further down.
      this.flagsMirror.validate(1134782396);
      this.rightsTable.validate(-660591919);
      this.hudTable.validate((byte)4);
      this.routeTable.validate((byte)19);
      this.friendTable.clampToGlobalLimitsIndexed(-12748159);
      this.soundTable.validate(767564870);
      this.skillTableA.clampState(-784100711);
      this.prayerTable.validate(-1689054078);
      this.ignoreTable.validate(682982863);
      this.clanTable.refreshState(-1824550850);
      this.skillTable.validate(-1836317373);
      this.questTable.validate(-676766632);
      this.musicTable.validate(-676914412);
      this.emoteTable.validate(1709526468);
      this.bankTable.normalizeModeB((byte)10);
      this.equipmentMirror.validate((byte)-1);
      this.equipmentTable.validate((byte)-1);
      this.shopTable.refreshState(1166131553);
      this.petTable.clampValue(609676417);
      this.prayerTable2.normalizeState(-1891584438);
      this.combatTable.validate(-1926588582);
      this.inventoryTable.clampState(1086458712);
      this.inventoryMirror.clampState(1759034509);
      this.magicTable.clampValue((byte)24);
      this.runeTable.clampToRange(603371468);
      this.runeMirror.clampToRange(1678401502);
      this.slayerTable.validateBit((byte)-1);
      this.farmingTable.validate(1686900819);
      this.hunterTable.validate(777427455);
      this.minigameTable.validate(-1297065384);
      this.achievementTable.refreshState(-2015882126);
      this.collectionTable.validateState(-1825966605);
      this.diaryTable.validate((byte)-22);
      this.settingsTable.validate(609371048);
      this.overlayTable.refreshValue(1830242595);
      this.overlayMirror.refreshValue(-955291182);
      this.musicMirror.refreshValue(-1256457111);
      this.emoteMirror.refreshValue(1063127281);
      this.pointsTable.refreshValue(-1580923864);
      this.notesTable.clampValue((byte)1);
   }

   /**
    * Changes one FlagState through setReadyAt, then checks all tables, not only the one changed.
    */
   public void applyToggle(FlagState state, boolean enabled, int dummy) {
      try {
         state.setReadyAt(enabled, 2110536882);
         this.resetTables((byte)-28);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "ahy.o(" + ')');
      }
   }

   /**
    * The check pass that every full decode and every setter here ends with. It reaches all 43
    * tables, so a table left null throws NullPointerException; the decode paths prevent that by
    * calling initTables first.
    */
   void resetTables(byte dummy) {
      try {
         this.flagsTable.validate(276963235);
         this.variableTable.validate(-471723870);
         this.statusTable.validate((byte)32);
         this.flagsMirror.validate(-86005923);
         this.rightsTable.validate(552687809);
         this.hudTable.validate((byte)29);
         this.routeTable.validate((byte)-21);
         // friendTable is checked through clampToGlobalLimitsIndexed. The check method's name is
         // set by each table's class; each table still gets exactly one call.
         this.friendTable.clampToGlobalLimitsIndexed(-12748159);
         this.soundTable.validate(767564870);
         this.skillTableA.clampState(-784100711);
         this.prayerTable.validate(-1793547555);
         this.ignoreTable.validate(1580131851);
         this.clanTable.refreshState(-2051074406);
         this.skillTable.validate(-1973645822);
         this.questTable.validate(-1585254228);
         this.musicTable.validate(-676914412);
         this.emoteTable.validate(1738337845);
         this.bankTable.normalizeModeB((byte)117);
         this.equipmentMirror.validate((byte)-1);
         this.equipmentTable.validate((byte)-1);
         this.shopTable.refreshState(-715184999);
         this.petTable.clampValue(1390838089);
         this.prayerTable2.normalizeState(-1891584438);
         this.combatTable.validate(-1926588582);
         this.inventoryTable.clampState(949973267);
         this.inventoryMirror.clampState(1072764023);
         this.magicTable.clampValue((byte)3);
         this.runeTable.clampToRange(608833913);
         this.runeMirror.clampToRange(1863147332);
         this.slayerTable.validateBit((byte)-1);
         this.farmingTable.validate(1419367132);
         this.hunterTable.validate(777427455);
         this.minigameTable.validate(-1297065384);
         this.achievementTable.refreshState(-248484389);
         this.collectionTable.validateState(-2034762294);
         this.diaryTable.validate((byte)60);
         this.settingsTable.validate(-587691459);
         this.overlayTable.refreshValue(1323743715);
         this.overlayMirror.refreshValue(-1490413964);
         this.musicMirror.refreshValue(1974055394);
         this.emoteMirror.refreshValue(159885654);
         this.pointsTable.refreshValue(699554567);
         this.notesTable.clampValue((byte)1);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "ahy.u(" + ')');
      }
   }

   /**
    * Passes the value and the operand to the operand's verifyE, then checks every table. setValue,
    * setOption, set and writeShort do the same; of these, only setValue wraps exceptions.
    */
   public void writeValue(ScriptOperand operand, int value) {
      operand.verifyE(value, (short)1000);
      this.resetTables((byte)-124);
   }

   /**
    * clientInfo is final and set once per constructor, so all five accessors return the same
    * object.
    */
   public EnvFlags getClientInfo(byte dummy) {
      try {
         return this.clientInfo;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "ahy.m(" + ')');
      }
   }

   /**
    * Reads a record exactly as decodeState does, branch for branch and field for field, without
    * the exception wrapper. decodeState, decodeStateV2 and decodeState2 are the other copies. All
    * four must change together, and with the three encoders, whenever a field is added.
    */
   void decodeStateBody(Buffer buffer) {
      if(buffer != null && null != buffer.data) {
         int version = buffer.readUnsignedByte(275397242);
         if(version < FORMAT_VERSION_MIN) {
            try {
               this.decodeVersioned(buffer, version, (byte)1);
            } catch (Exception ex) {
               this.initTables(true, true, -173312870);
            }

            // As in decodeState, this runs after both outcomes of the older-layout read and
            // discards the six range values that read produced.
            this.initTables(false, true, -1827180201);
         } else if(version > FORMAT_VERSION) {
            this.initTables(true, true, -1876985499);
         } else {
            if(version >= 29) {
               this.flagsTable = new FrameTimer(buffer.readUnsignedByte(275397242), this);
            }

            this.variableTable = new EntryStore(buffer.readUnsignedByte(275397242), this);
            if(version >= 31) {
               this.statusTable = new SmallIntCounter(buffer.readUnsignedByte(275397242), this);
            }

            this.flagsMirror = new EntryStore(this.variableTable.getValue((short)295), this);
            this.rightsTable = new ModeSwitch(buffer.readUnsignedByte(275397242), this);
            this.hudTable = new FlagChecker(buffer.readUnsignedByte(275397242), this);
            this.routeTable = new StepCounter(buffer.readUnsignedByte(275397242), this);
            if(version >= 27) {
               this.friendTable = new BoundedIntCounter(buffer.readUnsignedByte(275397242), this);
            }

            this.soundTable = new IndexSlot(buffer.readUnsignedByte(275397242), this);
            this.skillTableA = new CycleSlot(buffer.readUnsignedByte(275397242), this);
            this.prayerTable = new TimeUtil(buffer.readUnsignedByte(275397242), this);
            this.ignoreTable = new PairSlot(buffer.readUnsignedByte(275397242), this);
            this.clanTable = new TriModeState(buffer.readUnsignedByte(275397242), this);
            this.skillTable = new ToggleHolder(buffer.readUnsignedByte(275397242), this);
            this.questTable = new LevelSlot(buffer.readUnsignedByte(275397242), this);
            if(version >= 33) {
               this.musicTable = new ClientSubsystem(buffer.readUnsignedByte(275397242), this);
            }

            if(version >= 34) {
               buffer.readUnsignedByte(275397242);
            }

            if(version >= 24) {
               this.emoteTable = new StateSlot(buffer.readUnsignedByte(275397242), this);
            }

            this.bankTable = new LoginSettings(buffer.readUnsignedByte(275397242), this);
            this.equipmentMirror = new SlotSet(buffer.readUnsignedByte(275397242), this);
            this.equipmentTable = new SlotSet(this.equipmentMirror.getValue((byte)0), this);
            this.shopTable = new RangeState(buffer.readUnsignedByte(275397242), this);
            if(version >= 25) {
               this.petTable = new BinarySwitch(buffer.readUnsignedByte(275397242), this);
            }

            this.prayerTable2 = new ToggleSlot(buffer.readUnsignedByte(275397242), this);
            if(version <= 25) {
               buffer.position += 273987609;
            }

            this.combatTable = new GroupSlot(buffer.readUnsignedByte(275397242), this);
            this.inventoryTable = new FlagState(buffer.readUnsignedByte(275397242), this);
            // Here too the copy overwrites any inventoryMirror already set.
            this.inventoryMirror = new FlagState(this.inventoryTable.getValue(-1650561806), this);
            buffer.readUnsignedByte(275397242);
            this.magicTable = new TriStateSwitch(buffer.readUnsignedByte(275397242), this);
            this.runeTable = new RangeIntCounter(buffer.readUnsignedByte(275397242), this);
            this.runeMirror = new RangeIntCounter(this.runeTable.getValue(1119570271), this);
            this.slayerTable = new BitState(buffer.readUnsignedByte(275397242), this);
            this.farmingTable = new LevelCounter(buffer.readUnsignedByte(275397242), this);
            this.hunterTable = new WideIntCounter(buffer.readUnsignedByte(275397242), this);
            this.minigameTable = new ModeHolder(buffer.readUnsignedByte(275397242), this);
            this.achievementTable = new ModeState2(buffer.readUnsignedByte(275397242), this);
            if(version >= 26) {
               this.collectionTable = new BinaryState(buffer.readUnsignedByte(275397242), this);
            }

            if(version >= 28) {
               this.diaryTable = new ValueHolder(buffer.readUnsignedByte(275397242), this);
            }

            if(version >= 30) {
               this.settingsTable = new ShapeState(buffer.readUnsignedByte(275397242), this);
            }

            this.overlayTable = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
            this.overlayMirror = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
            this.musicMirror = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
            this.emoteMirror = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
            this.pointsTable = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
            this.notesTable = new FlagSwitch(buffer.readUnsignedByte(275397242), this);
            this.initTables(false, version < 32, -1159164087);
         }
      } else {
         this.initTables(true, true, 376867765);
      }

      // Checks every table, whichever branch ran.
      this.resetTables((byte)-90);
   }

   /**
    * The wrapped form of writeValue; setOption and set forward to it with the same arguments.
    */
   public void setValue(ScriptOperand operand, int value, int dummy) {
      try {
         operand.verifyE(value, (short)1000);
         this.resetTables((byte)-103);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "ahy.d(" + ')');
      }
   }

   /** Same as setValue. */
   public void setOption(ScriptOperand operand, int value, int dummy) {
      this.setValue(operand, value, dummy);
   }

   /** Same as setValue. */
   public void set(ScriptOperand operand, int value, int dummy) {
      this.setValue(operand, value, dummy);
   }

   /**
    * A further copy of decodeState's reading, without the wrapper. Keep it field for field with
    * the other three.
    */
   void decodeStateV2(Buffer buffer) {
      if(buffer != null && null != buffer.data) {
         int version = buffer.readUnsignedByte(275397242);
         if(version < FORMAT_VERSION_MIN) {
            try {
               this.decodeVersioned(buffer, version, (byte)1);
            } catch (Exception ex) {
               this.initTables(true, true, 1342948941);
            }

            this.initTables(false, true, 862515136);
         } else if(version > FORMAT_VERSION) {
            // Version 35 or more: defaults only.
            this.initTables(true, true, 2051757317);
         } else {
            if(version >= 29) {
               this.flagsTable = new FrameTimer(buffer.readUnsignedByte(275397242), this);
            }

            this.variableTable = new EntryStore(buffer.readUnsignedByte(275397242), this);
            if(version >= 31) {
               this.statusTable = new SmallIntCounter(buffer.readUnsignedByte(275397242), this);
            }

            this.flagsMirror = new EntryStore(this.variableTable.getValue((short)-22443), this);
            this.rightsTable = new ModeSwitch(buffer.readUnsignedByte(275397242), this);
            this.hudTable = new FlagChecker(buffer.readUnsignedByte(275397242), this);
            this.routeTable = new StepCounter(buffer.readUnsignedByte(275397242), this);
            if(version >= 27) {
               this.friendTable = new BoundedIntCounter(buffer.readUnsignedByte(275397242), this);
            }

            this.soundTable = new IndexSlot(buffer.readUnsignedByte(275397242), this);
            this.skillTableA = new CycleSlot(buffer.readUnsignedByte(275397242), this);
            this.prayerTable = new TimeUtil(buffer.readUnsignedByte(275397242), this);
            this.ignoreTable = new PairSlot(buffer.readUnsignedByte(275397242), this);
            this.clanTable = new TriModeState(buffer.readUnsignedByte(275397242), this);
            this.skillTable = new ToggleHolder(buffer.readUnsignedByte(275397242), this);
            this.questTable = new LevelSlot(buffer.readUnsignedByte(275397242), this);
            if(version >= 33) {
               this.musicTable = new ClientSubsystem(buffer.readUnsignedByte(275397242), this);
            }

            if(version >= 34) {
               buffer.readUnsignedByte(275397242);
            }

            if(version >= 24) {
               this.emoteTable = new StateSlot(buffer.readUnsignedByte(275397242), this);
            }

            this.bankTable = new LoginSettings(buffer.readUnsignedByte(275397242), this);
            this.equipmentMirror = new SlotSet(buffer.readUnsignedByte(275397242), this);
            this.equipmentTable = new SlotSet(this.equipmentMirror.getValue((byte)0), this);
            this.shopTable = new RangeState(buffer.readUnsignedByte(275397242), this);
            if(version >= 25) {
               this.petTable = new BinarySwitch(buffer.readUnsignedByte(275397242), this);
            }

            this.prayerTable2 = new ToggleSlot(buffer.readUnsignedByte(275397242), this);
            if(version <= 25) {
               buffer.position += 273987609;
            }

            this.combatTable = new GroupSlot(buffer.readUnsignedByte(275397242), this);
            this.inventoryTable = new FlagState(buffer.readUnsignedByte(275397242), this);
            this.inventoryMirror = new FlagState(this.inventoryTable.getValue(-1400142605), this);
            buffer.readUnsignedByte(275397242);
            this.magicTable = new TriStateSwitch(buffer.readUnsignedByte(275397242), this);
            this.runeTable = new RangeIntCounter(buffer.readUnsignedByte(275397242), this);
            this.runeMirror = new RangeIntCounter(this.runeTable.getValue(1025909587), this);
            this.slayerTable = new BitState(buffer.readUnsignedByte(275397242), this);
            this.farmingTable = new LevelCounter(buffer.readUnsignedByte(275397242), this);
            this.hunterTable = new WideIntCounter(buffer.readUnsignedByte(275397242), this);
            this.minigameTable = new ModeHolder(buffer.readUnsignedByte(275397242), this);
            this.achievementTable = new ModeState2(buffer.readUnsignedByte(275397242), this);
            if(version >= 26) {
               this.collectionTable = new BinaryState(buffer.readUnsignedByte(275397242), this);
            }

            if(version >= 28) {
               this.diaryTable = new ValueHolder(buffer.readUnsignedByte(275397242), this);
            }

            if(version >= 30) {
               this.settingsTable = new ShapeState(buffer.readUnsignedByte(275397242), this);
            }

            this.overlayTable = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
            this.overlayMirror = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
            this.musicMirror = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
            this.emoteMirror = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
            this.pointsTable = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
            this.notesTable = new FlagSwitch(buffer.readUnsignedByte(275397242), this);
            // Example: version 32 passes forceRanges false, so the six range tables keep the
            // values just read; version 31 passes true and they are replaced.
            this.initTables(false, version < 32, 1213352300);
         }
      } else {
         this.initTables(true, true, -111030816);
      }

      this.resetTables((byte)-96);
   }

   /**
    * Returns the final connection, the same object as the other four getters.
    */
   public Bits getConnectionAt() {
      return this.connection;
   }

   /**
    * Returns the final clientInfo.
    */
   public EnvFlags getCurrentClientInfo() {
      return this.clientInfo;
   }

   /**
    * Reads the older layout exactly as decodeVersioned does, without the wrapper. Tables this
    * layout lacks are left untouched for initTables to build.
    */
   void decodeStateV4(Buffer buffer, int version) {
      this.hudTable = new FlagChecker(buffer.readUnsignedByte(275397242), this);
      buffer.position += 273987609;
      // Stored one lower than the value kept, as in decodeLegacyState.
      this.equipmentMirror = new SlotSet(buffer.readUnsignedByte(275397242) + 1, this);
      this.ignoreTable = new PairSlot(buffer.readUnsignedByte(275397242), this);
      buffer.position += 273987609;
      this.clanTable = new TriModeState(buffer.readUnsignedByte(275397242), this);
      this.soundTable = new IndexSlot(buffer.readUnsignedByte(275397242), this);
      buffer.readUnsignedByte(275397242);
      this.prayerTable2 = new ToggleSlot(buffer.readUnsignedByte(275397242), this);
      int firstValue = buffer.readUnsignedByte(275397242);
      int secondValue = 0;
      if(version >= 17) {
         secondValue = buffer.readUnsignedByte(275397242);
      }

      // The larger of the two stored values, or the first when only one is stored.
      this.questTable = new LevelSlot(firstValue > secondValue?firstValue:secondValue, this);
      boolean firstFlag = true;
      boolean secondFlag = true;
      if(version >= 2) {
         firstFlag = buffer.readUnsignedByte(275397242) == 1;
         if(version >= 17) {
            secondFlag = buffer.readUnsignedByte(275397242) == 1;
         }
      } else {
         firstFlag = buffer.readUnsignedByte(275397242) == 1;
         buffer.readUnsignedByte(275397242);
      }

      // 1 unless a record of version 17 or later gives neither flag as 1.
      this.skillTable = new ToggleHolder((firstFlag | secondFlag) ? 1 : 0, this);
      this.magicTable = new TriStateSwitch(buffer.readUnsignedByte(275397242), this);
      this.skillTableA = new CycleSlot(buffer.readUnsignedByte(275397242), this);
      this.variableTable = new EntryStore(buffer.readUnsignedByte(275397242), this);
      this.notesTable = new FlagSwitch(buffer.readUnsignedByte(275397242), this);
      this.overlayTable = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
      if(version >= 20) {
         this.musicMirror = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
      } else {
         // A copy of overlayTable before version 20.
         this.musicMirror = new ByteRangeState(this.overlayTable.getValue(-821621157), this);
      }

      this.emoteMirror = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
      this.overlayMirror = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
      if(version >= 21) {
         this.pointsTable = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
      } else {
         this.pointsTable = new ByteRangeState(this.emoteMirror.getValue(-1545658196), this);
      }

      if(version >= 1) {
         buffer.readInt(1438335315);
         buffer.readInt(530184885);
      }

      if(version >= 3 && version < 6) {
         buffer.readUnsignedByte(275397242);
      }

      if(version >= 4) {
         this.bankTable = new LoginSettings(buffer.readUnsignedByte(275397242), this);
      }

      // A dropped short, present in every older version.
      buffer.readShort((short)255);
      if(version >= 6) {
         this.runeTable = new RangeIntCounter(buffer.readUnsignedByte(275397242), this);
      }

      if(version >= 7) {
         this.achievementTable = new ModeState2(buffer.readUnsignedByte(275397242), this);
      }

      if(version >= 8) {
         buffer.readUnsignedByte(275397242);
      }

      if(version >= 9) {
         this.routeTable = new StepCounter(buffer.readUnsignedByte(275397242), this);
      }

      if(version >= 10) {
         this.rightsTable = new ModeSwitch(buffer.readUnsignedByte(275397242), this);
      }

      if(version >= 11) {
         this.slayerTable = new BitState(buffer.readUnsignedByte(275397242), this);
      }

      if(version >= 12) {
         this.clanTable = new TriModeState(buffer.readUnsignedByte(275397242), this);
      }

      if(version >= 13) {
         this.prayerTable = new TimeUtil(buffer.readUnsignedByte(275397242), this);
      }

      if(version >= 14) {
         this.inventoryTable = new FlagState(buffer.readUnsignedByte(275397242), this);
      }

      if(version >= 15) {
         this.hunterTable = new WideIntCounter(buffer.readUnsignedByte(275397242), this);
      }

      if(version >= 16) {
         this.combatTable = new GroupSlot(buffer.readUnsignedByte(275397242), this);
      }

      if(version >= 18) {
         this.farmingTable = new LevelCounter(buffer.readUnsignedByte(275397242), this);
      }

      if(version >= 19) {
         this.shopTable = new RangeState(buffer.readUnsignedByte(275397242), this);
      }

      if(version >= 22) {
         this.minigameTable = new ModeHolder(buffer.readUnsignedByte(275397242), this);
      }

   }

   /**
    * Produces the same bytes as encodePreferences, so its order must follow the same decoder branch.
    */
   public Buffer encodeStateV2() {
      Buffer buffer = new Buffer(BUFFER_SIZE);
      buffer.writeByte(FORMAT_VERSION, -326631536);
      buffer.writeByte(this.flagsTable.getValue((byte)-1), -254418745);
      buffer.writeByte(this.variableTable.getValue((short)-27222), -99309769);
      buffer.writeByte(this.statusTable.getValue(1970748507), 568591271);
      buffer.writeByte(this.rightsTable.getValue(396070631), -130353745);
      buffer.writeByte(this.hudTable.getValue(512282957), 832944333);
      buffer.writeByte(this.routeTable.getValue((byte)42), 210620585);
      buffer.writeByte(this.friendTable.getValue(1867456310), 2003648099);
      buffer.writeByte(this.soundTable.getValue(1355409078), -437128500);
      buffer.writeByte(this.skillTableA.getValue(809523187), 2132718916);
      buffer.writeByte(this.prayerTable.getValue((byte)9), 737927294);
      buffer.writeByte(this.ignoreTable.getValue(684044004), 2024898911);
      buffer.writeByte(this.clanTable.getValue(-1214432297), 1782887056);
      buffer.writeByte(this.skillTable.getValue(1317775567), 157695385);
      buffer.writeByte(this.questTable.getValue(-604512519), 1316447134);
      buffer.writeByte(this.musicTable.getValue((byte)0), 210785918);
      // The 0 that only version 34 decoders read and drop.
      buffer.writeByte(0, -178502166);
      buffer.writeByte(this.emoteTable.getValue((short)195), 1505858199);
      buffer.writeByte(this.bankTable.getValue(-1096684324), 926761661);
      buffer.writeByte(this.equipmentMirror.getValue((byte)0), 1019759819);
      buffer.writeByte(this.shopTable.getValue(1032075922), 1227017543);
      buffer.writeByte(this.petTable.getValue(1268435149), 242668147);
      buffer.writeByte(this.prayerTable2.getValue((byte)-77), 1985582281);
      buffer.writeByte(this.combatTable.getValue(1513931688), 630510787);
      buffer.writeByte(this.inventoryTable.getValue(-271618185), 2085761620);
      // The 0 that follows inventoryTable.
      buffer.writeByte(0, 1826064164);
      buffer.writeByte(this.magicTable.getValue(-1114169844), -171524492);
      buffer.writeByte(this.runeTable.getValue(1860779300), 1616279477);
      buffer.writeByte(this.slayerTable.getValue((byte)0), 1844375592);
      buffer.writeByte(this.farmingTable.getValue((byte)97), -398488641);
      buffer.writeByte(this.hunterTable.getValue(1152171547), -380201127);
      buffer.writeByte(this.minigameTable.getValue(16711935), 1116530416);
      buffer.writeByte(this.achievementTable.getValue(1320764406), 769288947);
      buffer.writeByte(this.collectionTable.getValue(375890552), 426610);
      buffer.writeByte(this.diaryTable.getValue(-65535), -83035843);
      buffer.writeByte(this.settingsTable.getValue(819884616), 1691889201);
      buffer.writeByte(this.overlayTable.getValue(2089087566), 921171624);
      buffer.writeByte(this.overlayMirror.getValue(2118726327), 962577926);
      buffer.writeByte(this.musicMirror.getValue(1805137019), 2125971602);
      buffer.writeByte(this.emoteMirror.getValue(397520381), 214670417);
      buffer.writeByte(this.pointsTable.getValue(-419228576), -101199087);
      buffer.writeByte(this.notesTable.getValue(-2056179518), 66998787);
      return buffer;
   }

   /**
    * Returns the final connection.
    */
   public Bits getCurrentConnection() {
      return this.connection;
   }

   /**
    * The older-layout reader that the four full decoders call. It sets only the tables this layout
    * holds and does not build the others, so its callers follow it with initTables. If it throws,
    * tables already assigned keep their new objects; the callers respond by rebuilding everything
    * with defaults.
    */
   void decodeVersioned(Buffer buffer, int version, byte dummy) {
      try {
         this.hudTable = new FlagChecker(buffer.readUnsignedByte(275397242), this);
         buffer.position += 273987609;
         // The +1 turns the stored value into the kept one. The encoders here write only version
         // 34, so this offset exists only on the read side.
         this.equipmentMirror = new SlotSet(buffer.readUnsignedByte(275397242) + 1, this);
         this.ignoreTable = new PairSlot(buffer.readUnsignedByte(275397242), this);
         buffer.position += 273987609;
         this.clanTable = new TriModeState(buffer.readUnsignedByte(275397242), this);
         this.soundTable = new IndexSlot(buffer.readUnsignedByte(275397242), this);
         buffer.readUnsignedByte(275397242);
         this.prayerTable2 = new ToggleSlot(buffer.readUnsignedByte(275397242), this);
         // Example: version 16 with a first byte of 4 gives max(4, 0) = 4; version 17 with 4 then
         // 6 gives 6.
         int firstValue = buffer.readUnsignedByte(275397242);
         int secondValue = 0;
         if(version >= 17) {
            secondValue = buffer.readUnsignedByte(275397242);
         }

         this.questTable = new LevelSlot(firstValue > secondValue?firstValue:secondValue, this);
         boolean firstFlag = true;
         boolean secondFlag = true;
         // Version 0 or 1 takes the else branch and reads two bytes, versions 2 to 16 read one,
         // and 17 and later read two. The counts must match the record, or every later field
         // shifts.
         if(version >= 2) {
            firstFlag = buffer.readUnsignedByte(275397242) == 1;
            if(version >= 17) {
               secondFlag = buffer.readUnsignedByte(275397242) == 1;
            }
         } else {
            firstFlag = buffer.readUnsignedByte(275397242) == 1;
            buffer.readUnsignedByte(275397242);
         }

         this.skillTable = new ToggleHolder((firstFlag | secondFlag) ? 1 : 0, this);
         this.magicTable = new TriStateSwitch(buffer.readUnsignedByte(275397242), this);
         this.skillTableA = new CycleSlot(buffer.readUnsignedByte(275397242), this);
         this.variableTable = new EntryStore(buffer.readUnsignedByte(275397242), this);
         this.notesTable = new FlagSwitch(buffer.readUnsignedByte(275397242), this);
         this.overlayTable = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
         if(version >= 20) {
            this.musicMirror = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
         } else {
            // Before version 20 this table is a copy of overlayTable.
            this.musicMirror = new ByteRangeState(this.overlayTable.getValue(602087891), this);
         }

         this.emoteMirror = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
         this.overlayMirror = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
         if(version >= 21) {
            this.pointsTable = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
         } else {
            this.pointsTable = new ByteRangeState(this.emoteMirror.getValue(-503855606), this);
         }

         if(version >= 1) {
            // Two ints, read and not kept.
            buffer.readInt(87045845);
            buffer.readInt(834792734);
         }

         if(version >= 3 && version < 6) {
            buffer.readUnsignedByte(275397242);
         }

         if(version >= 4) {
            // bankTable exists from version 4; before that, initTables gives it the default.
            this.bankTable = new LoginSettings(buffer.readUnsignedByte(275397242), this);
         }

         buffer.readShort((short)255);
         if(version >= 6) {
            this.runeTable = new RangeIntCounter(buffer.readUnsignedByte(275397242), this);
         }

         if(version >= 7) {
            this.achievementTable = new ModeState2(buffer.readUnsignedByte(275397242), this);
         }

         if(version >= 8) {
            buffer.readUnsignedByte(275397242);
         }

         if(version >= 9) {
            this.routeTable = new StepCounter(buffer.readUnsignedByte(275397242), this);
         }

         if(version >= 10) {
            this.rightsTable = new ModeSwitch(buffer.readUnsignedByte(275397242), this);
         }

         if(version >= 11) {
            this.slayerTable = new BitState(buffer.readUnsignedByte(275397242), this);
         }

         if(version >= 12) {
            // From version 12, the second clanTable value overrides the one read near the start.
            this.clanTable = new TriModeState(buffer.readUnsignedByte(275397242), this);
         }

         if(version >= 13) {
            this.prayerTable = new TimeUtil(buffer.readUnsignedByte(275397242), this);
         }

         if(version >= 14) {
            this.inventoryTable = new FlagState(buffer.readUnsignedByte(275397242), this);
         }

         if(version >= 15) {
            this.hunterTable = new WideIntCounter(buffer.readUnsignedByte(275397242), this);
         }

         if(version >= 16) {
            this.combatTable = new GroupSlot(buffer.readUnsignedByte(275397242), this);
         }

         if(version >= 18) {
            this.farmingTable = new LevelCounter(buffer.readUnsignedByte(275397242), this);
         }

         if(version >= 19) {
            this.shopTable = new RangeState(buffer.readUnsignedByte(275397242), this);
         }

         if(version >= 22) {
            // Version 22, the newest older-layout version, adds minigameTable.
            this.minigameTable = new ModeHolder(buffer.readUnsignedByte(275397242), this);
         }

      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "ahy.h(" + ')');
      }
   }

   /**
    * The same as writeValue under another name.
    */
   public void writeShort(ScriptOperand operand, int value) {
      operand.verifyE(value, (short)1000);
      this.resetTables((byte)-22);
   }

   /**
    * Sets the flag to enabled, whatever its value, then checks all tables.
    */
   public void setFlagOn(FlagState state, boolean enabled) {
      state.setReadyAt(enabled, 153992502);
      this.resetTables((byte)-19);
   }

   /**
    * Identical to setFlagOn: the flag takes enabled as given, so passing true sets it, and nothing
    * here forces false.
    */
   public void setFlagOff(FlagState state, boolean enabled) {
      state.setReadyAt(enabled, 459344260);
      this.resetTables((byte)-5);
   }

   /**
    * The fourth copy of the record reader, identical to decodeStateBody; keep them in step.
    */
   void decodeState2(Buffer buffer) {
      if(buffer != null && null != buffer.data) {
         int version = buffer.readUnsignedByte(275397242);
         if(version < FORMAT_VERSION_MIN) {
            try {
               this.decodeVersioned(buffer, version, (byte)1);
            } catch (Exception ex) {
               this.initTables(true, true, 1371225036);
            }

            // Older records always lose their six range values here.
            this.initTables(false, true, -1231038570);
         } else if(version > FORMAT_VERSION) {
            this.initTables(true, true, -51167173);
         } else {
            if(version >= 29) {
               this.flagsTable = new FrameTimer(buffer.readUnsignedByte(275397242), this);
            }

            this.variableTable = new EntryStore(buffer.readUnsignedByte(275397242), this);
            if(version >= 31) {
               this.statusTable = new SmallIntCounter(buffer.readUnsignedByte(275397242), this);
            }

            this.flagsMirror = new EntryStore(this.variableTable.getValue((short)-23988), this);
            this.rightsTable = new ModeSwitch(buffer.readUnsignedByte(275397242), this);
            this.hudTable = new FlagChecker(buffer.readUnsignedByte(275397242), this);
            this.routeTable = new StepCounter(buffer.readUnsignedByte(275397242), this);
            if(version >= 27) {
               this.friendTable = new BoundedIntCounter(buffer.readUnsignedByte(275397242), this);
            }

            this.soundTable = new IndexSlot(buffer.readUnsignedByte(275397242), this);
            this.skillTableA = new CycleSlot(buffer.readUnsignedByte(275397242), this);
            this.prayerTable = new TimeUtil(buffer.readUnsignedByte(275397242), this);
            this.ignoreTable = new PairSlot(buffer.readUnsignedByte(275397242), this);
            this.clanTable = new TriModeState(buffer.readUnsignedByte(275397242), this);
            this.skillTable = new ToggleHolder(buffer.readUnsignedByte(275397242), this);
            this.questTable = new LevelSlot(buffer.readUnsignedByte(275397242), this);
            if(version >= 33) {
               this.musicTable = new ClientSubsystem(buffer.readUnsignedByte(275397242), this);
            }

            if(version >= 34) {
               buffer.readUnsignedByte(275397242);
            }

            if(version >= 24) {
               this.emoteTable = new StateSlot(buffer.readUnsignedByte(275397242), this);
            }

            this.bankTable = new LoginSettings(buffer.readUnsignedByte(275397242), this);
            this.equipmentMirror = new SlotSet(buffer.readUnsignedByte(275397242), this);
            this.equipmentTable = new SlotSet(this.equipmentMirror.getValue((byte)0), this);
            this.shopTable = new RangeState(buffer.readUnsignedByte(275397242), this);
            if(version >= 25) {
               this.petTable = new BinarySwitch(buffer.readUnsignedByte(275397242), this);
            }

            this.prayerTable2 = new ToggleSlot(buffer.readUnsignedByte(275397242), this);
            if(version <= 25) {
               buffer.position += 273987609;
            }

            this.combatTable = new GroupSlot(buffer.readUnsignedByte(275397242), this);
            this.inventoryTable = new FlagState(buffer.readUnsignedByte(275397242), this);
            this.inventoryMirror = new FlagState(this.inventoryTable.getValue(39308183), this);
            buffer.readUnsignedByte(275397242);
            this.magicTable = new TriStateSwitch(buffer.readUnsignedByte(275397242), this);
            this.runeTable = new RangeIntCounter(buffer.readUnsignedByte(275397242), this);
            this.runeMirror = new RangeIntCounter(this.runeTable.getValue(773345455), this);
            this.slayerTable = new BitState(buffer.readUnsignedByte(275397242), this);
            this.farmingTable = new LevelCounter(buffer.readUnsignedByte(275397242), this);
            this.hunterTable = new WideIntCounter(buffer.readUnsignedByte(275397242), this);
            this.minigameTable = new ModeHolder(buffer.readUnsignedByte(275397242), this);
            this.achievementTable = new ModeState2(buffer.readUnsignedByte(275397242), this);
            if(version >= 26) {
               this.collectionTable = new BinaryState(buffer.readUnsignedByte(275397242), this);
            }

            if(version >= 28) {
               this.diaryTable = new ValueHolder(buffer.readUnsignedByte(275397242), this);
            }

            if(version >= 30) {
               this.settingsTable = new ShapeState(buffer.readUnsignedByte(275397242), this);
            }

            this.overlayTable = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
            this.overlayMirror = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
            this.musicMirror = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
            this.emoteMirror = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
            this.pointsTable = new ByteRangeState(buffer.readUnsignedByte(275397242), this);
            this.notesTable = new FlagSwitch(buffer.readUnsignedByte(275397242), this);
            this.initTables(false, version < 32, 254685609);
         }
      } else {
         this.initTables(true, true, 2065213719);
      }

      this.resetTables((byte)-81);
   }

   /**
    * The same calls in the same order as resetAll, without the wrapper.
    */
   void resetAllV2() {
      this.flagsTable.validate(802377802);
      this.variableTable.validate(727621637);
      this.statusTable.validate((byte)32);
      this.flagsMirror.validate(1097419336);
      this.rightsTable.validate(-1193390008);
      this.hudTable.validate((byte)103);
      this.routeTable.validate((byte)-26);
      this.friendTable.clampToGlobalLimitsIndexed(-12748159);
      this.soundTable.validate(767564870);
      this.skillTableA.clampState(-784100711);
      this.prayerTable.validate(390274040);
      this.ignoreTable.validate(193789195);
      this.clanTable.refreshState(-1868900296);
      this.skillTable.validate(-648658502);
      this.questTable.validate(-292604939);
      this.musicTable.validate(-676914412);
      this.emoteTable.validate(1424726325);
      this.bankTable.normalizeModeB((byte)13);
      this.equipmentMirror.validate((byte)-1);
      this.equipmentTable.validate((byte)-1);
      this.shopTable.refreshState(392463787);
      this.petTable.clampValue(1178149861);
      this.prayerTable2.normalizeState(-1891584438);
      this.combatTable.validate(-1926588582);
      this.inventoryTable.clampState(1500048526);
      this.inventoryMirror.clampState(1078751567);
      this.magicTable.clampValue((byte)19);
      this.runeTable.clampToRange(1677671935);
      this.runeMirror.clampToRange(1820381003);
      this.slayerTable.validateBit((byte)-1);
      this.farmingTable.validate(1521445556);
      this.hunterTable.validate(777427455);
      this.minigameTable.validate(-1297065384);
      this.achievementTable.refreshState(-1357598096);
      this.collectionTable.validateState(-1829921627);
      this.diaryTable.validate((byte)70);
      this.settingsTable.validate(-1299425023);
      this.overlayTable.refreshValue(-1958220019);
      this.overlayMirror.refreshValue(-1212223961);
      this.musicMirror.refreshValue(1840972190);
      this.emoteMirror.refreshValue(-866026429);
      this.pointsTable.refreshValue(-1144630091);
      this.notesTable.clampValue((byte)1);
   }

   /**
    * Produces the same bytes as encodePreferences.
    */
   public Buffer encodeStateV3() {
      Buffer buffer = new Buffer(BUFFER_SIZE);
      buffer.writeByte(FORMAT_VERSION, 934311269);
      buffer.writeByte(this.flagsTable.getValue((byte)-26), 758025849);
      buffer.writeByte(this.variableTable.getValue((short)-3802), -211976689);
      buffer.writeByte(this.statusTable.getValue(1381081639), 1088957877);
      buffer.writeByte(this.rightsTable.getValue(193975609), 907272689);
      buffer.writeByte(this.hudTable.getValue(994831375), 1161539211);
      buffer.writeByte(this.routeTable.getValue((byte)66), 63357547);
      buffer.writeByte(this.friendTable.getValue(1904969597), 308541097);
      buffer.writeByte(this.soundTable.getValue(717546771), 1753834307);
      buffer.writeByte(this.skillTableA.getValue(2044543392), 1570452655);
      buffer.writeByte(this.prayerTable.getValue((byte)9), 1377685384);
      buffer.writeByte(this.ignoreTable.getValue(1872947470), 1502645002);
      buffer.writeByte(this.clanTable.getValue(-1895689189), 2029656317);
      buffer.writeByte(this.skillTable.getValue(1317775567), 199306892);
      buffer.writeByte(this.questTable.getValue(-1410983458), 188460052);
      buffer.writeByte(this.musicTable.getValue((byte)0), 1030342643);
      // The version 34 spare slot, written as 0.
      buffer.writeByte(0, 1216669748);
      buffer.writeByte(this.emoteTable.getValue((short)195), 1127503520);
      buffer.writeByte(this.bankTable.getValue(-1160970430), 752380643);
      buffer.writeByte(this.equipmentMirror.getValue((byte)0), 1877628778);
      buffer.writeByte(this.shopTable.getValue(-300092034), -61352932);
      buffer.writeByte(this.petTable.getValue(1268435149), -413017989);
      buffer.writeByte(this.prayerTable2.getValue((byte)-64), 1968798651);
      buffer.writeByte(this.combatTable.getValue(1016207999), 323940270);
      buffer.writeByte(this.inventoryTable.getValue(-1635080226), 322021837);
      // The 0 after inventoryTable, matching the byte the decoder drops.
      buffer.writeByte(0, 1303230906);
      buffer.writeByte(this.magicTable.getValue(-1114169844), 1217621198);
      buffer.writeByte(this.runeTable.getValue(1714875277), 1282191717);
      buffer.writeByte(this.slayerTable.getValue((byte)0), 1036307031);
      buffer.writeByte(this.farmingTable.getValue((byte)71), 44973548);
      buffer.writeByte(this.hunterTable.getValue(-259919112), 217057879);
      buffer.writeByte(this.minigameTable.getValue(16711935), 708826638);
      buffer.writeByte(this.achievementTable.getValue(1320764406), 959751550);
      buffer.writeByte(this.collectionTable.getValue(391712547), 2024344228);
      buffer.writeByte(this.diaryTable.getValue(-65535), 380741868);
      buffer.writeByte(this.settingsTable.getValue(1168122804), 1723599293);
      buffer.writeByte(this.overlayTable.getValue(-1196456311), 1106433052);
      buffer.writeByte(this.overlayMirror.getValue(-719335967), 1245498950);
      buffer.writeByte(this.musicMirror.getValue(727942831), 571536844);
      buffer.writeByte(this.emoteMirror.getValue(953980695), 511646656);
      buffer.writeByte(this.pointsTable.getValue(1967264447), -357178008);
      buffer.writeByte(this.notesTable.getValue(-2040772217), 700240438);
      return buffer;
   }

   /**
    * Gives tables their defaults. With force every table is replaced; with forceRanges alone, the
    * last six (overlayTable through notesTable). Otherwise only tables still null are built, which
    * is how it fills the gaps after a decode. The blocks run in dependency order, each partner
    * before the mirror that copies its value.
    */
   void initTables(boolean force, boolean forceRanges, int dummy) {
      try {
         if(force || null == this.flagsTable) {
            this.flagsTable = new FrameTimer(this);
         }

         if(force || null == this.variableTable) {
            this.variableTable = new EntryStore(this);
         }

         if(force || this.statusTable == null) {
            this.statusTable = new SmallIntCounter(this);
         }

         // With force, flagsMirror copies the variableTable just rebuilt, so both start at the
         // same default.
         if(force || this.flagsMirror == null) {
            this.flagsMirror = new EntryStore(this.variableTable.getValue((short)-27708), this);
         }

         if(force || null == this.rightsTable) {
            this.rightsTable = new ModeSwitch(this);
         }

         if(force || null == this.hudTable) {
            this.hudTable = new FlagChecker(this);
         }

         if(force || null == this.routeTable) {
            this.routeTable = new StepCounter(this);
         }

         if(force || null == this.friendTable) {
            this.friendTable = new BoundedIntCounter(this);
         }

         if(force || null == this.soundTable) {
            this.soundTable = new IndexSlot(this);
         }

         if(force || this.skillTableA == null) {
            this.skillTableA = new CycleSlot(this);
         }

         if(force || this.prayerTable == null) {
            this.prayerTable = new TimeUtil(this);
         }

         if(force || this.ignoreTable == null) {
            this.ignoreTable = new PairSlot(this);
         }

         if(force || null == this.clanTable) {
            this.clanTable = new TriModeState(this);
         }

         if(force || null == this.skillTable) {
            this.skillTable = new ToggleHolder(this);
         }

         if(force || null == this.questTable) {
            this.questTable = new LevelSlot(this);
         }

         if(force || null == this.musicTable) {
            this.musicTable = new ClientSubsystem(this);
         }

         if(force || null == this.emoteTable) {
            this.emoteTable = new StateSlot(this);
         }

         if(force || null == this.bankTable) {
            this.bankTable = new LoginSettings(this);
         }

         if(force || this.equipmentMirror == null) {
            this.equipmentMirror = new SlotSet(this);
         }

         // Copies equipmentMirror, which was built just above if it was missing.
         if(force || null == this.equipmentTable) {
            this.equipmentTable = new SlotSet(this.equipmentMirror.getValue((byte)0), this);
         }

         if(force || this.shopTable == null) {
            this.shopTable = new RangeState(this);
         }

         if(force || this.petTable == null) {
            this.petTable = new BinarySwitch(this);
         }

         if(force || null == this.prayerTable2) {
            this.prayerTable2 = new ToggleSlot(this);
         }

         if(force || this.combatTable == null) {
            this.combatTable = new GroupSlot(this);
         }

         if(force || this.inventoryTable == null) {
            this.inventoryTable = new FlagState(this);
         }

         // With force, this replaces the inventoryMirror that either constructor set from
         // inventoryValue; without force, a non-null one is kept.
         if(force || null == this.inventoryMirror) {
            this.inventoryMirror = new FlagState(this.inventoryTable.getValue(849151076), this);
         }

         if(force || this.magicTable == null) {
            this.magicTable = new TriStateSwitch(this);
         }

         if(force || null == this.runeTable) {
            this.runeTable = new RangeIntCounter(this);
         }

         // Example: after an older record of version 5, runeTable is still null, so the block
         // above gives it the default and this block copies that default.
         if(force || this.runeMirror == null) {
            this.runeMirror = new RangeIntCounter(this.runeTable.getValue(1651248930), this);
         }

         if(force || this.slayerTable == null) {
            this.slayerTable = new BitState(this);
         }

         if(force || null == this.farmingTable) {
            this.farmingTable = new LevelCounter(this);
         }

         if(force || this.hunterTable == null) {
            this.hunterTable = new WideIntCounter(this);
         }

         if(force || null == this.minigameTable) {
            this.minigameTable = new ModeHolder(this);
         }

         if(force || null == this.achievementTable) {
            this.achievementTable = new ModeState2(this);
         }

         if(force || null == this.collectionTable) {
            this.collectionTable = new BinaryState(this);
         }

         if(force || this.diaryTable == null) {
            this.diaryTable = new ValueHolder(this);
         }

         if(force || this.settingsTable == null) {
            this.settingsTable = new ShapeState(this);
         }

         // forceRanges alone reaches only these six blocks.
         if(force || forceRanges || this.overlayTable == null) {
            this.overlayTable = new ByteRangeState(this);
         }

         if(force || forceRanges || null == this.overlayMirror) {
            this.overlayMirror = new ByteRangeState(this);
         }

         if(force || forceRanges || null == this.musicMirror) {
            this.musicMirror = new ByteRangeState(this);
         }

         if(force || forceRanges || this.emoteMirror == null) {
            this.emoteMirror = new ByteRangeState(this);
         }

         if(force || forceRanges || null == this.pointsTable) {
            this.pointsTable = new ByteRangeState(this);
         }

         if(force || forceRanges || null == this.notesTable) {
            this.notesTable = new FlagSwitch(this);
         }

      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "ahy.s(" + ')');
      }
   }

   /**
    * Returns the final connection.
    */
   public Bits getActiveConnection() {
      return this.connection;
   }

   /**
    * Returns the final connection, with exceptions wrapped under this method's tag.
    */
   public Bits getConnectionIndexed(int dummy) {
      try {
         return this.connection;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "ahy.n(" + ')');
      }
   }

   /**
    * Set in each constructor from ClientEnvironment, SystemProperties and SystemInfo, and never
    * replaced; five accessors return it.
    */
   final EnvFlags clientInfo;
   /**
    * Older records store two candidate values and keep the larger; current records store one.
    */
   public LevelSlot questTable;
   /**
    * The last of the five ByteRangeState tables, written just before notesTable. The older layout
    * has it only from version 21 and copies emoteMirror before that.
    */
   public ByteRangeState pointsTable;

   /**
    * Builds a store with no record: every table takes its default, and the aliases are linked.
    */
   public ConfigStore(Bits connection, int inventoryValue) {
      try {
         this.connection = connection;
         // clientInfo comes from the same sources as in the other constructor; here os.arch is
         // lowercased before it is searched for "arm".
         this.clientInfo = new EnvFlags(1395754607 * ClientEnvironment.maxMemory, ClientEnvironment.processorCount * 462326179, SystemProperties.osArch.toLowerCase().indexOf("arm") != -1, SystemInfo.osName.startsWith("win"));
         // force is true in the next call, so this FlagState is replaced by one built from
         // inventoryTable's default value. inventoryValue does not stay in inventoryMirror.
         this.inventoryMirror = new FlagState(inventoryValue, this);
         this.initTables(true, true, -1036524564);
         // Runs after initTables, so every alias gets a non-null table.
         this.linkNames();
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "ahy.<init>(" + ')');
      }
   }

   /**
    * Returns the final clientInfo.
    */
   public EnvFlags getActiveClientInfo() {
      return this.clientInfo;
   }

   /**
    * Returns the final clientInfo.
    */
   public EnvFlags fetchClientInfo() {
      return this.clientInfo;
   }

   /**
    * Returns the final clientInfo.
    */
   public EnvFlags lookupClientInfo() {
      return this.clientInfo;
   }

   /*
    * Other names callers use for the tables above. Each one is the same object as its table: the
    * tables are only assigned while a ConfigStore is built, and both constructors end with
    * linkNames, which copies them here.
    */
   /** The brightness (hudTable), the record's first byte in the legacy layout too. */
   public FlagChecker brightnessOption;
   /** The status ops' views of brightnessOption and visibilityOption (SettingStatus). */
   public final SettingStatus settingOption = new SettingStatus(this, store -> store.brightnessOption);
   public final SettingStatus mappedOption = new SettingStatus(this, store -> store.visibilityOption);
   /**
    * Whether ground decorations are drawn (ignoreTable): the setting both detail presets put
    * third, which the legacy layout stores fourth.
    */
   public PairSlot groundDecorations, visibilityOption;
   /**
    * The 0 to 4 setting whose default follows the processor count (hunterTable): InputHandler
    * sets it to 4 with more than one processor and to 2 otherwise, the same rule as its default.
    */
   public WideIntCounter displayOption;
   /**
    * Whether the game draws its own mouse cursors (slayerTable): 0 or 1, default 1, read with the
    * same fixed (byte)0 argument as the encoders read slayerTable.
    */
   public BitState customCursors;
   /**
    * How far animated models are kept between frames (bankTable): 0 to 2, forced to 0 and
    * reported unsupported on a machine with less than 245 MB for Java, 2 by default otherwise.
    */
   public LoginSettings modelCacheOption;
   /** The saved antialiasing level (variableTable). */
   public EntryStore multisampling, type20;
   /** The antialiasing level in use (flagsMirror). */
   public EntryStore bufferSetting, type21;
   /** The saved value of the 0 to 2 pair (equipmentMirror). */
   public SlotSet secondaryTab;
   /** The value in use of the 0 to 2 pair (equipmentTable). */
   public SlotSet primaryTab, detailSetting;
   /** The saved toolkit (inventoryTable). */
   public FlagState graphicsSetting, current, source, labels;
   /**
    * The toolkit in use (inventoryMirror). A script copies it into ModeState.mode, and modes 1 and
    * 3 (the two hardware toolkits) are the ones ModeFlags can mark.
    */
   public FlagState currentPanel, modeSetting, optionSetting;
   /** The saved window mode, 1 to 3 (runeTable). */
   public RangeIntCounter windowMode, windowSetting, currentView, header;
   /** petTable. */
   public BinarySwitch state;
   /** minigameTable. */
   public ModeHolder transparentColor;
   /** The sound effects volume (overlayTable): the local player's sounds and the SOUND channel. */
   public ByteRangeState colourSetting, localSoundVolume;
   /**
    * The area sounds volume (musicMirror, split from overlayTable in version 20): other actors'
    * sounds and the AMBIENT channel; Projectile's positioned sounds play only while it is non-zero
    * (soundSetting).
    */
   public ByteRangeState tint, areaSoundVolume, soundSetting;
   /** The music volume (emoteMirror): the MUSIC channel. */
   public ByteRangeState setting;


   /*
    * The detail presets. ObjectKind.applyDefaultSettings (medium), StreamFlusher.initGameState
    * (high) and ResourceLoader.initSettings (low) set the same 21 tables in one order: 17 values,
    * a refresh, two values, an input reset, two values. Their names contradict by position, so
    * ObjectKind's long names are the reference and the others are mapped to its tables by
    * position: StreamFlusher's one- and two-letter names, and ResourceLoader's names where they
    * differ (ResourceLoader is pointed at the reference name where its own name is a reference
    * name at another position). The tables follow the legacy record order from brightness
    * (hudTable) through waterDetail (notesTable), with antiAliasing on variableTable and the 0 to 2
    * values (lightDetail, sceneryShadows, fog, spotShadows) on 0 to 2 tables (fog on the one IntParser reads with getMode); maxScreenSize, the
    * only 0 to 4 value, is hunterTable; the rest are 0/1 tables no other code uses.
    */
   /** Preset position 1 (hudTable). */
   public FlagChecker brightness, aw;
   /** Preset position 2 (equipmentMirror). */
   public SlotSet lightDetail, as;
   /**
    * Preset position 3 (ignoreTable); SceneRegion hides low-detail objects when it is 0
    * (detailObjects), so LocationSpawn sets it to 1 while it adds a location the server spawns
    * and then puts it back (index).
    */
   public PairSlot groundDecor, p, groundDecoration, detailObjects, index;
   /** Preset position 4 (clanTable). */
   public TriModeState textures, c;
   /**
    * Preset position 5 (soundTable); EntityMover plays an animation that needs the option only
    * when it is 1 (animationOption).
    */
   public IndexSlot idleAnimations, v, lighting, animationOption;
   /**
    * Preset position 6 (prayerTable2); scenery animates only when it is non-zero
    * (animationSetting, animations).
    */
   public ToggleSlot flickeringEffects, q, animationSetting, animations;
   /** Preset position 7 (questTable). */
   public LevelSlot groundBlending, ac;
   /** Preset position 8 (skillTable); Npc draws shadows only when it is 1 (detail, groundShadows). */
   public ToggleHolder characterShadows, al, detail, groundShadows;
   /** Preset position 9 (magicTable). */
   public TriStateSwitch sceneryShadows, j;
   /** Preset position 10 (skillTableA). */
   public CycleSlot skybox, b;
   /** Preset position 11 (variableTable). */
   public EntryStore antiAliasing, am;
   /** Preset position 12 (notesTable). */
   public FlagSwitch waterDetail, a, textureDetail;
   /** Preset position 13 (routeTable). */
   public StepCounter bloom, x;
   /** Preset position 14 (rightsTable). */
   public ModeSwitch orthographicMode, t;
   /**
    * Preset position 15 (bankTable); IntParser sets the fog distance when it is 1 (fogOption). Its
    * class is LoginSettings, hence loginSetting, the name WindowState's script op reads it by.
    */
   public LoginSettings fog, ap, flickering, fogOption, loginSetting;
   /** Preset position 16 (inventoryMirror). */
   public FlagState minimapMode, r;
   /** Preset position 17 (farmingTable). */
   public LevelCounter particles, i;
   /** Preset position 18 (slayerTable). */
   public BitState av, ambientOcclusion;
   /**
    * Preset position 19 (combatTable). GameFlow draws the scene with roofs hidden unless it is 0
    * (sceneFlagSetting).
    */
   public GroupSlot removeRoofs, w, depthOfField, sceneFlagSetting;
   /** Preset position 20 (shopTable). */
   public RangeState spotShadows, at, cpuUsage;
   /** Preset position 21 (hunterTable). */
   public WideIntCounter maxScreenSize, ax, shadowQuality;
   /** hunterTable under the name MiscUtil reads the screen-size cap by (getLayoutMode). */
   public WideIntCounter layout;

   /**
    * Whether SpriteRenderer draws its boxes and queued sprites through an offscreen surface (not 0)
    * or straight into the frame (0): flagsTable, a 0/1 table no other name claims.
    */
   public FrameTimer renderSetting, renderOption;

   /*
    * Tables no preset or other name claims, under the names script ops and the loader read them
    * by: each is picked by the range its callers use and what they gate.
    */
   /** The 0/1 option a script sets and tests (settingsTable): isSet and isEnabled read it. */
   public ShapeState toggleOption;
   /** The 0/1 option a script op pushes (diaryTable). */
   public ValueHolder modeOption;
   /** The 0/1 option whose change refreshes the world (musicTable). */
   public ClientSubsystem slot;
   /** The 0 to 3 selection a script op sets before sending the preferences (statusTable). */
   public SmallIntCounter selection;
   /**
    * Whether region rebuilds are queued to the request worker (1) or built by the world
    * (collectionTable): 0 unless a hardware toolkit (3 or 5) at preference level 2 or more.
    */
   public BinaryState loadingMode;
   /**
    * The 0/1 option a script op sets before the input modifiers are applied again (emoteTable,
    * default 1): at 0 ThreadedStreamBuffer.applyInputModifiers adds flag 0x40.
    */
   public StateSlot pointerMap;
   /** The 0/1 option a script op pushes by this name too (diaryTable, modeOption). */
   public ValueHolder valueHolder;
   /** The toolkit in use (inventoryMirror, currentPanel), pushed by a script op under this name. */
   public FlagState activePanel;
   /** The 0/1 option tested through the toolkit's capability and read by scenery (petTable, state). */
   public BinarySwitch settings;
   /**
    * The setting whose status for a popped value ScriptOps3.pushParamValue pushes: read as the
    * toolkit (inventoryTable, also source), whose status tells whether a toolkit can be chosen.
    */
   public FlagState paramSource;
   /** The 0/1 option a script op pushes as the visibility flag (settingsTable, toggleOption). */
   public ShapeState visibility;
   /** The tab a script op switches to before sending the request (achievementTable, 0 1 3 4 5). */
   public ModeState2 activeTab;
   /** The bounded option a script op sets before refreshing the preferences (friendTable). */
   public BoundedIntCounter activeOption;
   /** The 0/1 option a script op sets before reloading the scene (prayerTable). */
   public TimeUtil selectedSetting;
   /**
    * The sound effects volume (overlayTable, localSoundVolume) as the script op that sets a volume,
    * saves the preferences and clears client.logoutPending names it.
    */
   public ByteRangeState logoutState;
   /** The byte-range setting a script op sets before sending the request (pointsTable, the one table no other name takes). */
   public ByteRangeState activeState;

   /**
    * The setting whose status ItemRemover.opGetSetting pushes (3 there without a drawing context):
    * the region loading mode (collectionTable, loadingMode), whose status is 3 unless a hardware
    * toolkit is in use.
    */
   public BinaryState options;
   /**
    * The status table ObjectOp.intToStringOp pushes for a popped value: skillTableA, the one
    * status-checked table (3 or 2 by the emote and prayer tables) no other status op reads.
    */
   public CycleSlot values;
   /** The 0/1 option StackOps.pushFlagCheck pushes: settingsTable, the one table with isEnabled(int). */
   public ShapeState type73;
   /**
    * The 0/1 option the login-state script op sets before sending the preferences (NodeCache):
    * the option scripts set and test, settingsTable (toggleOption).
    */
   public ShapeState activeFlag;
   /**
    * The value the interface-close script op stores before sending the preferences
    * (ClientStateSync): overlayMirror, the one byte-range table no other name takes.
    */
   public ByteRangeState activeIndex;

   /** options under the accessor name ArchiveLoader.pushField reads it by: the loading mode's status table. */
   public BinaryState getOptions(int dummy) {
      return this.options;
   }
   /**
    * Points the other names at the tables. Called once at the end of each constructor, after
    * every table has been assigned.
    */
   private void linkNames() {
      // Every right-hand side is a table field, never another alias, so the order of these lines
      // does not matter. The aliases hold the objects present now; a table rebuilt later by
      // initTables or resetDefaults is not seen through them.
      this.brightnessOption = this.hudTable;
      this.groundDecorations = this.visibilityOption = this.ignoreTable;
      this.displayOption = this.hunterTable;
      this.customCursors = this.slayerTable;
      this.modelCacheOption = this.bankTable;
      this.multisampling = this.type20 = this.variableTable;
      this.bufferSetting = this.type21 = this.flagsMirror;
      this.secondaryTab = this.equipmentMirror;
      this.primaryTab = this.detailSetting = this.equipmentTable;
      this.graphicsSetting = this.current = this.source = this.labels = this.inventoryTable;
      this.currentPanel = this.modeSetting = this.optionSetting = this.inventoryMirror;
      this.windowMode = this.windowSetting = this.currentView = this.header = this.runeTable;
      this.state = this.petTable;
      this.transparentColor = this.minigameTable;
      this.colourSetting = this.localSoundVolume = this.overlayTable;
      this.tint = this.areaSoundVolume = this.soundSetting = this.musicMirror;
      this.setting = this.emoteMirror;
      this.renderSetting = this.renderOption = this.flagsTable;
      this.brightness = this.aw = this.hudTable;
      this.lightDetail = this.as = this.equipmentMirror;
      this.groundDecor = this.p = this.groundDecoration = this.detailObjects = this.index = this.ignoreTable;
      this.textures = this.c = this.clanTable;
      this.idleAnimations = this.v = this.lighting = this.animationOption = this.soundTable;
      this.flickeringEffects = this.q = this.animationSetting = this.animations = this.prayerTable2;
      this.groundBlending = this.ac = this.questTable;
      this.characterShadows = this.al = this.detail = this.groundShadows = this.skillTable;
      this.sceneryShadows = this.j = this.magicTable;
      this.skybox = this.b = this.skillTableA;
      this.antiAliasing = this.am = this.variableTable;
      this.waterDetail = this.a = this.textureDetail = this.notesTable;
      this.bloom = this.x = this.routeTable;
      this.orthographicMode = this.t = this.rightsTable;
      this.fog = this.ap = this.flickering = this.fogOption = this.loginSetting = this.bankTable;
      this.minimapMode = this.r = this.inventoryMirror;
      this.particles = this.i = this.farmingTable;
      this.av = this.ambientOcclusion = this.slayerTable;
      this.removeRoofs = this.w = this.depthOfField = this.sceneFlagSetting = this.combatTable;
      this.spotShadows = this.at = this.cpuUsage = this.shopTable;
      this.maxScreenSize = this.ax = this.shadowQuality = this.hunterTable;
      this.layout = this.hunterTable;
      this.toggleOption = this.settingsTable;
      this.modeOption = this.diaryTable;
      this.slot = this.musicTable;
      this.selection = this.statusTable;
      this.loadingMode = this.collectionTable;
      this.pointerMap = this.emoteTable;
      this.valueHolder = this.diaryTable;
      this.activePanel = this.inventoryMirror;
      this.settings = this.petTable;
      this.paramSource = this.inventoryTable;
      this.visibility = this.settingsTable;
      this.activeTab = this.achievementTable;
      this.activeOption = this.friendTable;
      this.selectedSetting = this.prayerTable;
      this.logoutState = this.overlayTable;
      this.activeState = this.pointsTable;
      this.options = this.collectionTable;
      this.values = this.skillTableA;
      this.type73 = this.settingsTable;
      this.activeFlag = this.settingsTable;
      this.activeIndex = this.overlayMirror;
   }

   /**
    * Opcodes 1008 to 1012 are the five options of a world map element's menu: the same as
    * FlagSet.dispatchOption, which posts the matching option event with both arguments. Any
    * other opcode does nothing.
    */
   static void handleAction(int opcode, int primaryArg, int secondaryArg, int dummy) {
      try {
         FlagSet.dispatchOption(opcode, primaryArg, secondaryArg);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "ahy.dk(" + ')');
      }
   }

   /**
    * A script op that sets a component's filled flag from one popped int and then passes the
    * component to NetworkWriter.refresh.
    */
   static final void runScriptOp(Component player, ComponentSpec instruction, ScriptStack state, byte dummy) {
      try {
         // Takes one int from the script's int stack, moving the stack pointer before indexing.
         // filled becomes true only when that value is exactly 1, and any other value clears it.
         player.filled = state.intStack[(state.stackPtr -= 213589497) * -638249911] == 1;
         // Called only after filled has been set, so the refresh sees the new value.
         NetworkWriter.refresh(player, -2130824430);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "ahy.cx(" + ')');
      }
   }
}
