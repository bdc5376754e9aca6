/*
 * StateBlock parses a header (one long and one int) and then a run of tagged entries from a
 * Buffer, building one StateEntry subclass per tag and adding each to its EntryRegistry. The
 * constructor parses straight away through readFromStreamChecked. applyState and applyStateChecked
 * later check the header against a VarSet's pendingLong and minorOffset, apply every registered
 * entry to that VarSet, then advance minorOffset. The stateKey, stateCode and entries fields are
 * shared by the parsing and applying methods. pushLoadedFlag is a separate script-stack operation
 * that sets a window mode and reports whether a frame exists.
 */
package unnamed;

public class StateBlock {

	/**
	 * Tag values 1 to 14 name the entry kinds the read loops recognise; a tag of 0 ends a list and
	 * is not among them.
	 */
	static final int KIND_TAG_5 = 5;

	static final int KIND_TAG_12 = 12;

	static final int KIND_TAG_13 = 13;

	static final int KIND_TAG_3 = 3;

	static final int KIND_TAG_10 = 10;

	static final int KIND_TAG_11 = 11;

	static final int KIND_TAG_2 = 2;

	static final int KIND_TAG_1 = 1;

	static final int KIND_TAG_7 = 7;

	static final int KIND_TAG_6 = 6;

	static final int KIND_TAG_9 = 9;

	static final int KIND_TAG_14 = 14;

	static final int KIND_TAG_4 = 4;

	static final int KIND_TAG_8 = 8;

	/**
	 * Holds the read long times a constant; applyState multiplies it again and requires it to
	 * match pendingLong, also multiplied by a constant.
	 */
	long stateKey;

	/**
	 * Holds the read int times a constant; applyState compares it against minorOffset, both scaled
	 * by constants.
	 */
	int stateCode;

	/**
	 * Each read method adds to this registry without clearing it, so reading a second time appends
	 * entries while the header fields are overwritten.
	 */
	EntryRegistry entries;

	// Reads the header, then tagged entries until a zero tag; an unknown tag throws.
	void readFromStreamA(Buffer buf) {
		// Both header values are stored multiplied by a constant, never as read.
		stateKey = buf.readLong((short) 19587) * -3969587773374254595L;
		stateCode = buf.readInt((short) 255) * -1888608757;

		// The tag is read before each entry, so an input with no entries is a single zero tag
		// right after the header.
		for (int tag = buf.readTag(275397242); tag != 0; tag = buf.readTag(275397242)) {
			StateEntry e;
			if (3 == tag) {
				e = new StringLongEntry(this);
			} else if (1 == tag) {
				e = new BitmapEntry(this);
			} else if (13 == tag) {
				e = new FileSlotNode(this);
			} else if (4 == tag) {
				e = new FloatEntry(this);
			} else if (6 == tag) {
				e = new ByteEntry(this);
			} else if (5 == tag) {
				e = new IntSlotNode(this);
			} else if (2 == tag) {
				e = new StringEntry(this);
			} else if (7 == tag) {
				e = new LongEntry(this);
			} else if (14 == tag) {
				e = new BoolEntry(this);
			} else if (8 == tag) {
				e = new ListEntry(this);
			} else if (tag == 9) {
				e = new TableEntry(this);
			} else if (tag == 10) {
				e = new IntStringSlotNode(this);
			} else if (11 == tag) {
				e = new QuadIntSlotNode(this);
			} else {
				if (tag != 12) {
					// The empty message carries no detail; the tag value is lost once this throws.
					throw new RuntimeException("");
				}

				e = new TextAttribute(this);
			}

			// The entry reads its own payload from buf, so the next readTag starts right after it;
			// a failing read throws before add, so a partial entry is never registered.
			e.read(buf, (byte) -54);
			entries.add(e, (byte) 5);
		}
	}

