/*
 * Reads and writes a bit field inside a packed int, with the field's lowest and highest bit
 * positions read from a record's opcode stream. getValue and its twins shift and mask, while
 * setValueChecked and its twins replace the field after a range check. masks, filled by the static
 * block, supplies the width mask for highBit minus lowBit. The same opcode stream can also resolve
 * command through an EventTag and the InputSource held in cache. The static methods are separate
 * helpers: a world-list decoder, script ops, a yaw calculation and a cursor update.
 */
package unnamed;

import java.awt.EventQueue;
import java.awt.Point;

// Integer fields are stored multiplied by a constant and read back through its inverse.
public class ColorDecoder implements BitRange {

	/**
	 * Lowest bit of the field, stored multiplied; lowBit * 781372303 gives the shift and is used
	 * in that form everywhere below.
	 */
	int lowBit;

	/**
	 * Set only by the case-4 opcode, from the InputSource found in cache.
	 */
	public ScriptCommand command;

	/**
	 * Searched by EventTag when an opcode maps to case 4, so it must be set before such a record
	 * is read.
	 */
	LocationCache cache;

	String name;

	/** Stored multiplied (LocationCache writes id * 1354747337); read it as id * 1611127929. */
	public int id;

	// masks[n] has the lowest n + 1 bits set
	static int[] masks = new int[32];

	/**
	 * Highest bit of the field, inclusive. The mask index is highBit - lowBit in read form, and
	 * masks[n] has n + 1 bits, so bits 4 to 7 use masks[3] = 15.
	 */
	int highBit;

	static EventQueue eventQueue;

