/*
 * Decodes a packed program blob into per-operand values. The constructor first reads a footer near
 * the end of the buffer: a type count, six dimension fields and optional key/value groups. It then
 * rewinds to read a name string from the start. After that it walks the operand stream until it
 * reaches the footer's start. For each operand it reads a type id, and then a payload whose shape
 * depends on the type. The results go into slots of the parallel arrays typeTable, valueInts and
 * valueObjects.
 */
package unnamed;

public class ScriptOwner extends Resource {
	public int baseX;
	public String regionName;
	/**
	 * One hash table per footer group, keyed by the stored int keys. It stays null when the group
	 * count byte is 0.
	 */
	public NodeHashTable[] layers;
	/**
	 * Indexed by operand position, in parallel with typeTable. It is allocated lazily at
	 * typeTable's length, so it stays null if no operand stores an int.
	 */
	public int valueInts[];
	/**
	 * Parallel to valueInts and allocated lazily the same way. It holds sprites, textures, object
	 * values and interned strings.
	 */
	public Object valueObjects[];
	public int width;
	public int baseY;
	public int planes;
	public int depth;
	public int height;
	public PlayerData state;
	/**
	 * Sized from the footer's type count. It records each operand's kind after any rewrite that
	 * readOperand makes.
	 */
	public ObjectKind[] typeTable;
	/**
	 * Used by the sprite and texture branches, so it must be set before any operand is read.
	 */
	final SpriteLoader loader;
	/** The program's static int variables, which the static-array load op reads by index; nothing in the client stores one, so each reads 0. */
	public int[] staticVars = new int[256];

	/**
	 * The footer holds a 4-byte count and six 2-byte fields, which are the 16 fixed bytes. Then
	 * come sizeHint bytes of group data and a 2-byte size at the very end. Example: with 100 bytes
	 * of data and sizeHint 20, dataEnd = 100 - 2 - 20 - 16 = 62, so the footer starts at byte 62.
	 */
	int readHeader(Buffer buffer) {
		// the header is located from the length stored in the last two bytes
		buffer.position = (buffer.data.length - 2) * 273987609;
		int sizeHint = buffer.readUnsignedShort(-131590530);
		int dataEnd = buffer.data.length - 2 - sizeHint - 16;
		buffer.position = 273987609 * dataEnd;
		int typeCount = buffer.readInt((short) 255);
		baseX = buffer.readUnsignedShort(-434228089) * -2021258157;
		baseY = buffer.readUnsignedShort(-179131714) * 1721830255;
		planes = buffer.readUnsignedShort(-445361178) * -800749175;
		width = buffer.readUnsignedShort(1013215158) * -2046257171;
		height = buffer.readUnsignedShort(1946610566) * -2101412871;
		depth = buffer.readUnsignedShort(-331944603) * -1302264589;
		// Each group has a 2-byte entry count followed by that many pairs, each an int key and an
		// int value. Duplicate keys are all added, and which one a lookup finds depends on
		// NodeHashTable.
		int groupCount = buffer.readUnsignedByte(275397242);
		if (groupCount > 0) {
			layers = new NodeHashTable[groupCount];
			for (int g = 0; g < groupCount; g++) {
				int entryCount = buffer.readUnsignedShort(21978130);
				NodeHashTable table = new NodeHashTable(
						TweenOwner.nextPowerOfTwo(entryCount, 387599109));
				layers[g] = table;
				while (entryCount-- > 0) {
					int key = buffer.readInt((short) 255);
					int value = buffer.readInt((short) 255);
					table.addNode(new ConfigEntry2(value), key);
				}
			}
		}
		// The name sits at the very start of the buffer. Reading it leaves the position just past
		// it, where the operand stream begins.
		buffer.position = 0;
		regionName = buffer.readString(1258065864);
		// Allocated here, so every operand read must come after a header read.
		typeTable = new ObjectKind[typeCount];
		return dataEnd;
	}

