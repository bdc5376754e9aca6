/*
 * Loads and serves a static table of ConfigEntry3 objects keyed by id within the range from
 * baseIndex to CircularListIterator.instances. A readEntryTable variant must run first: it builds
 * the header array and the sparse object table, then sets loaded, and only after that do the
 * lookups return anything. The readSlot variants then overwrite rank on entries that already
 * exist. The loadPack variants check a small header before handing the buffer to ModelPart. All
 * state is static and is replaced on each table read.
 */
package unnamed;

public class SceneDatabase {

	/**
	 * Header records filled by readEntryTable, each with a size and a name.
	 */
	static EntryHeader[] entries;
	static final int SECTION_START = 1;
	static final int NO_VALUE = -1;
	public static int baseIndex;
	static ConfigEntry3[] objectTable;
	static final int SECTION_COUNT = 2;
	/**
	 * Stays false until a readEntryTable variant finishes; the lookups return null while it is
	 * false.
	 */
	static boolean loaded = false;
	public static int defaultValue;
	public static ResourceCache2 archive;
	static int unusedSlot;

	/**
	 * Returns false unless the first byte is 2. A second byte of 1 makes ColorDecoder.model read
	 * from the same buffer before the slot table. The four loadPack variants differ only in their
	 * ignored arguments.
	 */
	public static boolean loadPackV1(byte[] data) {
		Buffer buf = new Buffer(data);
		int magic = buf.readUnsignedByte(275397242);
		if (magic != 2) {
			return false;
		}
		boolean compressed = buf.readUnsignedByte(275397242) == 1;
		if (compressed) {
			ColorDecoder.model(buf, 1960917424);
		}
		ModelPart.readSlotTable(buf, (byte) -10);
		return true;
	}

	/**
	 * Reads LoadPhase.count records of slot and int. Each record's bytes are consumed even when
	 * its slot has no entry, so the buffer stays aligned.
	 */
	static void readSlotValues(Buffer buffer) {
		for (int i = 0; i < LoadPhase.count * -94703353; i++) {
			int slot = buffer.readSmall((byte) 61);
			int value = buffer.readInt(-437734997);
			// 65535 is mapped to NO_VALUE before encoding into rank.
			if (value == 65535) {
				value = NO_VALUE;
			}
			if (null != objectTable[slot]) {
				objectTable[slot].rank = -1625250793 * value;
			}
		}
	}

	/**
	 * Returns null before loading or outside the inclusive range. For example, with baseIndex 10
	 * and upper bound 14, id 12 reads objectTable[2], which is itself null if no record filled
	 * slot 2. getEntryCopy and fetchEntry do exactly the same and return the shared object, not a
	 * copy.
	 */
	public static ConfigEntry3 findEntry(int id) {
		return loaded && id >= 767146693 * baseIndex
				&& id <= CircularListIterator.instances * 1853120777
						? objectTable[id - baseIndex * 767146693] : null;
	}

	public static ConfigEntry3 getEntryCopy(int id) {
		return loaded && id >= 767146693 * baseIndex
				&& id <= CircularListIterator.instances * 1853120777
						? objectTable[id - baseIndex * 767146693] : null;
	}

	public static ConfigEntry3 fetchEntry(int id) {
		return loaded && id >= 767146693 * baseIndex
				&& id <= CircularListIterator.instances * 1853120777
						? objectTable[id - baseIndex * 767146693] : null;
	}

	public static boolean loadPackV2(byte[] data) {
		Buffer buf = new Buffer(data);
		int magic = buf.readUnsignedByte(275397242);
		if (magic != 2) {
			return false;
		}
		boolean compressed = buf.readUnsignedByte(275397242) == 1;
		if (compressed) {
			ColorDecoder.model(buf, 1008763237);
		}
		ModelPart.readSlotTable(buf, (byte) -94);
		return true;
	}

	public static boolean loadPackV3(byte[] data) {
		Buffer buf = new Buffer(data);
		int magic = buf.readUnsignedByte(275397242);
		if (magic != 2) {
			return false;
		}
		boolean compressed = buf.readUnsignedByte(275397242) == 1;
		if (compressed) {
			ColorDecoder.model(buf, -1426667393);
		}
		ModelPart.readSlotTable(buf, (byte) -100);
		return true;
	}

	public static boolean loadPackV4(byte[] data) {
		Buffer buf = new Buffer(data);
		int magic = buf.readUnsignedByte(275397242);
		if (magic != 2) {
			return false;
		}
		boolean compressed = buf.readUnsignedByte(275397242) == 1;
		if (compressed) {
			ColorDecoder.model(buf, 25033995);
		}
		ModelPart.readSlotTable(buf, (byte) -63);
		return true;
	}

