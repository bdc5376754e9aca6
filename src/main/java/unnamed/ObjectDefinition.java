package unnamed;

/**
 * Holds one entry's flag byte, model id and a min/max X/Y box, all read in a fixed order from a
 * buffer.
 */
public class ObjectDefinition {
	public int minX;

	public int modelId;

	byte flags;

	public int maxX;

	public int minY;

	public int maxY;

	static short shortCache;

	/**
	 * Reports bit 8 (value 8) of the flag byte as 1 or 0. isInteractive, isBlocking and isHidden
	 * test the same bit, so changing one of them alone makes them disagree.
	 */
	public int isSolid() {
		return (flags & 8) == 8 ? 1 : 0;
	}

	/**
	 * Fields are read in a fixed order: one flag byte, one int, then four shorts for minX, minY,
	 * maxX and maxY. The order must match the writer, or every later field shifts.
	 */
	public ObjectDefinition(Buffer buffer, EntryDecoder decoder) {
		try {
			flags = buffer.readByte((byte) 8);
			modelId = buffer.readInt(892992160) * 2033221841;
			minX = buffer.readShort((short) 255) * -794789601;
			minY = buffer.readShort((short) 255) * 1570276551;
			maxX = buffer.readShort((short) 255) * -1386870161;
			maxY = buffer.readShort((short) 255) * 963185301;
			// A null decoder skips the trailing definitions block, leaving the buffer just after
			// the four shorts.
			if (null != decoder) {
				entries = ArchiveManager.readDefinitions(buffer, decoder, -1070347496);
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "pv.<init>(" + ')');
		}
	}

