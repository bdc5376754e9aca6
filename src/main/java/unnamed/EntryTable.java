/*
 * Loads every record of one cache index into an array of ExceptionWrapper entries, links each
 * entry back to this table, and sums entry amounts over the entries that pass a filter. The static
 * methods are script operations that read from or write to a ScriptStack. The constructor must run
 * with loadEntries true before any lookup or total works, because entries stays null otherwise.
 * Each push adds 213589497 to stackPtr and writes the slot just below the new position read as
 * stackPtr * -638249911.
 */
package unnamed;

public class EntryTable {
	/**
	 * The constructor locks this cache for each file read.
	 */
	final ResourceCache2 source;

	int count;

	/**
	 * Filled in index order. Every slot gets an entry, even when its file has no data, so no index
	 * below the count is null.
	 */
	ExceptionWrapper[] entries;

	static WidgetComponent[] typePool;
	
	/** The x of the zone the zone updates (SET_ZONE, ZONE_BATCH, CLEAR_ZONE) act on, in tiles; read as loadCounter * -461457571. */
	static int loadCounter;

	static int instanceTotal;

	public EntryTable(Bits componentLookup, ConfigSource configSource, ResourceCache2 source, boolean loadEntries) {
		try {
			this.source = source;
			if (null != this.source) {
				// A null cache gives a count of zero, so a loaded table is empty and every total
				// returns 0.
				this.count = this.source.getFileCountOf(1870690309 * GameConstants.entryIndex.id, -113191229) * 239751117;
			} else {
				this.count = 0;
			}

			if (loadEntries) {
				this.entries = new ExceptionWrapper[555955461 * this.count];

				for (int i = 0; i < this.count * 555955461; i++) {
					byte[] data;
					synchronized (this.source) {
						// Each read runs under the cache's lock, taken once per file rather than
						// for the whole loop.
						data = this.source.getFileDataFor(1870690309 * GameConstants.entryIndex.id, i, (byte) -19);
					}

					ExceptionWrapper entry = new ExceptionWrapper();
					// A missing file leaves the entry with its defaults, but it is still named and
					// stored.
					if (data != null) {
						entry.readOpcodesD(new Buffer(data), 2068035539);
					}

					entry.initName(313573937);
					this.entries[i] = entry;
					// The back-reference lets each entry reach the table that owns it.
					this.entries[i].levelSource = this;
				}
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "vk.<init>(" + ')');
		}
	}