	/**
	 * Reads a 2-byte type id and indexes kinds with it. An id past the end of kinds throws, and
	 * the error is rewrapped with this method's tag. There is no fallback value, and the flag is
	 * not read.
	 */
	ObjectKind readTypeWithFallback(Buffer buffer, ObjectKind[] kinds, byte flag) {
		try {
			int id = buffer.readUnsignedShort(76712075);
			if (id < 0 || id >= kinds.length)
				throw new RuntimeException("");
			return kinds[id];
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "anw.y(" + ')');
		}
	}

	public ScriptOwner(Buffer buffer, SpriteLoader loader) {
		try {
			this.loader = loader;
			// The header read comes first because it sets typeTable and leaves the position after
			// the name. Its return value marks where the operand stream stops.
			int headerEnd = readHeaderWithOffset(buffer, -2104554173);
			int index = 0;
			ObjectKind[] kinds = IndexEntry.objectKinds((byte) 29);
			// The loop stops once the read position reaches the footer start. If the stream holds
			// more operands than the footer's count, typeTable[index] throws inside readOperand.
			while (-633134039 * buffer.position < headerEnd) {
				ObjectKind kind = readTypeWithFallback(buffer, kinds,
						(byte) -1);
				readOperand(buffer, index, kind, 718550509);
				index++;
			}
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "anw.<init>(" + ')');
		}
	}

	/**
	 * The branch is chosen by kind. Sprite kinds read a tag byte, a 2-byte id and a trailing byte.
	 * Base-typed operands read a subtype byte and then an int, an object or a string. Texture
	 * kinds read a 2-byte id and a byte. Every other kind, null included, reads one int or one
	 * byte. Example: a members kind at index 3 stores a 4-byte int in valueInts[3].
	 */
	void readOperand(Buffer buffer, int index, ObjectKind kind, int flags) {
		try {
			int length = typeTable.length;
			if (kind == ObjectKind.SPRITE || ObjectKind.SPRITE_VARIANT == kind) {
				// The byte is looked up as an id among EventTag's ordered modes, and the tag
				// together with the 2-byte id selects the sprite the loader creates.
				EventTag eventTag = (LoginScreen.findById(
						EventTag.orderedModes(1094606709),
						buffer.readUnsignedByte(275397242), 910340412));
				int id = buffer.readUnsignedShort(-32545937);
				if (null == valueObjects)
					valueObjects = new Object[length];
				valueObjects[index] = loader.createSpriteO(eventTag, id,
						-1081999576);
				if (valueInts == null)
					valueInts = new int[length];
				// This trailing byte is kept in valueInts at the same index, next to the sprite in
				// valueObjects.
				valueInts[index] = buffer.readUnsignedByte(275397242);
			} else if (kind == ObjectKind.BASE_TYPED) {
				// The subtype byte selects an EventKind. Its scaled code picks the payload, and a
				// code not listed below throws.
				switch ((LoginScreen.findById(EventKind.kinds((byte) 24),
						buffer.readUnsignedByte(275397242), 1651078880)).code * 1965584145) {
				case 0:
					if (null == valueInts)
						valueInts = new int[length];
					// The recorded kind becomes INTEGER, so later readers see a plain int rather
					// than the base-typed marker.
					kind = ObjectKind.INTEGER;
					valueInts[index] = buffer.readInt((short) 255);
					break;
				case 2:
					if (valueObjects == null)
						valueObjects = new Object[length];
					kind = ObjectKind.OBJECT_VALUE;
					valueObjects[index] = buffer.readObjectValue((short) 29141);
					break;
				case 3:
					if (valueObjects == null)
						valueObjects = new Object[length];
					// Interning makes equal strings from different operands share one instance.
					// This case keeps kind as BASE_TYPED.
					valueObjects[index] = buffer.readStringValue(
							-1377205580).intern();
					break;
				default:
					throw new RuntimeException();
				}
			} else if (kind == ObjectKind.TEXTURE || kind == ObjectKind.TEXTURE_VARIANT) {
				int id = buffer.readUnsignedShort(664746077);
				if (valueObjects == null) {
					valueObjects = new Object[length];
				}
				valueObjects[index] = loader.getTexture(id, -1464182247);
				if (valueInts == null) {
					valueInts = new int[length];
				}
				valueInts[index] = buffer.readUnsignedByte(275397242);
			} else {
				if (null == valueInts) {
					valueInts = new int[length];
				}
				// A null kind is accepted here and read as a single byte. Only kinds whose members
				// flag is set take four bytes.
				if (kind != null && kind.members) {
					valueInts[index] = buffer.readInt((short) 255);
				} else {
					valueInts[index] = buffer.readUnsignedByte(275397242);
				}
			}
			typeTable[index] = kind;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "anw.h(" + ')');
		}
	}

	/**
	 * Reads one operand exactly as readOperand does, with the same branches, rewrites and lazy
	 * allocation. The difference is that a failure propagates without the wrapped tag.
	 */
	void decodeOperand(Buffer buffer, int index, ObjectKind kind) {
		int length = typeTable.length;
		EventTag eventTag;
		int id;
		if (kind == ObjectKind.SPRITE || ObjectKind.SPRITE_VARIANT == kind) {
			eventTag = (LoginScreen.findById(
					EventTag.orderedModes(2062286308), buffer.readUnsignedByte(275397242),
					1044735518));
			id = buffer.readUnsignedShort(-433565992);
			if (null == valueObjects) {
				valueObjects = new Object[length];
			}
			valueObjects[index] = loader.createSpriteO(eventTag, id, -1081999576);
			if (valueInts == null) {
				valueInts = new int[length];
			}
			valueInts[index] = buffer.readUnsignedByte(275397242);
		} else if (kind == ObjectKind.BASE_TYPED) {
			switch ((LoginScreen.findById(EventKind.kinds((byte) 106),
					buffer.readUnsignedByte(275397242), 2130959625)).code * 1965584145) {
			case 0:
				if (null == valueInts) {
					valueInts = new int[length];
				}
				kind = ObjectKind.INTEGER;
				valueInts[index] = buffer.readInt((short) 255);
				break;
			case 2:
				if (valueObjects == null) {
					valueObjects = new Object[length];
				}
				kind = ObjectKind.OBJECT_VALUE;
				valueObjects[index] = buffer.readObjectValue((short) 25269);
				break;
			case 3:
				if (valueObjects == null) {
					valueObjects = new Object[length];
				}
				valueObjects[index] = buffer.readStringValue(-1377205580).intern();
				break;
			default:
				throw new RuntimeException();
			}
		} else if (kind == ObjectKind.TEXTURE || kind == ObjectKind.TEXTURE_VARIANT) {
			id = buffer.readUnsignedShort(433059918);
			if (valueObjects == null) {
				valueObjects = new Object[length];
			}
			valueObjects[index] = loader.getTexture(id, -1464182247);
			if (valueInts == null) {
				valueInts = new int[length];
			}
			valueInts[index] = buffer.readUnsignedByte(275397242);
		} else {
			if (null == valueInts) {
				valueInts = new int[length];
			}
			if (kind != null && kind.members) {
				valueInts[index] = buffer.readInt((short) 255);
			} else {
				valueInts[index] = buffer.readUnsignedByte(275397242);
			}
		}
		typeTable[index] = kind;
	}

	/**
	 * Performs the same footer and name read as readHeader. The offset argument is not read, and
	 * failures are rewrapped with this method's tag. The constructor depends on this method.
	 */
	int readHeaderWithOffset(Buffer buffer, int offset) {
		try {
			buffer.position = (buffer.data.length - 2) * 273987609;
			int sizeHint = buffer.readUnsignedShort(-371504511);
			int dataEnd = buffer.data.length - 2 - sizeHint - 16;
			buffer.position = 273987609 * dataEnd;
			int typeCount = buffer.readInt((short) 255);
			baseX = buffer.readUnsignedShort(533049396) * -2021258157;
			baseY = buffer.readUnsignedShort(1039465429) * 1721830255;
			planes = buffer.readUnsignedShort(-285547881) * -800749175;
			width = buffer.readUnsignedShort(1856132448) * -2046257171;
			height = buffer.readUnsignedShort(1085294531) * -2101412871;
			depth = buffer.readUnsignedShort(1198744072) * -1302264589;
			int groupCount = buffer.readUnsignedByte(275397242);
			if (groupCount > 0) {
				layers = new NodeHashTable[groupCount];
				for (int g = 0; g < groupCount; g++) {
					int entryCount = buffer.readUnsignedShort(2143300855);
					NodeHashTable table = new NodeHashTable(
							TweenOwner.nextPowerOfTwo(entryCount, 453806325));
					layers[g] = table;
					while (entryCount-- > 0) {
						int key = buffer.readInt((short) 255);
						int value = buffer.readInt((short) 255);
						table.addNode(new ConfigEntry2(value), key);
					}
				}
			}
			buffer.position = 0;
			regionName = buffer.readString(-46316381);
			typeTable = new ObjectKind[typeCount];
			return dataEnd;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "anw.s(" + ')');
		}
	}

	/**
	 * Same 2-byte id lookup as readTypeWithFallback, and an out-of-range id throws directly
	 * without wrapping.
	 */
	ObjectKind readOpType(Buffer buffer, ObjectKind[] kinds) {
		int id = buffer.readUnsignedShort(-258030180);
		if (id < 0 || id >= kinds.length)
			throw new RuntimeException("");
		return kinds[id];
	}

	/**
	 * Identical lookup to readOpType.
	 */
	ObjectKind readArgType(Buffer buffer, ObjectKind[] kinds) {
		int id = buffer.readUnsignedShort(599635655);
		if (id < 0 || id >= kinds.length)
			throw new RuntimeException("");
		return kinds[id];
	}

	/**
	 * Identical lookup to readOpType.
	 */
	ObjectKind readDstType(Buffer buffer, ObjectKind[] kinds) {
		int id = buffer.readUnsignedShort(2084968330);
		if (id < 0 || id >= kinds.length)
			throw new RuntimeException("");
		return kinds[id];
	}

	/**
	 * Performs the same footer, group and name read as readHeader and returns the same data end.
	 */
	int readHeaderCompact(Buffer buffer) {
		buffer.position = (buffer.data.length - 2) * 273987609;
		int sizeHint = buffer.readUnsignedShort(-247642564);
		int dataEnd = buffer.data.length - 2 - sizeHint - 16;
		buffer.position = 273987609 * dataEnd;
		int typeCount = buffer.readInt((short) 255);
		baseX = buffer.readUnsignedShort(2085368138) * -2021258157;
		baseY = buffer.readUnsignedShort(638492344) * 1721830255;
		planes = buffer.readUnsignedShort(397542963) * -800749175;
		width = buffer.readUnsignedShort(962613700) * -2046257171;
		height = buffer.readUnsignedShort(605991538) * -2101412871;
		depth = buffer.readUnsignedShort(769418634) * -1302264589;
		int groupCount = buffer.readUnsignedByte(275397242);
		if (groupCount > 0) {
			layers = new NodeHashTable[groupCount];
			for (int g = 0; g < groupCount; g++) {
				int entryCount = buffer.readUnsignedShort(1325709662);
				NodeHashTable table = new NodeHashTable(
						TweenOwner.nextPowerOfTwo(entryCount, -328804372));
				layers[g] = table;
				while (entryCount-- > 0) {
					int key = buffer.readInt((short) 255);
					int value = buffer.readInt((short) 255);
					table.addNode(new ConfigEntry2(value), key);
				}
			}
		}
		buffer.position = 0;
		regionName = buffer.readString(-1392221636);
		typeTable = new ObjectKind[typeCount];
		return dataEnd;
	}

	/**
	 * Same steps and result as readHeader.
	 */
	int readHeaderFull(Buffer buffer) {
		buffer.position = (buffer.data.length - 2) * 273987609;
		int sizeHint = buffer.readUnsignedShort(-316209131);
		int dataEnd = buffer.data.length - 2 - sizeHint - 16;
		buffer.position = 273987609 * dataEnd;
		int typeCount = buffer.readInt((short) 255);
		baseX = buffer.readUnsignedShort(810813556) * -2021258157;
		baseY = buffer.readUnsignedShort(-25370763) * 1721830255;
		planes = buffer.readUnsignedShort(1270524941) * -800749175;
		width = buffer.readUnsignedShort(-97232707) * -2046257171;
		height = buffer.readUnsignedShort(2025764797) * -2101412871;
		depth = buffer.readUnsignedShort(1112067849) * -1302264589;
		int groupCount = buffer.readUnsignedByte(275397242);
		if (groupCount > 0) {
			layers = new NodeHashTable[groupCount];
			for (int g = 0; g < groupCount; g++) {
				int entryCount = buffer.readUnsignedShort(2015349839);
				NodeHashTable table = new NodeHashTable(
						TweenOwner.nextPowerOfTwo(entryCount, -63054387));
				layers[g] = table;
				while (entryCount-- > 0) {
					int key = buffer.readInt((short) 255);
					int value = buffer.readInt((short) 255);
					table.addNode(new ConfigEntry2(value), key);
				}
			}
		}
		buffer.position = 0;
		regionName = buffer.readString(726709915);
		typeTable = new ObjectKind[typeCount];
		return dataEnd;
	}

	/**
	 * Identical lookup to readOpType.
	 */
	ObjectKind readSrcType(Buffer buffer, ObjectKind[] kinds) {
		int id = buffer.readUnsignedShort(142583273);
		if (id < 0 || id >= kinds.length) {
			throw new RuntimeException("");
		}
		return kinds[id];
	}

	/**
	 * Same steps and result as readHeader.
	 */
	int readHeaderBasic(Buffer buffer) {
		buffer.position = (buffer.data.length - 2) * 273987609;
		int sizeHint = buffer.readUnsignedShort(-384137806);
		int dataEnd = buffer.data.length - 2 - sizeHint - 16;
		buffer.position = 273987609 * dataEnd;
		int typeCount = buffer.readInt((short) 255);
		baseX = buffer.readUnsignedShort(540177925) * -2021258157;
		baseY = buffer.readUnsignedShort(-19180751) * 1721830255;
		planes = buffer.readUnsignedShort(1695404432) * -800749175;
		width = buffer.readUnsignedShort(851399901) * -2046257171;
		height = buffer.readUnsignedShort(-480216454) * -2101412871;
		depth = buffer.readUnsignedShort(1067045055) * -1302264589;
		int groupCount = buffer.readUnsignedByte(275397242);
		if (groupCount > 0) {
			layers = new NodeHashTable[groupCount];
			for (int g = 0; g < groupCount; g++) {
				int entryCount = buffer.readUnsignedShort(2076518420);
				NodeHashTable table = new NodeHashTable(
						TweenOwner.nextPowerOfTwo(entryCount, 1884909923));
				layers[g] = table;
				while (entryCount-- > 0) {
					int key = buffer.readInt((short) 255);
					int value = buffer.readInt((short) 255);
					table.addNode(new ConfigEntry2(value), key);
				}
			}
		}
		buffer.position = 0;
		regionName = buffer.readString(79566851);
		typeTable = new ObjectKind[typeCount];
		return dataEnd;
	}

	/**
	 * Same steps and result as readHeader. Each header reader overwrites the dimensions, layers,
	 * name and typeTable of this object.
	 */
	int readHeaderExtended(Buffer buffer) {
		buffer.position = (buffer.data.length - 2) * 273987609;
		int sizeHint = buffer.readUnsignedShort(552859333);
		int dataEnd = buffer.data.length - 2 - sizeHint - 16;
		buffer.position = 273987609 * dataEnd;
		int typeCount = buffer.readInt((short) 255);
		baseX = buffer.readUnsignedShort(1096524100) * -2021258157;
		baseY = buffer.readUnsignedShort(537737299) * 1721830255;
		planes = buffer.readUnsignedShort(1338804214) * -800749175;
		width = buffer.readUnsignedShort(213259803) * -2046257171;
		height = buffer.readUnsignedShort(1199091866) * -2101412871;
		depth = buffer.readUnsignedShort(1056513366) * -1302264589;
		int groupCount = buffer.readUnsignedByte(275397242);
		if (groupCount > 0) {
			layers = new NodeHashTable[groupCount];
			for (int g = 0; g < groupCount; g++) {
				int entryCount = buffer.readUnsignedShort(2072069594);
				NodeHashTable table = new NodeHashTable(
						TweenOwner.nextPowerOfTwo(entryCount, 203436748));
				layers[g] = table;
				while (entryCount-- > 0) {
					int key = buffer.readInt((short) 255);
					int value = buffer.readInt((short) 255);
					table.addNode(new ConfigEntry2(value), key);
				}
			}
		}
		buffer.position = 0;
		regionName = buffer.readString(1179239279);
		typeTable = new ObjectKind[typeCount];
		return dataEnd;
	}
}