	/**
	 * Runs the same parse as readFromStreamA but wraps any RuntimeException through
	 * ExceptionWrapper with a label, so callers see the wrapped form.
	 */
	void readFromStreamChecked(Buffer buf, int i) {
		try {
			stateKey = -3969587773374254595L * buf.readLong((short) 32367);
			stateCode = -1888608757 * buf.readInt((short) 255);

			for (int tag = buf.readTag(275397242); tag != 0; tag = buf
					.readTag(275397242)) {
				StateEntry e;
				if (3 == tag) {
					e = new StringLongEntry(this);
				} else if (1 == tag) {
					e = new BitmapEntry(this);
				} else if (13 == tag) {
					e = new FileSlotNode(this);
				} else if (4 == tag) {
					e = new FloatEntry(this);
				} else if (6 == tag) {
					e = new ByteEntry(this);
				} else if (5 == tag) {
					e = new IntSlotNode(this);
				} else if (2 == tag) {
					e = new StringEntry(this);
				} else if (7 == tag) {
					e = new LongEntry(this);
				} else if (14 == tag) {
					e = new BoolEntry(this);
				} else if (8 == tag) {
					e = new ListEntry(this);
				} else if (tag == 9) {
					e = new TableEntry(this);
				} else if (tag == 10) {
					e = new IntStringSlotNode(this);
				} else if (11 == tag) {
					e = new QuadIntSlotNode(this);
				} else {
					if (tag != 12) {
						throw new RuntimeException("");
					}

					e = new TextAttribute(this);
				}

				e.read(buf, (byte) -28);
				entries.add(e, (byte) -14);
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "jk.y("
					+ ')');
		}
	}