	/**
	 * Always throws; Error is not a RuntimeException, so it passes the catch unwrapped and no
	 * instance can be built.
	 */
	SceneDatabase() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, new StringBuilder().append("uq.<init>(").append(')').toString());
		}
	}

	/**
	 * Reads, in order, the headers, the lower and upper ids, the record count, then each record
	 * and a trailing default. Field order must match the stream exactly.
	 */
	static void readEntryTable(Buffer buffer) {
		int headerCount = buffer.readSmall((byte) 94);
		entries = new EntryHeader[headerCount];
		for (int i = 0; i < headerCount; i++) {
			entries[i] = new EntryHeader();
			entries[i].size = buffer.readSmall((byte) 65) * -870207775;
			entries[i].name = buffer.readString((byte) 1);
		}
		baseIndex = buffer.readSmall((byte) 107) * 1832104973;
		CircularListIterator.instances = buffer.readSmall((byte) 41) * 2102230329;
		LoadPhase.count = buffer.readSmall((byte) 74) * -1639207753;
		// The table spans the inclusive id range: lower 10 and upper 14 give 5 slots. Slots with
		// no record stay null.
		objectTable = new ConfigEntry3[1
				+ (CircularListIterator.instances * 1853120777
						- baseIndex * 767146693)];
		for (int i = 0; i < -94703353 * LoadPhase.count; i++) {
			// Slot is relative to baseIndex and must fall inside the table.
			int slot = buffer.readSmall((byte) 90);
			ConfigEntry3 entry = objectTable[slot] = new ConfigEntry3();
			entry.slot = buffer.readUnsignedByte(275397242) * -435980281;
			entry.flags = buffer.readUnsignedShort((short) 255) * -421898055;
			entry.flags2 = buffer.readSmall((byte) 47) * -234987153;
			// cachedName is present in the stream only when flags2 decodes to nonzero; otherwise
			// no string is read.
			if (0 != entry.flags2 * 822222223) {
				entry.cachedName = buffer.readString((byte) 1);
			}
			// The absolute id is rebuilt as baseIndex plus slot and stored encoded.
			entry.index = -1084563073 * (767146693 * baseIndex + slot);
			entry.summary = buffer.readString((byte) 1);
			entry.label = buffer.readString((byte) 1);
		}
		defaultValue = buffer.readUnsignedShort((short) 255) * 821537701;
		// Set last, so lookups succeed only after the whole table has been read.
		loaded = true;
	}

	static void readEntryTableB(Buffer buffer) {
		int headerCount = buffer.readSmall((byte) 91);
		entries = new EntryHeader[headerCount];
		for (int i = 0; i < headerCount; i++) {
			entries[i] = new EntryHeader();
			entries[i].size = buffer.readSmall((byte) 111) * -870207775;
			entries[i].name = buffer.readString((byte) 1);
		}
		baseIndex = buffer.readSmall((byte) 106) * 1832104973;
		CircularListIterator.instances = buffer.readSmall((byte) 104) * 2102230329;
		LoadPhase.count = buffer.readSmall((byte) 32) * -1639207753;
		objectTable = new ConfigEntry3[1
				+ (CircularListIterator.instances * 1853120777
						- baseIndex * 767146693)];
		for (int i = 0; i < -94703353 * LoadPhase.count; i++) {
			int slot = buffer.readSmall((byte) 40);
			ConfigEntry3 entry = objectTable[slot] = new ConfigEntry3();
			entry.slot = buffer.readUnsignedByte(275397242) * -435980281;
			entry.flags = buffer.readUnsignedShort((short) 255) * -421898055;
			entry.flags2 = buffer.readSmall((byte) 55) * -234987153;
			if (0 != entry.flags2 * 822222223) {
				entry.cachedName = buffer.readString((byte) 1);
			}
			entry.index = -1084563073 * (767146693 * baseIndex + slot);
			entry.summary = buffer.readString((byte) 1);
			entry.label = buffer.readString((byte) 1);
		}
		defaultValue = buffer.readUnsignedShort((short) 255) * 821537701;
		loaded = true;
	}

	static void readEntryTableC(Buffer buffer) {
		int headerCount = buffer.readSmall((byte) 41);
		entries = new EntryHeader[headerCount];
		for (int i = 0; i < headerCount; i++) {
			entries[i] = new EntryHeader();
			entries[i].size = buffer.readSmall((byte) 92) * -870207775;
			entries[i].name = buffer.readString((byte) 1);
		}
		baseIndex = buffer.readSmall((byte) 79) * 1832104973;
		CircularListIterator.instances = buffer.readSmall((byte) 11) * 2102230329;
		LoadPhase.count = buffer.readSmall((byte) 37) * -1639207753;
		objectTable = new ConfigEntry3[1
				+ (CircularListIterator.instances * 1853120777
						- baseIndex * 767146693)];
		for (int i = 0; i < -94703353 * LoadPhase.count; i++) {
			int slot = buffer.readSmall((byte) 103);
			ConfigEntry3 entry = objectTable[slot] = new ConfigEntry3();
			entry.slot = buffer.readUnsignedByte(275397242) * -435980281;
			entry.flags = buffer.readUnsignedShort((short) 255) * -421898055;
			entry.flags2 = buffer.readSmall((byte) 112) * -234987153;
			if (0 != entry.flags2 * 822222223) {
				entry.cachedName = buffer.readString((byte) 1);
			}
			entry.index = -1084563073 * (767146693 * baseIndex + slot);
			entry.summary = buffer.readString((byte) 1);
			entry.label = buffer.readString((byte) 1);
		}
		defaultValue = buffer.readUnsignedShort((short) 255) * 821537701;
		loaded = true;
	}

	/**
	 * Same record layout and 65535 handling as readSlotValues.
	 */
	static void readSlotUpdates(Buffer buffer) {
		for (int i = 0; i < LoadPhase.count * -94703353; i++) {
			int slot = buffer.readSmall((byte) 89);
			int value = buffer.readInt(202038418);
			if (value == 65535) {
				value = -1;
			}
			if (null != objectTable[slot]) {
				objectTable[slot].rank = -1625250793 * value;
			}
		}
	}

	static void readSlotUpdatesB(Buffer buffer) {
		for (int i = 0; i < LoadPhase.count * -94703353; i++) {
			int slot = buffer.readSmall((byte) 14);
			int value = buffer.readInt(-186694648);
			if (value == 65535) {
				value = -1;
			}
			if (null != objectTable[slot]) {
				objectTable[slot].rank = -1625250793 * value;
			}
		}
	}

	static void readEntryTableD(Buffer buffer) {
		int headerCount = buffer.readSmall((byte) 35);
		entries = new EntryHeader[headerCount];
		for (int i = 0; i < headerCount; i++) {
			entries[i] = new EntryHeader();
			entries[i].size = buffer.readSmall((byte) 53) * -870207775;
			entries[i].name = buffer.readString((byte) 1);
		}
		baseIndex = buffer.readSmall((byte) 126) * 1832104973;
		CircularListIterator.instances = buffer.readSmall((byte) 35) * 2102230329;
		LoadPhase.count = buffer.readSmall((byte) 33) * -1639207753;
		objectTable = new ConfigEntry3[1
				+ (CircularListIterator.instances * 1853120777
						- baseIndex * 767146693)];
		for (int i = 0; i < -94703353 * LoadPhase.count; i++) {
			int slot = buffer.readSmall((byte) 36);
			ConfigEntry3 entry = objectTable[slot] = new ConfigEntry3();
			entry.slot = buffer.readUnsignedByte(275397242) * -435980281;
			entry.flags = buffer.readUnsignedShort((short) 255) * -421898055;
			entry.flags2 = buffer.readSmall((byte) 101) * -234987153;
			if (0 != entry.flags2 * 822222223) {
				entry.cachedName = buffer.readString((byte) 1);
			}
			entry.index = -1084563073 * (767146693 * baseIndex + slot);
			entry.summary = buffer.readString((byte) 1);
			entry.label = buffer.readString((byte) 1);
		}
		defaultValue = buffer.readUnsignedShort((short) 255) * 821537701;
		loaded = true;
	}

	/**
	 * Pops one int and pushes 1 if it equals the cached value and 0 otherwise, reusing the slot
	 * the popped value occupied.
	 */
	static final void pushEqualsTcCheck(ScriptStack state, byte unused) {
		try {
			int value = state.intStack[(state.stackPtr -= 213589497) * -638249911];
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = PlayerKindLink.sharedCache.getValue(
					-1385340319) == value ? 1 : 0;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, new StringBuilder().append("uq.zh(").append(')').toString());
		}
	}

	/**
	 * Reuses the existing timer for id or creates one, resets both countdowns from the FlagSet
	 * lifetimes, then stores it back under id. Calling this again refreshes an existing timer
	 * rather than adding a second one.
	 */
	public static void storeCacheEntry(int id, int unused) {
		try {
			TimerEntry entry = (TimerEntry) FlagSet.idTimers.get(id);
			if (null == entry) {
				entry = new TimerEntry();
			}
			entry.pulsesLeft = FlagSet.entryTtl * -1167004179;
			entry.ticksLeft = FlagSet.pageTtl * 696673723;
			FlagSet.idTimers.put(id, entry);
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, new StringBuilder().append("uq.ey(").append(')').toString());
		}
	}
}