	/**
	 * The low three bits of the flag byte give 0..7. For example, flags 0x0D gives 5, and bit 8 is
	 * reported separately.
	 */
	public int getLayer(int dummy) {
		try {
			return flags & 7;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "pv.s(" + ')');
		}
	}

	public ObjectDefinition() {
		try {
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "pv.<init>(" + ')');
		}
	}

	/**
	 * Reads groups until a kind id of 255. Each group is a kind id followed by entries, and a 255
	 * byte ends the group. An immediate 255 returns an empty result.
	 */
	static ParamMap readObjectList(Buffer buffer, EntryDecoder decoder) {
		ParamMap result = new ParamMap(decoder);
		while(true) {
			int kindId = buffer.readUnsignedByte(275397242);
			if(255 == kindId) {
				return result;
			}

			// An id with no matching constant yields null, and that null is passed straight to the
			// decoder.
			EventKind kind = (EventKind)EnumLookup.findEnumConstant(EventKind.class, kindId, (byte)-109);

			// This byte is only peeked to test for the 255 terminator. It also belongs to the
			// entry, so the position is stepped back before decoding.
			while(buffer.readUnsignedByte(275397242) != 255) {
				// rewind the position before decoding the entry
				buffer.position -= 273987609;
				DecodedEntry entry = decoder.decodeEntry(buffer, kind, 64658310);
				// Entries the decoder rejects come back null and are skipped, not stored.
				if(null != entry) {
					result.put(entry.key * 289150807, entry.value, -1793719936);
				}
			}
		}
	}

	/**
	 * Follows the same format and loop as readObjectList, differing only in the opaque arguments
	 * passed on.
	 */
	static ParamMap readObjectListAlt(Buffer buffer, EntryDecoder decoder) {
		ParamMap result = new ParamMap(decoder);
		while(true) {
			int kindId = buffer.readUnsignedByte(275397242);
			if(255 == kindId) {
				return result;
			}

			EventKind kind = (EventKind)EnumLookup.findEnumConstant(EventKind.class, kindId, (byte)-33);

			while(buffer.readUnsignedByte(275397242) != 255) {
				// rewind the position before decoding the entry
				buffer.position -= 273987609;
				DecodedEntry entry = decoder.decodeEntry(buffer, kind, 32748160);
				if(null != entry) {
					result.put(entry.key * 289150807, entry.value, -1600725486);
				}
			}
		}
	}

	/**
	 * Follows the same format and loop as readObjectList, differing only in the opaque arguments
	 * passed on.
	 */
	static ParamMap readObjectListB(Buffer buffer, EntryDecoder decoder) {
		ParamMap result = new ParamMap(decoder);
		while(true) {
			int kindId = buffer.readUnsignedByte(275397242);
			if(255 == kindId) {
				return result;
			}

			EventKind kind = (EventKind)EnumLookup.findEnumConstant(EventKind.class, kindId, (byte)-42);

			while(buffer.readUnsignedByte(275397242) != 255) {
				// rewind the position before decoding the entry
				buffer.position -= 273987609;
				DecodedEntry entry = decoder.decodeEntry(buffer, kind, -1262873832);
				if(null != entry) {
					result.put(entry.key * 289150807, entry.value, -174583789);
				}
			}
		}
	}

	public int isInteractive() {
		return (flags & 8) == 8 ? 1 : 0;
	}

	/**
	 * Returns the same low three bits as getLayer and getOrientation.
	 */
	public int getRotation() {
		return flags & 7;
	}

	public int isBlocking() {
		return (flags & 8) == 8 ? 1 : 0;
	}

	public int isHidden(short dummy) {
		try {
			return (flags & 8) == 8 ? 1 : 0;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "pv.h(" + ')');
		}
	}

	public int getOrientation() {
		return flags & 7;
	}

	static final void executeScriptIntOp(ScriptStack state, int dummy) {
		try {
			// Pops one packed id. The bits above 16 select the entry in Component.groups, and the
			// full value goes to ComponentCache.
			int packedId = state.intStack[(state.stackPtr -= 213589497) * -638249911];
			ComponentIntOps.apply(Component.getDef(packedId), Component.groupCache[packedId >> 16], state, 648025595);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "pv.gw(" + ')');
		}
	}

	static final void pushComponentValue(ScriptStack state, byte dummy) {
		try {
			Component component = (state.flagBool?state.secondaryData:state.primaryData).component;
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = component.spriteRotation * 936043;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "pv.qe(" + ')');
		}
	}

	static final void pushMenuOpen(ScriptStack state, int dummy) {
		try {
			// Pushes 1 only while a "use" targeting is under way (client.menuOpen).
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = client.menuOpen?1:0;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "pv.vg(" + ')');
		}
	}

	public static void refreshWidget(int id, int dummy) {
		try {
			QueuedEvent event = QueuedEvent.of(12, id);
			event.dispatch((byte)42);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "pv.r(" + ')');
		}
	}

	/** length bytes of data from offset as text, one Windows-1252 character a byte; 0 bytes are skipped. */
	static String decodeText(byte[] data, int offset, int length, int dummy) {
		return Buffer.decodeCp1252(data, offset, length);
	}

	/** The typed entries read after the four shorts; null when they were skipped. */
	DefinitionTable entries;

	/**
	 * One entry as the lookup ops see it: errorCode (read errorCode * -70477081) is its value's
	 * EventKind code, 0 for an int or int list, and -1 when the entry is missing.
	 */
	static final class Entry {
		final int errorCode;
		/** The same code under the name the param op reads it by. */
		final int value;
		final Object data;

		Entry(int code, Object data) {
			this.errorCode = code * 1207032023;
			this.value = this.errorCode;
			this.data = data;
		}
	}

	/** The entry under key, with its kind code (Entry). */
	Entry getEntry(int key, int dummy) {
		Object value = this.entries == null ? null : this.entries.get(key);
		int code;
		if (value == null) {
			code = -1;
		} else if (value instanceof Integer || value instanceof int[]) {
			code = EventKind.INT.code;
		} else if (value instanceof Long || value instanceof long[]) {
			code = EventKind.LONG.code;
		} else {
			code = EventKind.OBJECT.code;
		}
		return new Entry(code, value);
	}

	/** getEntry under the name the param op uses. */
	Entry getParam(int key, int dummy) {
		return this.getEntry(key, dummy);
	}

	/** The int the entry under key holds: item index of an int list, or the int itself; -1 when none. */
	int resolve(int key, int index, int dummy) {
		Object value = this.entries == null ? null : this.entries.get(key);
		if (value instanceof int[]) {
			int[] values = (int[]) value;
			return index >= 0 && index < values.length ? values[index] : -1;
		}
		return value instanceof Integer ? (Integer) value : -1;
	}
}