	public ExceptionWrapper getEntry(int index, byte dummy) {
		try {
			// An index outside the loaded range throws ArrayIndexOutOfBoundsException, which is
			// rethrown wrapped with this method's tag. entryAt and the int-dummy get throw it
			// unwrapped.
			return this.entries[index];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "vk.y(" + ')');
		}
	}

	public ExceptionWrapper entryAt(int index) {
		return this.entries[index];
	}

	/** Same as getEntry; the icon tag builders use this name. */
	public ExceptionWrapper get(int index, byte dummy) {
		return getEntry(index, dummy);
	}

	/** Same as getEntry, with an int dummy. */
	public ExceptionWrapper get(int index, int dummy) {
		return this.entries[index];
	}

	/** Same as getEntry. */
	public ExceptionWrapper getVarDef(int index, byte dummy) {
		return getEntry(index, dummy);
	}

	/** Same as getEntry. */
	public ExceptionWrapper lookup(int index, byte dummy) {
		return getEntry(index, dummy);
	}

	/**
	 * Adds each passing entry's amount, read as -1678810839 * amount. Entries that fail the filter
	 * add nothing, so an empty table or no matches gives 0, and a large sum wraps silently as int
	 * arithmetic.
	 */
	int totalCount(EntryFilter filter) {
		int total = 0;

		for (int i = 0; i < this.count * 555955461; i++) {
			ExceptionWrapper entry = this.getEntry(i, (byte) 2);
			if (entry.meetsAnyVarpRequirement(filter, 1379939960)) {
				total += -1678810839 * entry.amount;
			}
		}

		return total;
	}

	/**
	 * Same sum as totalCount. Only the second argument passed to meetsAnyVarpRequirement differs.
	 */
	int totalFlagged(EntryFilter filter) {
		int total = 0;

		for (int i = 0; i < this.count * 555955461; i++) {
			ExceptionWrapper entry = this.getEntry(i, (byte) 2);
			if (entry.meetsAnyVarpRequirement(filter, -1036147364)) {
				total += -1678810839 * entry.amount;
			}
		}

		return total;
	}

	/**
	 * Same sum as totalCount, with a different second argument to the filter check.
	 */
	int totalActive(EntryFilter filter) {
		int total = 0;

		for (int i = 0; i < this.count * 555955461; i++) {
			ExceptionWrapper entry = this.getEntry(i, (byte) 2);
			if (entry.meetsAnyVarpRequirement(filter, -404754922)) {
				total += -1678810839 * entry.amount;
			}
		}

		return total;
	}

	/**
	 * Same sum as totalCount, with a different second argument to the filter check.
	 */
	int totalPending(EntryFilter filter) {
		int total = 0;

		for (int i = 0; i < this.count * 555955461; i++) {
			ExceptionWrapper entry = this.getEntry(i, (byte) 2);
			if (entry.meetsAnyVarpRequirement(filter, 1610553155)) {
				total += -1678810839 * entry.amount;
			}
		}

		return total;
	}

	/**
	 * Same sum as totalCount, with a different second argument to the filter check.
	 */
	int totalVisible(EntryFilter filter) {
		int total = 0;

		for (int i = 0; i < this.count * 555955461; i++) {
			ExceptionWrapper entry = this.getEntry(i, (byte) 2);
			if (entry.meetsAnyVarpRequirement(filter, 1534692027)) {
				total += -1678810839 * entry.amount;
			}
		}

		return total;
	}

	/**
	 * Same sum as totalCount, but any RuntimeException is rethrown wrapped with this method's tag.
	 */
	int totalSelected(EntryFilter filter, int dummy) {
		try {
			int total = 0;

			for (int i = 0; i < this.count * 555955461; i++) {
				ExceptionWrapper entry = this.getEntry(i, (byte) 2);
				if (entry.meetsAnyVarpRequirement(filter, -1650515323)) {
					total += -1678810839 * entry.amount;
				}
			}

			return total;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "vk.s(" + ')');
		}
	}

	/**
	 * Same sum as totalCount, with a different second argument to the filter check.
	 */
	int totalEnabled(EntryFilter filter) {
		int total = 0;

		for (int i = 0; i < this.count * 555955461; i++) {
			ExceptionWrapper entry = this.getEntry(i, (byte) 2);
			if (entry.meetsAnyVarpRequirement(filter, -1502521903)) {
				total += -1678810839 * entry.amount;
			}
		}

		return total;
	}

	static final void pushRegionY(ScriptStack stack, byte dummy) {
		try {
			// Uses the secondary data's component when flagBool is set, and the primary data's
			// otherwise.
			Component component = (stack.flagBool ? stack.secondaryData : stack.primaryData).component;
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = component.animId * 1051923415;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "vk.qy(" + ')');
		}
	}

	static final void pushRandomPower(ScriptStack stack, byte dummy) {
		try {
			// Moves the pointer back two slots, so low and high are the two values on top of the
			// stack.
			stack.stackPtr -= 427178994;
			int low = stack.intStack[-638249911 * stack.stackPtr];
			int high = stack.intStack[1 + stack.stackPtr * -638249911];
			// With either bound above 700, 256 is pushed as the only result.
			if (low > 700 || high > 700) {
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 256;
				return;
			}

			// The exponent ranges from (800 - low) / 100 up to just under (800 + high) / 100. For
			// example, low = high = 100 gives exponents in [7, 9), so results run from 128 to 512
			// after rounding. With low = high = 0, the result is exactly 256.
			double exponent = (Math.random() * (double) (low + high) - (double) low + 800.0) / 100.0;
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = (int) (Math.pow(2.0, exponent) + 0.5);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "vk.acg(" + ')');
		}
	}

	static final void pushMembershipFlag(ScriptStack stack, int dummy) {
		try {
			// Pushes 1 only when the prayer table's mode is 1, and 0 for any other mode.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 1 == PlayerData.interfaceManager.prayerTable.getMode((byte) 9) ? 1 : 0;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "vk.apr(" + ')');
		}
	}

	static final void dispatchEventOp(ScriptStack stack, int dummy) {
		try {
			int arg = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			// The popped value's bits from 16 up select the group entry in groupCache, and the
			// whole value selects the definition.
			EventDispatcher2.dispatch(Component.getDef(arg), Component.groupCache[arg >> 16], stack, 952347275);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "vk.dl(" + ')');
		}
	}

	static final void setModeFlags(ScriptStack stack, int dummy) {
		try {
			// Only modes 1 and 3 act, and each only sets its flag to true. Any other mode changes
			// nothing, and nothing here clears a flag.
			if (499744749 * ModeState.mode == 1) {
				ModeFlags.modeOneFlag = true;
			} else if (3 == 499744749 * ModeState.mode) {
				ModeFlags.modeThreeFlag = true;
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "vk.atl(" + ')');
		}
	}

}