	/**
	 * Shifts the field down to bit 0 and masks it: with bits 4 to 7 and value 0xF0 the result is
	 * 15. The mask drops any bits of value above the field.
	 */
	public int getValue(int value, byte unused) {
		try {
			int mask = masks[-447688837 * highBit - 781372303 * lowBit];
			return value >> lowBit * 781372303 & mask;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "lo.h(" + ')');
		}
	}

	/** The record's opcode stream, read as its loader (LocationCache) reads it. */
	@Override
	public void decode(Buffer buffer) {
		// Decodes strictly: lenient is false.
		this.decodeAll(buffer, false, 0);
	}

	/** The same as decodeAll. */
	void decode(Buffer buffer, boolean lenient, int unused) {
		this.decodeAll(buffer, lenient, unused);
	}

	/** The same as setValueChecked. */
	public int decode(int packed, int value, int unused) throws RangeException {
		return this.setValueChecked(packed, value, unused);
	}

	/**
	 * Rejects a value below 0 or above the field's mask with a RangeException naming this field.
	 * Otherwise it clears the field in packed and ORs in the shifted value, keeping bits outside
	 * the field. With bits 4 to 7, packed 0xFF and value 3 give 0x3F.
	 */
	public int setValueChecked(int packed, int value, int unused) throws RangeException {
		try {
			int mask = masks[-447688837 * highBit - 781372303 * lowBit];
			if (value < 0 || value > mask) {
				throw new RangeException(name, value, mask);
			}
			int shiftedMask = mask << 781372303 * lowBit;
			return packed & ~shiftedMask | value << 781372303 * lowBit & shiftedMask;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "lo.k(" + ')');
		}
	}

	/**
	 * Reads opcodes until opcode 0, passing each to readOpcode together with lenient; failures are
	 * rethrown wrapped with this method's tag.
	 */
	void decodeAll(Buffer buffer, boolean lenient, int unused) {
		try {
			while (true) {
				int opcode = buffer.readSmart(275397242);
				if (opcode == 0) {
					break;
				}
				readOpcode(buffer, opcode, lenient, 1136238550);
			}
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "lo.y(" + ')');
		}
	}

	/**
	 * Same loop as decodeAll but without the wrapping.
	 */
	void decodeLooped(Buffer buffer, boolean lenient) {
		while (true) {
			int opcode = buffer.readSmart(275397242);
			if (opcode == 0) {
				break;
			}
			readOpcode(buffer, opcode, lenient, -589854091);
		}
	}

	ColorDecoder() {
		try {
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "lo.<init>(" + ')');
		}
	}

	/**
	 * decodeValue, decodeEmissive and encodeValue all compute what getValue does. >> binds tighter
	 * than &, so the operand order makes no difference.
	 */
	@Override
	public int decodeValue(int value) {
		return masks[-447688837 * highBit - 781372303 * lowBit] & value >> lowBit * 781372303;
	}

	@Override
	public int decodeEmissive(int value) {
		return value >> lowBit * 781372303 & masks[-447688837 * highBit - 781372303 * lowBit];
	}

	@Override
	public int encodeValue(int value) {
		return value >> lowBit * 781372303 & masks[-447688837 * highBit - 781372303 * lowBit];
	}

	void readOpcode(Buffer buffer, int opcode, boolean lenient, int unused) {
		try {
			// The opcode is first mapped through LoginScreen.lookupElement over the platform
			// modes. The element's id, read back from its stored form, picks the case, and ids
			// other than 0 and 4 read nothing.
			switch (-1509928411 * (LoginScreen.lookupElement(BrowserLauncher.getPlatformModes(-585169585), opcode, 1890219406)).id) {
			case 0:
				// Case 0 reads the low bit and then the high bit, each stored multiplied.
				lowBit = buffer.readSmart(275397242) * -95423633;
				highBit = buffer.readSmart(275397242) * 1848293299;
				break;
			case 4: {
				// Case 4 reads a tag id and then an int key. An unknown tag always throws. A tag
				// with no InputSource in cache throws only when lenient is false; otherwise
				// command is left unchanged.
				int tagId = buffer.readSmart(275397242);
				EventTag tag = LoginScreen.lookupElement(EventTag.orderedModes(1219598094), tagId, 776986706);
				if (tag == null) {
					throw new IllegalStateException("");
				}
				int key = buffer.readInt((byte) -4);
				InputSource source = (InputSource) cache.entries.get(tag);
				if (source != null) {
					command = source.resolve(key, -2055664318);
				} else if (!lenient) {
					throw new IllegalStateException("");
				}
				break;
			}
			default:
				break;
			}
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "lo.s(" + ')');
		}
	}

	/**
	 * Same cases as readOpcode without the wrapping; handleOpcode below repeats them again.
	 */
	void parseOpcode(Buffer buffer, int opcode, boolean lenient) {
		switch (-1509928411 * (LoginScreen.lookupElement(BrowserLauncher.getPlatformModes(-585169585), opcode, 1970798584)).id) {
		case 0:
			lowBit = buffer.readSmart(275397242) * -95423633;
			highBit = buffer.readSmart(275397242) * 1848293299;
			break;
		case 4: {
			int tagId = buffer.readSmart(275397242);
			EventTag tag = LoginScreen.lookupElement(EventTag.orderedModes(1649246531), tagId, 2040103737);
			if (tag == null) {
				throw new IllegalStateException("");
			}
			int key = buffer.readInt((byte) -6);
			InputSource source = (InputSource) cache.entries.get(tag);
			if (source != null) {
				command = source.resolve(key, -2127116727);
			} else if (!lenient) {
				throw new IllegalStateException("");
			}
			break;
		}
		default:
			break;
		}
	}

	void handleOpcode(Buffer buffer, int opcode, boolean lenient) {
		switch (-1509928411 * (LoginScreen.lookupElement(BrowserLauncher.getPlatformModes(-585169585), opcode, 1939643165)).id) {
		case 0:
			lowBit = buffer.readSmart(275397242) * -95423633;
			highBit = buffer.readSmart(275397242) * 1848293299;
			break;
		case 4: {
			int tagId = buffer.readSmart(275397242);
			EventTag tag = LoginScreen.lookupElement(EventTag.orderedModes(1638436173), tagId, 1419978090);
			if (tag == null) {
				throw new IllegalStateException("");
			}
			int key = buffer.readInt((byte) -104);
			InputSource source = (InputSource) cache.entries.get(tag);
			if (source != null) {
				command = source.resolve(key, -2029914115);
			} else if (!lenient) {
				throw new IllegalStateException("");
			}
			break;
		}
		default:
			break;
		}
	}

	/**
	 * setValue and setBrightness repeat setValueChecked, range check included, without the
	 * wrapping.
	 */
	@Override
	public int setValue(int packed, int value) throws RangeException {
		int mask = masks[-447688837 * highBit - 781372303 * lowBit];
		if (value < 0 || value > mask) {
			throw new RangeException(name, value, mask);
		}
		int shiftedMask = mask << 781372303 * lowBit;
		return packed & ~shiftedMask | value << 781372303 * lowBit & shiftedMask;
	}

	@Override
	public int setBrightness(int packed, int value) throws RangeException {
		int mask = masks[-447688837 * highBit - 781372303 * lowBit];
		if (value < 0 || value > mask) {
			throw new RangeException(name, value, mask);
		}
		int shiftedMask = mask << 781372303 * lowBit;
		return packed & ~shiftedMask | value << 781372303 * lowBit & shiftedMask;
	}

	/**
	 * Reads the location table, then the minimum id, maximum id and entry count, then each entry
	 * at the slot its offset names, then a checksum. loaded is set last, so it becomes true only
	 * after every read has succeeded.
	 */
	static void decodeWorldList(Buffer buffer, int unused) {
		try {
			int locationCount = buffer.readUnsignedSmart((byte) 42);
			WorldList.locations = new WorldLocation[locationCount];
			for (int index = 0; index < locationCount; index++) {
				WorldList.locations[index] = new WorldLocation();
				WorldList.locations[index].flag = buffer.readUnsignedSmart((byte) 118) * -870207775;
				WorldList.locations[index].name = buffer.readString((byte) 1);
			}
			WorldList.minId = buffer.readUnsignedSmart((byte) 87) * 1832104973;
			WorldLimits.maxId = buffer.readUnsignedSmart((byte) 76) * 2102230329;
			WorldTotals.count = buffer.readUnsignedSmart((byte) 25) * -1639207753;
			// One slot per id from minimum to maximum inclusive, so ids 300 to 310 give 11 slots.
			// Slots that no entry names stay null.
			WorldList.entries = new WorldEntry[1 + (WorldLimits.maxId * 1853120777 - WorldList.minId * 767146693)];
			for (int index = 0; index < -94703353 * WorldTotals.count; index++) {
				int offset = buffer.readUnsignedSmart((byte) 38);
				WorldEntry entry = WorldList.entries[offset] = new WorldEntry();
				entry.locationIndex = buffer.readSmart(275397242) * -435980281;
				entry.flags = buffer.readSignedInt((short) 255) * -421898055;
				entry.extraFlag = buffer.readUnsignedSmart((byte) 58) * -234987153;
				// extraText is in the stream only when extraFlag is nonzero, so this check keeps
				// the following reads aligned.
				if (0 != entry.extraFlag * 822222223) {
					entry.extraText = buffer.readString((byte) 1);
				}
				// The entry's id is the minimum plus its offset: with minimum 300 and offset 4 it
				// is 304.
				entry.id = -1084563073 * (767146693 * WorldList.minId + offset);
				entry.activity = buffer.readString((byte) 1);
				entry.host = buffer.readString((byte) 1);
			}
			WorldList.checksum = buffer.readSignedInt((short) 255) * 821537701;
			WorldList.loaded = true;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "lo.h(" + ')');
		}
	}

	static final void runTargetOp(ScriptStack state, byte unused) {
		try {
			// flagBool selects the secondary frame; otherwise the primary frame supplies the
			// component and spec.
			StackFrame ref = state.flagBool ? state.secondaryData : state.primaryData;
			WidgetScripts.runWidgetOp(ref.component, ref.spec, state, 383831557);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "lo.eh(" + ')');
		}
	}

	// Angle of the rotated forward vector, in units of 1/16384 of a full turn.
	public static int computeYaw(Matrix4 rotation, int unused) {
		try {
			Bounds vector = Bounds.of(0.0F, 0.0F, 1.0F);
			vector.transform(rotation);
			// atan2(z, x) measures the angle from the x axis toward z, in the range -π to π.
			double angle = Math.atan2(vector.z, vector.x);
			vector.release();
			// Adding 2π moves negative angles into 0 to 2π, so -π/2 becomes 3π/2.
			if (angle < 0.0) {
				angle = 3.141592653589793 + (3.141592653589793 + angle);
			}
			// Scales a full turn to 16384 units, so π/2 gives 4096. The mask folds a full 2π,
			// which would give 16384, back to 0.
			return (int) (angle / 6.283185307179586 * 16384.0) & 0x3fff;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "lo.d(" + ')');
		}
	}

	/** updateCursor under the name the game-state reset calls it by, with the cursor it keeps in client.currentPlane. */
	static void update(int cursor, int unused) {
		updateCursor(cursor, unused);
	}

	static void updateCursor(int cursor, int unused) {
		try {
			// With custom cursors off, every request becomes -1, which clears any custom cursor
			// below.
			if (PlayerData.interfaceManager.customCursors.getValue((byte) 0) == 0) {
				cursor = -1;
			}
			// A cursor already shown is not set again. cursorId is kept multiplied and read back
			// through 1188369537.
			if (cursor == client.cursorId * 1188369537) {
				return;
			}
			if (-1 != cursor) {
				CursorType type = DefinitionLoaders.cursors.get(cursor, (byte) 41);
				StreamReader image = type.getImage(720418361);
				if (image != null) {
					Platform.shell.setcustomcursor(GameWindow.canvas, image.getPixels(true), image.getWidth(), image.getHeight(),
							new Point(-422646615 * type.hotspotX, type.hotspotY * -1220092769));
					client.cursorId = -2136003711 * cursor;
				} else {
					// A cursor type without an image falls back to -1, so the current custom
					// cursor is cleared rather than kept.
					cursor = -1;
				}
			}
			if (cursor == -1 && 1188369537 * client.cursorId != -1) {
				// The cursor is cleared only when one is set. The value stored is 2136003711,
				// which is what -2136003711 * cursor gives for -1.
				Platform.shell.setcustomcursor(GameWindow.canvas, null, -1, -1, new Point());
				client.cursorId = 2136003711;
			}
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "lo.gb(" + ')');
		}
	}

	static final void decodeColor(Component component, ComponentSpec spec, ScriptStack state, int unused) {
		try {
			// Pops four ints at once. Offsets 0 to 3 from the new top hold the composite model ids
			// (id, high, mid, low), in push order.
			state.stackPtr -= 854357988;
			component.compositeId = 1301013035 * state.intStack[state.stackPtr * -638249911];
			component.compositeHigh = state.intStack[-638249911 * state.stackPtr + 1] * 2034994947;
			component.compositeMid = 1196722763 * state.intStack[2 + -638249911 * state.stackPtr];
			component.compositeLow = state.intStack[-638249911 * state.stackPtr + 3] * 2108508899;
			// The component is refreshed after all four ids are set.
			NetworkWriter.refreshComponent(component, -2127058453);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "lo.hw(" + ')');
		}
	}

	static final void pushSessionValue(ScriptStack state, int unused) {
		try {
			// Pushes one int, the session value.
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = ClientSession.instance.getValue(-1080621282);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "lo.zf(" + ')');
		}
	}

	static {
		// value doubles on each step, so masks[0] is 1 and masks[1] is 3. At index 30, value 2^31
		// wraps to Integer.MIN_VALUE, which gives Integer.MAX_VALUE. At index 31 it wraps to 0,
		// and 0 - 1 gives -1, with all 32 bits set.
		int value = 2;
		for (int index = 0; index < 32; index++) {
			masks[index] = value - 1;
			value += value;
		}

	}

	/** SceneDatabase.readEntryTable, as the pack loaders call it; the dummy is unused. */
	static void model(Buffer buffer, int dummy) {
		// The dummy is dropped, and only the buffer is passed on.
		SceneDatabase.readEntryTable(buffer);
	}
}
