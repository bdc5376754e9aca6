/*
 * Holds opcode constants and static helpers: packet flushing, a character filter, a record lookup
 * by id and a current-mode getter with a default. The constructor always throws an Error, so only
 * the static members are usable.
 */
package unnamed;

public class ScriptOpcodes3 {

	public static final int OP_27 = 27;

	public static final int OP_29 = 29;

	public static final int OP_4 = 4;

	public static final int OP_11 = 11;

	public static final int OP_9 = 9;

	public static final int OP_8 = 8;

	public static final int OP_6 = 6;

	public static final int OP_22 = 22;

	public static final int OP_28 = 28;

	public static final int OP_16 = 16;

	public static final int OP_20 = 20;

	public static final int OP_3 = 3;

	public static final int OP_10 = 10;

	public static final int OP_25 = 25;

	public static final int OP_5 = 5;

	public static final int OP_13 = 13;

	public static final int OP_26 = 26;

	public static final int OP_2 = 2;

	public static final int OP_14 = 14;

	public static final int OP_24 = 24;

	public static final int OP_17 = 17;

	public static final int OP_23 = 23;

	public static final int OP_15 = 15;

	public static final int OP_7 = 7;

	public static final int OP_21 = 21;

	public static final int OP_1 = 1;

	public static void flushPacket(ClientEvent event, short check) {
		try {
			EventQueue2.flush(event, -976345995);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "mz.y(" + ')');
		}
	}

	public static boolean isPrintableChar(char ch, int check) {
		try {
			// Codes 1 to 127 and 160 to 255 pass at once, and 0 always fails. Codes 128 to 159 and
			// anything above 255 pass only if listed in ClockState.allowedChars.
			if (ch > 0 && ch < 128 || ch >= 160 && ch <= 255) {
				return true;
			} else if (0 != ch) {
				char[] allowed = ClockState.allowedChars;

				// A linear scan, so the cost grows with the length of the table.
				for (int i = 0; i < allowed.length; ++i) {
					char candidate = allowed[i];
					if (ch == candidate) {
						return true;
					}
				}

				return false;
			} else {
				return false;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "mz.s(" + ')');
		}
	}

	public static ScriptRecord findByOpcodeId(int id, int check) {
		try {
			ScriptRecord[] records = Archive.allRecords(-41379083);

			for (int i = 0; i < records.length; ++i) {
				ScriptRecord record = records[i];
				// The stored id is scaled before comparing. The first match in array order wins,
				// and null means no record matched.
				if (2070741335 * record.id == id) {
					return record;
				}
			}

			return null;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "mz.s(" + ')');
		}
	}

	public static ValueType3 getCurrentMode(byte check) {
		try {
			// A null currentMode falls back to ValueType3.defaultMode, so callers never receive
			// null from this path unless that default is null.
			if (null == ModeHolder.currentMode) {
				return ValueType3.defaultMode;
			} else {
				return ModeHolder.currentMode;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "mz.t(" + ')');
		}
	}

	ScriptOpcodes3() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "mz.<init>(" + ')');
		}
	}
}