	/**
	 * Behaves like applyState, except that any RuntimeException, a header mismatch included, is
	 * rethrown wrapped with a label.
	 */
	public void applyStateChecked(VarSet s, int i) {
		try {
			if (1408471900682662741L * stateKey != 3537111118247356151L
					* s.pendingLong
					|| -1260978781 * stateCode != s.minorOffset * 936461651) {
				throw new RuntimeException("");
			}

			StateEntry e = (StateEntry) entries.first(1358603075);
			for (; null != e; e = (StateEntry) entries.next(200423451)) {
				e.apply(s, (byte) 62);
			}

			s.minorOffset += 1598506715;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "jk.s("
					+ ')');
		}
	}

	/**
	 * Runs the same parse as readFromStreamA, differing only in the constant arguments passed to
	 * the buffer, the entries and the registry.
	 */
	void readFromStreamB(Buffer buf) {
		stateKey = -3969587773374254595L * buf.readLong((short) 26877);
		stateCode = -1888608757 * buf.readInt((short) 255);

		for (int tag = buf.readTag(275397242); tag != 0; tag = buf.readTag(275397242)) {
			StateEntry e;
			if (3 == tag) {
				e = new StringLongEntry(this);
			} else if (1 == tag) {
				e = new BitmapEntry(this);
			} else if (13 == tag) {
				e = new FileSlotNode(this);
			} else if (4 == tag) {
				e = new FloatEntry(this);
			} else if (6 == tag) {
				e = new ByteEntry(this);
			} else if (5 == tag) {
				e = new IntSlotNode(this);
			} else if (2 == tag) {
				e = new StringEntry(this);
			} else if (7 == tag) {
				e = new LongEntry(this);
			} else if (14 == tag) {
				e = new BoolEntry(this);
			} else if (8 == tag) {
				e = new ListEntry(this);
			} else if (tag == 9) {
				e = new TableEntry(this);
			} else if (tag == 10) {
				e = new IntStringSlotNode(this);
			} else if (11 == tag) {
				e = new QuadIntSlotNode(this);
			} else {
				if (tag != 12) {
					throw new RuntimeException("");
				}

				e = new TextAttribute(this);
			}

			e.read(buf, (byte) -102);
			entries.add(e, (byte) 70);
		}
	}

	public StateBlock(Buffer buf) {
		try {
			// readFromStreamChecked overwrites this value once the header int is read; it stays
			// only if readLong throws first.
			stateCode = 1888608757;
			// The registry must exist before parsing, because every parsed entry is added to it.
			entries = new EntryRegistry();
			readFromStreamChecked(buf, 471577373);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "jk.<init>("
					+ ')');
		}
	}

	/**
	 * Runs the same parse as readFromStreamA, differing only in the constant arguments it passes.
	 */
	void readFromStreamC(Buffer buf) {
		stateKey = -3969587773374254595L * buf.readLong((short) 24526);
		stateCode = -1888608757 * buf.readInt((short) 255);

		for (int tag = buf.readTag(275397242); tag != 0; tag = buf.readTag(275397242)) {
			StateEntry e;
			if (3 == tag) {
				e = new StringLongEntry(this);
			} else if (1 == tag) {
				e = new BitmapEntry(this);
			} else if (13 == tag) {
				e = new FileSlotNode(this);
			} else if (4 == tag) {
				e = new FloatEntry(this);
			} else if (6 == tag) {
				e = new ByteEntry(this);
			} else if (5 == tag) {
				e = new IntSlotNode(this);
			} else if (2 == tag) {
				e = new StringEntry(this);
			} else if (7 == tag) {
				e = new LongEntry(this);
			} else if (14 == tag) {
				e = new BoolEntry(this);
			} else if (8 == tag) {
				e = new ListEntry(this);
			} else if (tag == 9) {
				e = new TableEntry(this);
			} else if (tag == 10) {
				e = new IntStringSlotNode(this);
			} else if (11 == tag) {
				e = new QuadIntSlotNode(this);
			} else {
				if (tag != 12) {
					throw new RuntimeException("");
				}

				e = new TextAttribute(this);
			}

			e.read(buf, (byte) -17);
			entries.add(e, (byte) 89);
		}
	}

	public void applyState(VarSet s) {
		// A mismatch throws before any entry runs, so the VarSet is left unchanged.
		if (1408471900682662741L * stateKey != 3537111118247356151L
				* s.pendingLong
				|| -1260978781 * stateCode != s.minorOffset * 936461651) {
			throw new RuntimeException("");
		}

		// Entries are applied in the order the registry's first and next calls return them; if one
		// throws, those before it stay applied and minorOffset is not advanced.
		StateEntry e = (StateEntry) entries.first(-910034270);
		for (; null != e; e = (StateEntry) entries.next(1462565236)) {
			e.apply(s, (byte) 62);
		}

		// Since both constants are odd, their product is odd and so non-zero mod 2^32; after this
		// step the minorOffset side of the check changes, and the same block fails if applied
		// again at once.
		s.minorOffset += 1598506715;
	}

	/**
	 * Runs the same parse as readFromStreamA, differing only in the constant arguments it passes.
	 */
	void readFromStreamD(Buffer buf) {
		stateKey = -3969587773374254595L * buf.readLong((short) 23857);
		stateCode = -1888608757 * buf.readInt((short) 255);

		for (int tag = buf.readTag(275397242); tag != 0; tag = buf.readTag(275397242)) {
			StateEntry e;
			if (3 == tag) {
				e = new StringLongEntry(this);
			} else if (1 == tag) {
				e = new BitmapEntry(this);
			} else if (13 == tag) {
				e = new FileSlotNode(this);
			} else if (4 == tag) {
				e = new FloatEntry(this);
			} else if (6 == tag) {
				e = new ByteEntry(this);
			} else if (5 == tag) {
				e = new IntSlotNode(this);
			} else if (2 == tag) {
				e = new StringEntry(this);
			} else if (7 == tag) {
				e = new LongEntry(this);
			} else if (14 == tag) {
				e = new BoolEntry(this);
			} else if (8 == tag) {
				e = new ListEntry(this);
			} else if (tag == 9) {
				e = new TableEntry(this);
			} else if (tag == 10) {
				e = new IntStringSlotNode(this);
			} else if (11 == tag) {
				e = new QuadIntSlotNode(this);
			} else {
				if (tag != 12) {
					throw new RuntimeException("");
				}

				e = new TextAttribute(this);
			}

			e.read(buf, (byte) 6);
			entries.add(e, (byte) 56);
		}
	}

	// Pops two ints and pushes 1 if the requested entry became available, else 0.
	static final void pushLoadedFlag(ScriptStack ss, byte flag) {
		try {
			// The pointer is moved back first, and the two operands are read at the new position
			// and the slot after it.
			ss.stackPtr -= 427178994;
			int j = ss.intStack[ss.stackPtr * -638249911];
			int k = ss.intStack[1 + ss.stackPtr * -638249911];
			// With Settings.enabled false no window change is requested and 0 is pushed.
			if (Settings.enabled) {
				// The flag reflects whether the full-screen frame exists right after this request;
				// one pushes 1.
				WindowMode.set(3, j, k, false, -1751248015);
				ss.intStack[((ss.stackPtr += 213589497) * -638249911) - 1] = null != client.frame ? 1
						: 0;
			} else {
				// One result slot replaces the two operands; it is written just below the advanced
				// pointer.
				ss.intStack[((ss.stackPtr += 213589497) * -638249911) - 1] = 0;
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "jk.aim("
					+ ')');
		}
	}
}
