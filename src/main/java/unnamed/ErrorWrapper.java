/*
 * Holds one decoded definition (labels, sizes, requirement lists and a keyed parameter table) and
 * answers whether an EntryFilter currently satisfies its requirements. Decoding is a loop that
 * reads a smart opcode, stops at 0 and passes every other opcode to decodeOpcode, which fills the
 * fields that opcode owns. initName then fills a missing name from label and publishes the decoded
 * arrays under their script-facing names. The check methods read current values through the
 * filter, viewed as a SpriteLoader or StatSource, compare them with the decoded thresholds, and
 * for required items recurse into other definitions fetched from levelSource. Static helpers push
 * results onto a ScriptStack, build a chat icon string and wrap runtime exceptions so that nested
 * catches add their tags to one WrappedException.
 */
package unnamed;

public class ErrorWrapper {
	/**
	 * Opcode 19 stat keys. statMinValues and statMaxValues at the same index hold the inclusive
	 * range that checkStatRange and the all-requirements checks test against readValueAlt.
	 */
	public int[] statIndexes;
	/**
	 * Opcode 15 int, stored multiplied by a fixed constant rather than raw. The level checks
	 * multiply it again and need levelSource.totalSelected to reach that product.
	 */
	public int requiredLevel;
	/**
	 * Opcode 2 text. If no opcode 2 was read, initName or initDefaultName copy label into it.
	 */
	public String name;
	/**
	 * Opcode 3 rows of {int key, unsigned byte, unsigned byte}. The key is read through
	 * createSpriteO and readValue. Some checks compare the value with column 1 and others with
	 * column 2.
	 */
	int[][] skillRequirements;
	/**
	 * Opcode 4 rows with the same shape as skillRequirements, but the key is resolved with
	 * getTexture and read with readValueAlt.
	 */
	int[][] varpRequirements;
	/**
	 * Opcode 6 smart value, stored multiplied by a fixed constant. The constructor sets it to 0.
	 */
	public int widthUnits;
	public int heightUnits;
	/**
	 * Opcode 17 unsigned short, stored multiplied by a fixed constant. buildChatIconString
	 * multiplies it by its own constant and treats a result of -1 as meaning no icon.
	 */
	public int respawnDelay;
	public int amount;
	/**
	 * Opcode 10 list: a smart count, then one unsigned byte per entry.
	 */
	int[] recolorFrom;
	public String label;
	/**
	 * Opcode 14 {key, minimum} pairs, both read as smarts. A pair passes when StatSource.getIndex
	 * for the key is at least the minimum.
	 */
	public int[][] statRequirements;
	/**
	 * Used both for the level total (totalSelected) and to resolve requiredItems ids to other
	 * definitions (getEntry). It must be non-null before any level or item check runs, or that
	 * check throws a NullPointerException.
	 */
	EntryTable levelSource;
	/**
	 * Opcode 18 keys. varpMinValues, varpMaxValues and optionNames are parallel arrays of the same
	 * length, and the range at each index is inclusive.
	 */
	public int[] varpIndexes;
	int[] varpMinValues;
	int[] varpMaxValues;
	public String[] optionNames;
	/**
	 * Set only by opcode 8, which carries no payload. The constructor sets it to false.
	 */
	public boolean interactable;
	int[] statMinValues;
	int[] statMaxValues;
	public String[] alternateOptionNames;
	/**
	 * Opcode 249 table keyed by a signed int. Each node holds either a string (CacheNode) or a
	 * one-byte int (ConfigEntry2), and the getters cast to the type they expect.
	 */
	NodeHashTable params;
	/**
	 * Opcode 13 ids of other definitions. Each one is fetched from levelSource and must pass that
	 * definition's own meetsAnyVarpRequirement.
	 */
	public int[] requiredItems;
	/**
	 * The arrays above under the names the script ops read them by, set by initName once decoding
	 * is done: entries is requiredItems, dataA varpIndexes and objects optionNames (opcode 18),
	 * refs statIndexes and labels alternateOptionNames (opcode 19).
	 */
	public int[] entries, dataA, refs;
	public String[] objects, labels;

	/**
	 * Decodes opcodes from buf until it reads opcode 0, leaving the position just past that
	 * terminator. The buffer must sit at the first opcode. A stream that is only the 0 leaves
	 * every field at its constructor default.
	 */
	void readOpcodes(Buffer buf) {
		while (true) {
			int count = buf.readSmart(275397242);
			if (count == 0) {
				return;
			}
			decodeOpcode(buf, count, (byte) -42);
		}
	}

	/**
	 * Same branch table and byte layout as decodeOpcode, but with no catch, so a failing read
	 * propagates unwrapped. An opcode that matches no branch, such as 11 or 16, reads no further
	 * bytes.
	 */
	void decodeOpcodeA(Buffer buf, int opcode) {
		if (opcode == 1) {
			this.label = buf.readString((byte) 1);
		} else if (opcode == 2) {
			name = buf.readString((byte) 1);
		} else if (opcode == 3) {
			// A count of 0 gives an empty array. Every check treats an empty list like a null one,
			// because the loop body never runs.
			int count = buf.readSmart(275397242);
			skillRequirements = new int[count][3];
			for (int j = 0; j < count; j++) {
				skillRequirements[j][0] = buf.readInt(879441202);
				skillRequirements[j][1] = buf.readUByte((short) 255);
				skillRequirements[j][2] = buf.readUByte((short) 255);
			}
		} else if (opcode == 4) {
			int count = buf.readSmart(275397242);
			varpRequirements = new int[count][3];
			for (int j = 0; j < count; j++) {
				varpRequirements[j][0] = buf.readInt(1156142284);
				varpRequirements[j][1] = buf.readUByte((short) 255);
				varpRequirements[j][2] = buf.readUByte((short) 255);
			}
		} else if (opcode == 5) {
			// The opcode 5 int is read and dropped so that the next opcode starts at the right
			// byte.
			buf.readInt(-110858030);
		} else if (opcode == 6) {
			// The field keeps the product with the constant, and int overflow wraps silently under
			// Java arithmetic.
			widthUnits = buf.readSmart(275397242) * 40250481;
		} else if (7 == opcode) {
			heightUnits = buf.readSmart(275397242) * -1305349439;
		} else if (8 == opcode) {
			interactable = true;
		} else if (9 == opcode) {
			amount = buf.readSmart(275397242) * 628411161;
		} else if (10 == opcode) {
			int count = buf.readSmart(275397242);
			recolorFrom = new int[count];
			for (int j = 0; j < count; j++) {
				recolorFrom[j] = buf.readUByte((short) 255);
			}
		} else if (12 == opcode) {
			// The opcode 12 byte is read and dropped for the same alignment reason as opcode 5.
			buf.readUByte((short) 255);
		} else if (13 == opcode) {
			int count = buf.readSmart(275397242);
			requiredItems = new int[count];
			for (int j = 0; j < count; j++) {
				requiredItems[j] = buf.readInt(2086354444);
			}
		} else if (14 == opcode) {
			int count = buf.readSmart(275397242);
			statRequirements = new int[count][2];
			for (int j = 0; j < count; j++) {
				statRequirements[j][0] = buf.readSmart(275397242);
				statRequirements[j][1] = buf.readSmart(275397242);
			}
		} else if (opcode == 15) {
			// readInt can return any int, and the product wraps on overflow like the other scaled
			// fields.
			requiredLevel = buf.readInt(349712446) * -555395889;
		} else if (17 == opcode) {
			// readUShort gives 0 to 65535 before the multiplication.
			respawnDelay = buf.readUShort((byte) -27) * 885889401;
		} else if (opcode == 18) {
			int count = buf.readSmart(275397242);
			varpIndexes = new int[count];
			varpMinValues = new int[count];
			varpMaxValues = new int[count];
			// All four arrays are created at the same length before the loop, so each index is
			// filled in every one of them.
			optionNames = new String[count];
			for (int j = 0; j < count; j++) {
				varpIndexes[j] = buf.readUByte((short) 255);
				varpMinValues[j] = buf.readUByte((short) 255);
				varpMaxValues[j] = buf.readUByte((short) 255);
				// Each entry reads three unsigned bytes (key, minimum, maximum) and then its
				// option text, in that order.
				optionNames[j] = buf.readNullString(-1377205580);
			}
		} else if (opcode == 19) {
			int count = buf.readSmart(275397242);
			statIndexes = new int[count];
			statMinValues = new int[count];
			statMaxValues = new int[count];
			alternateOptionNames = new String[count];
			for (int j = 0; j < count; j++) {
				statIndexes[j] = buf.readUByte((short) 255);
				statMinValues[j] = buf.readUByte((short) 255);
				statMaxValues[j] = buf.readUByte((short) 255);
				alternateOptionNames[j] = buf.readNullString(-1377205580);
			}
		} else if (249 == opcode) {
			int count = buf.readSmart(275397242);
			// The table is created only by the first 249 block, sized from nextPowerOfTwo of that
			// block's count. A later 249 block adds its nodes to the same table.
			if (null == params) {
				int size = Power2Util.nextPowerOfTwo(count, 1572865805);
				params = new NodeHashTable(size);
			}
			for (int j = 0; j < count; j++) {
				// A leading smart of exactly 1 marks a string value. Any other value, such as 0 or
				// 2, marks a one-byte int value.
				int kind = buf.readSmart(275397242) == 1 ? 1 : 0;
				// The key is read before the value, so the byte order is flag, key, then value.
				int hash = buf.readIntSigned(-2074244212);
				LinkedNode2 node;
				if (kind != 0) {
					node = new CacheNode(buf.readNullString(-1377205580));
				} else {
					node = new ConfigEntry2(buf.readUByte((short) 255));
				}
				params.addNode(node, hash);
			}
		}
	}

	/**
	 * Decodes the payload of one opcode into its field. Every readOpcodes loop calls this method.
	 * Opcodes 1 to 19 and 249 each own one field or field group, and a repeated opcode replaces
	 * what the earlier one set, except for 249, which adds to params.
	 */
	void decodeOpcode(Buffer buf, int opcode, byte unused) {
		try {
			if (opcode == 1) {
				this.label = buf.readString((byte) 1);
			} else if (opcode == 2) {
				name = buf.readString((byte) 1);
			} else if (opcode == 3) {
				int count = buf.readSmart(275397242);
				skillRequirements = new int[count][3];
				for (int j = 0; j < count; j++) {
					skillRequirements[j][0] = buf.readInt(2047539845);
					skillRequirements[j][1] = buf.readUByte((short) 255);
					skillRequirements[j][2] = buf.readUByte((short) 255);
				}
			} else if (opcode == 4) {
				int count = buf.readSmart(275397242);
				varpRequirements = new int[count][3];
				for (int j = 0; j < count; j++) {
					varpRequirements[j][0] = buf.readInt(294445733);
					varpRequirements[j][1] = buf.readUByte((short) 255);
					varpRequirements[j][2] = buf.readUByte((short) 255);
				}
			} else if (opcode == 5) {
				buf.readInt(-157962932);
			} else if (opcode == 6) {
				widthUnits = buf.readSmart(275397242) * 40250481;
			} else if (7 == opcode) {
				heightUnits = buf.readSmart(275397242) * -1305349439;
			} else if (8 == opcode) {
				interactable = true;
			} else if (9 == opcode) {
				amount = buf.readSmart(275397242) * 628411161;
			} else if (10 == opcode) {
				int count = buf.readSmart(275397242);
				recolorFrom = new int[count];
				for (int j = 0; j < count; j++) {
					recolorFrom[j] = buf.readUByte((short) 255);
				}
			} else if (12 == opcode) {
				buf.readUByte((short) 255);
			} else if (13 == opcode) {
				int count = buf.readSmart(275397242);
				requiredItems = new int[count];
				for (int j = 0; j < count; j++) {
					requiredItems[j] = buf.readInt(565686841);
				}
			} else if (14 == opcode) {
				int count = buf.readSmart(275397242);
				statRequirements = new int[count][2];
				for (int j = 0; j < count; j++) {
					statRequirements[j][0] = buf.readSmart(275397242);
					statRequirements[j][1] = buf.readSmart(275397242);
				}
			} else if (opcode == 15) {
				requiredLevel = buf.readInt(-436439949) * -555395889;
			} else if (17 == opcode) {
				respawnDelay = buf.readUShort((byte) -122) * 885889401;
			} else if (opcode == 18) {
				int count = buf.readSmart(275397242);
				varpIndexes = new int[count];
				varpMinValues = new int[count];
				varpMaxValues = new int[count];
				optionNames = new String[count];
				for (int j = 0; j < count; j++) {
					varpIndexes[j] = buf.readUByte((short) 255);
					varpMinValues[j] = buf.readUByte((short) 255);
					varpMaxValues[j] = buf.readUByte((short) 255);
					optionNames[j] = buf.readNullString(-1377205580);
				}
			} else if (opcode == 19) {
				int count = buf.readSmart(275397242);
				statIndexes = new int[count];
				statMinValues = new int[count];
				statMaxValues = new int[count];
				alternateOptionNames = new String[count];
				for (int j = 0; j < count; j++) {
					statIndexes[j] = buf.readUByte((short) 255);
					statMinValues[j] = buf.readUByte((short) 255);
					statMaxValues[j] = buf.readUByte((short) 255);
					alternateOptionNames[j] = buf.readNullString(-1377205580);
				}
			} else if (249 == opcode) {
				int count = buf.readSmart(275397242);
				if (null == params) {
					int size = Power2Util.nextPowerOfTwo(count, -734387409);
					params = new NodeHashTable(size);
				}
				for (int j = 0; j < count; j++) {
					int kind = buf.readSmart(275397242) == 1 ? 1 : 0;
					int hash = buf.readIntSigned(1731257034);
					LinkedNode2 node;
					if (kind != 0) {
						node = new CacheNode(buf.readNullString(-1377205580));
					} else {
						node = new ConfigEntry2(buf.readUByte((short) 255));
					}
					params.addNode(node, hash);
				}
			}
		} catch (RuntimeException ex) {
			// Any RuntimeException from a read, such as running past the end of the buffer, leaves
			// with this method's tag appended.
			throw wrapException(ex, "vj.s(" + ')');
		}
	}

	/**
	 * Returns true as soon as any opcode 3 row's value reaches its column 2 threshold, or failing
	 * that any opcode 4 row's value does. Null or empty lists give false. Example: for row {k, 10,
	 * 20} with a current value of 15, this check fails, while meetsSkillRequirements (column 1)
	 * passes.
	 */
	public boolean meetsAnySkillRequirement(EntryFilter filter) {
		if (skillRequirements != null) {
			for (int i = 0; i < skillRequirements.length; i++) {
				// The filter must also be a SpriteLoader. Otherwise the cast throws
				// ClassCastException before any value is read.
				if (filter.readValue(((SpriteLoader) filter).createSpriteO(EventTag.DEFAULT,
						skillRequirements[i][0], -1081999576), (byte) 5) >= skillRequirements[i][2]) {
					return true;
				}
			}
		}
		// Opcode 4 rows are consulted only when no opcode 3 row has already passed.
		if (varpRequirements != null) {
			for (int i = 0; i < varpRequirements.length; i++) {
				if (filter.readValueAlt(
						((SpriteLoader) filter).getTexture(varpRequirements[i][0],
								-1464182247),
						-369985560) >= varpRequirements[i][2]) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Uses the column 1 threshold like meetsSkillRequirements, and also wraps exceptions. The
	 * first opcode 3 or opcode 4 row whose value is at least its column 1 entry gives true.
	 */
	public boolean meetsSkillRequirementChecked(EntryFilter filter, int index) {
		try {
			if (null != skillRequirements) {
				for (int j = 0; j < skillRequirements.length; j++) {
					if (filter.readValue(((SpriteLoader) filter).createSpriteO(EventTag.DEFAULT,
							skillRequirements[j][0], -1081999576), (byte) 26) >= skillRequirements[j][1]) {
						return true;
					}
				}
			}
			if (varpRequirements != null) {
				for (int j = 0; j < varpRequirements.length; j++) {
					if (filter.readValueAlt(
							((SpriteLoader) filter).getTexture(varpRequirements[j][0],
									-1464182247),
							-1524620384) >= varpRequirements[j][1]) {
						return true;
					}
				}
			}
			return false;
		} catch (RuntimeException ex) {
			throw wrapException(ex, "vj.o(" + ')');
		}
	}

	/**
	 * Returns the string param under key index, or fallback when there is no table or no node for
	 * the key. The node must be a string node: a key decoded as an int makes the cast throw
	 * ClassCastException, which is then wrapped.
	 */
	public String getStringParamDefault(int index, String fallback, int unused) {
		try {
			if (params == null) {
				return fallback;
			}
			CacheNode node = (CacheNode) params.findNode(index);
			if (null == node) {
				return fallback;
			}
			return (String) node.value;
		} catch (RuntimeException ex) {
			throw wrapException(ex, "vj.d(" + ')');
		}
	}

	/**
	 * Third copy of the opcode branch table, unwrapped, with the same byte layout as decodeOpcode.
	 */
	void decodeOpcodeB(Buffer buf, int opcode) {
		if (opcode == 1) {
			this.label = buf.readString((byte) 1);
		} else if (opcode == 2) {
			name = buf.readString((byte) 1);
		} else if (opcode == 3) {
			int count = buf.readSmart(275397242);
			skillRequirements = new int[count][3];
			for (int j = 0; j < count; j++) {
				skillRequirements[j][0] = buf.readInt(751005771);
				skillRequirements[j][1] = buf.readUByte((short) 255);
				skillRequirements[j][2] = buf.readUByte((short) 255);
			}
		} else if (opcode == 4) {
			int count = buf.readSmart(275397242);
			varpRequirements = new int[count][3];
			for (int j = 0; j < count; j++) {
				varpRequirements[j][0] = buf.readInt(-441833653);
				varpRequirements[j][1] = buf.readUByte((short) 255);
				varpRequirements[j][2] = buf.readUByte((short) 255);
			}
		} else if (opcode == 5) {
			buf.readInt(-121853187);
		} else if (opcode == 6) {
			widthUnits = buf.readSmart(275397242) * 40250481;
		} else if (7 == opcode) {
			heightUnits = buf.readSmart(275397242) * -1305349439;
		} else if (8 == opcode) {
			interactable = true;
		} else if (9 == opcode) {
			amount = buf.readSmart(275397242) * 628411161;
		} else if (10 == opcode) {
			int count = buf.readSmart(275397242);
			recolorFrom = new int[count];
			for (int j = 0; j < count; j++) {
				recolorFrom[j] = buf.readUByte((short) 255);
			}
		} else if (12 == opcode) {
			buf.readUByte((short) 255);
		} else if (13 == opcode) {
			int count = buf.readSmart(275397242);
			requiredItems = new int[count];
			for (int j = 0; j < count; j++) {
				requiredItems[j] = buf.readInt(1153422969);
			}
		} else if (14 == opcode) {
			int count = buf.readSmart(275397242);
			statRequirements = new int[count][2];
			for (int j = 0; j < count; j++) {
				statRequirements[j][0] = buf.readSmart(275397242);
				statRequirements[j][1] = buf.readSmart(275397242);
			}
		} else if (opcode == 15) {
			requiredLevel = buf.readInt(-19952804) * -555395889;
		} else if (17 == opcode) {
			respawnDelay = buf.readUShort((byte) -97) * 885889401;
		} else if (opcode == 18) {
			int count = buf.readSmart(275397242);
			varpIndexes = new int[count];
			varpMinValues = new int[count];
			varpMaxValues = new int[count];
			optionNames = new String[count];
			for (int j = 0; j < count; j++) {
				varpIndexes[j] = buf.readUByte((short) 255);
				varpMinValues[j] = buf.readUByte((short) 255);
				varpMaxValues[j] = buf.readUByte((short) 255);
				optionNames[j] = buf.readNullString(-1377205580);
			}
		} else if (opcode == 19) {
			int count = buf.readSmart(275397242);
			statIndexes = new int[count];
			statMinValues = new int[count];
			statMaxValues = new int[count];
			alternateOptionNames = new String[count];
			for (int j = 0; j < count; j++) {
				statIndexes[j] = buf.readUByte((short) 255);
				statMinValues[j] = buf.readUByte((short) 255);
				statMaxValues[j] = buf.readUByte((short) 255);
				alternateOptionNames[j] = buf.readNullString(-1377205580);
			}
		} else if (249 == opcode) {
			int count = buf.readSmart(275397242);
			if (null == params) {
				int size = Power2Util.nextPowerOfTwo(count, -764672562);
				params = new NodeHashTable(size);
			}
			for (int j = 0; j < count; j++) {
				int kind = buf.readSmart(275397242) == 1 ? 1 : 0;
				int hash = buf.readIntSigned(-2089720407);
				LinkedNode2 node;
				if (kind != 0) {
					node = new CacheNode(buf.readNullString(-1377205580));
				} else {
					node = new ConfigEntry2(buf.readUByte((short) 255));
				}
				params.addNode(node, hash);
			}
		}
	}

	/**
	 * Checks opcode 3 rows first and then opcode 4 rows, and gives true when any row's value
	 * reaches its column 2 threshold. The required-item checks run this on each referenced
	 * definition, so a reference passes when one of that definition's own rows does.
	 */
	public boolean meetsAnyVarpRequirement(EntryFilter filter, int index) {
		try {
			if (skillRequirements != null) {
				for (int j = 0; j < skillRequirements.length; j++) {
					if (filter.readValue(((SpriteLoader) filter).createSpriteO(EventTag.DEFAULT,
							skillRequirements[j][0], -1081999576), (byte) 89) >= skillRequirements[j][2]) {
						return true;
					}
				}
			}
			if (varpRequirements != null) {
				for (int j = 0; j < varpRequirements.length; j++) {
					if (filter.readValueAlt(
							((SpriteLoader) filter).getTexture(varpRequirements[j][0],
									-1464182247),
							-1732873521) >= varpRequirements[j][2]) {
						return true;
					}
				}
			}
			return false;
		} catch (RuntimeException ex) {
			throw wrapException(ex, "vj.u(" + ')');
		}
	}

	/**
	 * The respawnDelay default is -1 times the opcode 17 multiplier. That is the stored form of
	 * -1, which buildChatIconString takes to mean no icon until opcode 17 sets a value.
	 */
	ErrorWrapper() {
		try {
			widthUnits = 0;
			heightUnits = 0;
			interactable = false;
			respawnDelay = -885889401;
		} catch (RuntimeException ex) {
			throw wrapException(ex, "vj.<init>(" + ')');
		}
	}

	/**
	 * Passes when levelSource's total for the filter is at least the stored level times the
	 * read-side constant, so an equal total passes. A null levelSource throws a
	 * NullPointerException, which is wrapped.
	 */
	public boolean meetsLevelRequirement(EntryFilter filter, byte unused) {
		try {
			if (levelSource.totalSelected(filter, -1302903129) < 278606383 * requiredLevel) {
				return false;
			}
			return true;
		} catch (RuntimeException ex) {
			throw wrapException(ex, "vj.m(" + ')');
		}
	}

	/**
	 * Tests one opcode 18 entry. A null list or an index outside 0 to length-1 gives false without
	 * reading any value. Otherwise the value must lie within min and max inclusive. Example: with
	 * min 2 and max 5, values 2 to 5 pass and 1 or 6 fail.
	 */
	public boolean checkVarpRange(EntryFilter filter, int index) {
		if (varpIndexes != null && index >= 0 && index < varpIndexes.length) {
			int value = filter.readValue(((SpriteLoader) filter).createSpriteO(EventTag.DEFAULT,
					varpIndexes[index], -1081999576), (byte) 107);
			if (value >= varpMinValues[index] && value <= varpMaxValues[index]) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Fetches the definition whose id is requiredItems[index] and returns its
	 * meetsAnyVarpRequirement result. A bad index or a missing list gives false. If getEntry
	 * yields null, the call throws and the exception is wrapped.
	 */
	public boolean checkRequiredItem(EntryFilter filter, int index, int unused) {
		try {
			if (null != requiredItems && index >= 0 && index < requiredItems.length) {
				if (!levelSource.getEntry(requiredItems[index], (byte) 2)
						.meetsAnyVarpRequirement(filter, 190116606)) {
					return false;
				}
				return true;
			}
			return false;
		} catch (RuntimeException ex) {
			throw wrapException(ex, "vj.x(" + ')');
		}
	}

	/**
	 * Same range test as checkVarpRange, with exceptions wrapped. The index guard runs first, so
	 * negative or too-large indexes never reach the arrays.
	 */
	public boolean checkVarpRangeChecked(EntryFilter filter, int index, byte unused) {
		try {
			if (varpIndexes != null && index >= 0 && index < varpIndexes.length) {
				int value = filter.readValue(((SpriteLoader) filter).createSpriteO(EventTag.DEFAULT,
						varpIndexes[index], -1081999576), (byte) 45);
				if (value >= varpMinValues[index] && value <= varpMaxValues[index]) {
					return true;
				}
				return false;
			}
			return false;
		} catch (RuntimeException ex) {
			throw wrapException(ex, "vj.t(" + ')');
		}
	}

	/**
	 * Call once decoding is finished. The aliases keep pointing at the arrays present at this
	 * moment, so decoding opcodes 13, 18 or 19 afterwards would replace the fields but leave the
	 * aliases on the old arrays.
	 */
	void initName(int unused) {
		try {
			if (name == null) {
				name = label;
			}
			entries = requiredItems;
			dataA = varpIndexes;
			objects = optionNames;
			refs = statIndexes;
			labels = alternateOptionNames;
		} catch (RuntimeException ex) {
			throw wrapException(ex, "vj.h(" + ')');
		}
	}

	/**
	 * Same opcode loop as readOpcodes: it decodes until a 0 opcode and leaves the buffer just past
	 * it.
	 */
	void readOpcodesB(Buffer buf) {
		while (true) {
			int count = buf.readSmart(275397242);
			if (count == 0) {
				return;
			}
			decodeOpcode(buf, count, (byte) -113);
		}
	}

	void readOpcodesC(Buffer buf) {
		while (true) {
			int count = buf.readSmart(275397242);
			if (count == 0) {
				return;
			}
			decodeOpcode(buf, count, (byte) -91);
		}
	}

	/**
	 * Same loop, but a RuntimeException from any opcode gets this method's tag appended after
	 * decodeOpcode's tag.
	 */
	void readOpcodesD(Buffer buf, int unused) {
		try {
			while (true) {
				int count = buf.readSmart(275397242);
				if (count == 0) {
					return;
				}
				decodeOpcode(buf, count, (byte) -113);
			}
		} catch (RuntimeException ex) {
			throw wrapException(ex, "vj.y(" + ')');
		}
	}

	/**
	 * Same lookup as getStringParamDefault without wrapping, so a ClassCastException from a key
	 * decoded as an int propagates unchanged.
	 */
	public String getStringParam(int index, String fallback) {
		if (params == null) {
			return fallback;
		}
		CacheNode node = (CacheNode) params.findNode(index);
		if (null == node) {
			return fallback;
		}
		return (String) node.value;
	}

	/**
	 * Returns the int param under key index as the node's delay field multiplied by a fixed
	 * constant, or fallback when there is no table or no node for the key. A key decoded as a
	 * string makes the cast fail, and that exception is wrapped.
	 */
	public int getIntParamChecked(int index, int fallback, byte unused) {
		try {
			if (null == params) {
				return fallback;
			}
			ConfigEntry2 entry = (ConfigEntry2) params.findNode(index);
			if (entry == null) {
				return fallback;
			}
			return 1255006649 * entry.delay;
		} catch (RuntimeException ex) {
			throw wrapException(ex, "vj.k(" + ')');
		}
	}

	/**
	 * Tests one opcode 19 entry with readValueAlt on the key resolved through getTexture. The
	 * range is inclusive, and a null list or an out-of-range index gives false.
	 */
	public boolean checkStatRange(EntryFilter filter, int index, int unused) {
		try {
			if (null != statIndexes && index >= 0 && index < statIndexes.length) {
				int value = filter.readValueAlt(
						((SpriteLoader) filter).getTexture(statIndexes[index], -1464182247),
						-1947362284);
				if (value >= statMinValues[index] && value <= statMaxValues[index]) {
					return true;
				}
				return false;
			}
			return false;
		} catch (RuntimeException ex) {
			throw wrapException(ex, "vj.l(" + ')');
		}
	}

	/**
	 * Fills only the name fallback. Unlike initName, it does not publish the script-facing
	 * aliases.
	 */
	void initDefaultName() {
		if (name == null) {
			name = label;
		}
	}

	/**
	 * Same int lookup as getIntParamChecked without wrapping.
	 */
	public int getIntParam(int index, int fallback) {
		if (null == params) {
			return fallback;
		}
		ConfigEntry2 entry = (ConfigEntry2) params.findNode(index);
		if (entry == null) {
			return fallback;
		}
		return 1255006649 * entry.delay;
	}

	/**
	 * Same int lookup and fallback rules as getIntParam.
	 */
	public int getIntParamOrDefault(int index, int fallback) {
		if (null == params) {
			return fallback;
		}
		ConfigEntry2 entry = (ConfigEntry2) params.findNode(index);
		if (entry == null) {
			return fallback;
		}
		return 1255006649 * entry.delay;
	}

	/**
	 * Same int lookup and fallback rules as getIntParam.
	 */
	public int getIntParamFallback(int index, int fallback) {
		if (null == params) {
			return fallback;
		}
		ConfigEntry2 entry = (ConfigEntry2) params.findNode(index);
		if (entry == null) {
			return fallback;
		}
		return 1255006649 * entry.delay;
	}

	/**
	 * Same string lookup and fallback rules as getStringParam.
	 */
	public String getStringParamFallback(int index, String fallback) {
		if (params == null) {
			return fallback;
		}
		CacheNode node = (CacheNode) params.findNode(index);
		if (null == node) {
			return fallback;
		}
		return (String) node.value;
	}

	/**
	 * Same per-index required-item test as checkRequiredItem, without wrapping.
	 */
	public boolean checkRequiredItemAvailable(EntryFilter filter, int index) {
		if (null != requiredItems && index >= 0 && index < requiredItems.length) {
			if (!levelSource.getEntry(requiredItems[index], (byte) 2)
					.meetsAnyVarpRequirement(filter, -2034607759)) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Same inclusive opcode 18 range test as checkVarpRange.
	 */
	public boolean checkVarpRangeAlt(EntryFilter filter, int index) {
		if (varpIndexes != null && index >= 0 && index < varpIndexes.length) {
			int value = filter.readValue(((SpriteLoader) filter).createSpriteO(EventTag.DEFAULT,
					varpIndexes[index], -1081999576), (byte) 14);
			if (value >= varpMinValues[index] && value <= varpMaxValues[index]) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Same string lookup and fallback rules as getStringParam.
	 */
	public String getStringParamOrDefault(int index, String fallback) {
		if (params == null) {
			return fallback;
		}
		CacheNode node = (CacheNode) params.findNode(index);
		if (null == node) {
			return fallback;
		}
		return (String) node.value;
	}

	/**
	 * Passes when any opcode 3 row, or failing that any opcode 4 row, has a value at least its
	 * column 1 threshold. Null or empty lists give false.
	 */
	public boolean meetsSkillRequirements(EntryFilter filter) {
		if (null != skillRequirements) {
			for (int i = 0; i < skillRequirements.length; i++) {
				if (filter.readValue(((SpriteLoader) filter).createSpriteO(EventTag.DEFAULT,
						skillRequirements[i][0], -1081999576), (byte) 4) >= skillRequirements[i][1]) {
					return true;
				}
			}
		}
		if (varpRequirements != null) {
			for (int i = 0; i < varpRequirements.length; i++) {
				if (filter.readValueAlt(
						((SpriteLoader) filter).getTexture(varpRequirements[i][0],
								-1464182247),
						1545877414) >= varpRequirements[i][1]) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Same string lookup and fallback rules as getStringParam.
	 */
	public String getStringParamAlt(int index, String fallback) {
		if (params == null) {
			return fallback;
		}
		CacheNode node = (CacheNode) params.findNode(index);
		if (null == node) {
			return fallback;
		}
		return (String) node.value;
	}

	/**
	 * Every present requirement must pass, and checks stop at the first failure in this order:
	 * level total, opcode 14 pairs, required items, opcode 18 ranges, opcode 19 ranges. A null
	 * list is skipped, so a definition with only a level requirement is judged by the level alone.
	 */
	public boolean meetsAllRequirements(EntryFilter filter) {
		if (levelSource.totalSelected(filter, -1260362205) < 278606383 * requiredLevel) {
			return false;
		}
		// Each pair needs getIndex(key) to be at least its minimum. Example: with minimum 30, a
		// value of 29 fails and 30 passes.
		if (null != statRequirements) {
			for (int i = 0; i < statRequirements.length; i++) {
				if (((StatSource) filter).getIndex(statRequirements[i][0], -465121041) < statRequirements[i][1]) {
					return false;
				}
			}
		}
		// This step recurses one level into each referenced definition, which must pass its own
		// column 2 any-row test.
		if (requiredItems != null) {
			for (int i = 0; i < requiredItems.length; i++) {
				if (!levelSource.getEntry(requiredItems[i], (byte) 2)
						.meetsAnyVarpRequirement(filter, -1098623037)) {
					return false;
				}
			}
		}
		// Unlike checkVarpRange, which asks whether a value lies inside its range, this step fails
		// as soon as any value falls outside its inclusive range.
		if (this.varpIndexes != null) {
			for (int i = 0; i < this.varpIndexes.length; i++) {
				int value = filter.readValue(((SpriteLoader) filter).createSpriteO(EventTag.DEFAULT,
						varpIndexes[i], -1081999576), (byte) 47);
				if (value < varpMinValues[i] || value > varpMaxValues[i]) {
					return false;
				}
			}
		}
		// Opcode 19 ranges are read through getTexture and readValueAlt, the same way
		// checkStatRange reads them.
		if (statIndexes != null) {
			for (int i = 0; i < statIndexes.length; i++) {
				int value = filter.readValueAlt(
						((SpriteLoader) filter).getTexture(statIndexes[i], -1464182247),
						167500463);
				if (value < statMinValues[i] || value > statMaxValues[i]) {
					return false;
				}
			}
		}
		// This is reached only when every list present has passed, including the case where all
		// lists are null.
		return true;
	}

	/**
	 * Same five checks in the same order as meetsAllRequirements.
	 */
	public boolean meetsAllRequirementsB(EntryFilter filter) {
		if (levelSource.totalSelected(filter, -1184069373) < 278606383 * requiredLevel) {
			return false;
		}
		if (null != statRequirements) {
			for (int i = 0; i < statRequirements.length; i++) {
				if (((StatSource) filter).getIndex(statRequirements[i][0], -465121041) < statRequirements[i][1]) {
					return false;
				}
			}
		}
		if (requiredItems != null) {
			for (int i = 0; i < requiredItems.length; i++) {
				if (!levelSource.getEntry(requiredItems[i], (byte) 2)
						.meetsAnyVarpRequirement(filter, -1991489122)) {
					return false;
				}
			}
		}
		if (this.varpIndexes != null) {
			for (int i = 0; i < this.varpIndexes.length; i++) {
				int value = filter.readValue(((SpriteLoader) filter).createSpriteO(EventTag.DEFAULT,
						varpIndexes[i], -1081999576), (byte) 75);
				if (value < varpMinValues[i] || value > varpMaxValues[i]) {
					return false;
				}
			}
		}
		if (statIndexes != null) {
			for (int i = 0; i < statIndexes.length; i++) {
				int value = filter.readValueAlt(
						((SpriteLoader) filter).getTexture(statIndexes[i], -1464182247),
						-28903479);
				if (value < statMinValues[i] || value > statMaxValues[i]) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Same five checks in the same order as meetsAllRequirements.
	 */
	public boolean meetsAllRequirementsC(EntryFilter filter) {
		if (levelSource.totalSelected(filter, -1426058806) < 278606383 * requiredLevel) {
			return false;
		}
		if (null != statRequirements) {
			for (int i = 0; i < statRequirements.length; i++) {
				if (((StatSource) filter).getIndex(statRequirements[i][0], -465121041) < statRequirements[i][1]) {
					return false;
				}
			}
		}
		if (requiredItems != null) {
			for (int i = 0; i < requiredItems.length; i++) {
				if (!levelSource.getEntry(requiredItems[i], (byte) 2)
						.meetsAnyVarpRequirement(filter, -1606737763)) {
					return false;
				}
			}
		}
		if (this.varpIndexes != null) {
			for (int i = 0; i < this.varpIndexes.length; i++) {
				int value = filter.readValue(((SpriteLoader) filter).createSpriteO(EventTag.DEFAULT,
						varpIndexes[i], -1081999576), (byte) 33);
				if (value < varpMinValues[i] || value > varpMaxValues[i]) {
					return false;
				}
			}
		}
		if (statIndexes != null) {
			for (int i = 0; i < statIndexes.length; i++) {
				int value = filter.readValueAlt(
						((SpriteLoader) filter).getTexture(statIndexes[i], -1464182247),
						149920809);
				if (value < statMinValues[i] || value > statMaxValues[i]) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Same level comparison as meetsLevelRequirement, without wrapping.
	 */
	public boolean meetsLevelOnly(EntryFilter filter) {
		if (levelSource.totalSelected(filter, -1856309482) < 278606383 * requiredLevel) {
			return false;
		}
		return true;
	}

	/**
	 * Same level comparison as meetsLevelRequirement, without wrapping.
	 */
	public boolean meetsLevelOnlyB(EntryFilter filter) {
		if (levelSource.totalSelected(filter, -1269839293) < 278606383 * requiredLevel) {
			return false;
		}
		return true;
	}

	/**
	 * Same level comparison as meetsLevelRequirement, without wrapping.
	 */
	public boolean meetsLevelOnlyC(EntryFilter filter) {
		if (levelSource.totalSelected(filter, -825602780) < 278606383 * requiredLevel) {
			return false;
		}
		return true;
	}

	/**
	 * Tests one opcode 14 pair. A null list or an out-of-range index gives false. Otherwise it
	 * returns true when getIndex for the pair's key is at least the pair's minimum.
	 */
	public boolean checkItemSlot(EntryFilter filter, int index) {
		if (null != statRequirements && index >= 0 && index < statRequirements.length) {
			if (((StatSource) filter).getIndex(statRequirements[index][0], -465121041) < statRequirements[index][1]) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Same pair test as checkItemSlot, with exceptions wrapped.
	 */
	public boolean checkItemSlotChecked(EntryFilter filter, int index, int unused) {
		try {
			if (null != statRequirements && index >= 0 && index < statRequirements.length) {
				if (((StatSource) filter).getIndex(statRequirements[index][0], -465121041) < statRequirements[index][1]) {
					return false;
				}
				return true;
			}
			return false;
		} catch (RuntimeException ex) {
			throw wrapException(ex, "vj.w(" + ')');
		}
	}

	/**
	 * Same per-index required-item test as checkRequiredItem, without wrapping.
	 */
	public boolean checkRequiredItemAlt(EntryFilter filter, int index) {
		if (null != requiredItems && index >= 0 && index < requiredItems.length) {
			if (!levelSource.getEntry(requiredItems[index], (byte) 2)
					.meetsAnyVarpRequirement(filter, -800996329)) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Same inclusive opcode 18 range test as checkVarpRange.
	 */
	public boolean checkVarpRangeB(EntryFilter filter, int index) {
		if (varpIndexes != null && index >= 0 && index < varpIndexes.length) {
			int value = filter.readValue(((SpriteLoader) filter).createSpriteO(EventTag.DEFAULT,
					varpIndexes[index], -1081999576), (byte) 99);
			if (value >= varpMinValues[index] && value <= varpMaxValues[index]) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Same inclusive opcode 19 range test as checkStatRange, without wrapping.
	 */
	public boolean checkStatRangeAlt(EntryFilter filter, int index) {
		if (null != statIndexes && index >= 0 && index < statIndexes.length) {
			int value = filter.readValueAlt(
					((SpriteLoader) filter).getTexture(statIndexes[index], -1464182247),
					-135422383);
			if (value >= statMinValues[index] && value <= statMaxValues[index]) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Same inclusive opcode 19 range test as checkStatRange, without wrapping.
	 */
	public boolean checkStatRangeAltB(EntryFilter filter, int index) {
		if (null != statIndexes && index >= 0 && index < statIndexes.length) {
			int value = filter.readValueAlt(
					((SpriteLoader) filter).getTexture(statIndexes[index], -1464182247),
					-1697602177);
			if (value >= statMinValues[index] && value <= statMaxValues[index]) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Fourth copy of the opcode branch table, unwrapped, with the same byte layout as
	 * decodeOpcode.
	 */
	void decodeOpcodeC(Buffer buf, int opcode) {
		if (opcode == 1) {
			this.label = buf.readString((byte) 1);
		} else if (opcode == 2) {
			name = buf.readString((byte) 1);
		} else if (opcode == 3) {
			int count = buf.readSmart(275397242);
			skillRequirements = new int[count][3];
			for (int j = 0; j < count; j++) {
				skillRequirements[j][0] = buf.readInt(185193247);
				skillRequirements[j][1] = buf.readUByte((short) 255);
				skillRequirements[j][2] = buf.readUByte((short) 255);
			}
		} else if (opcode == 4) {
			int count = buf.readSmart(275397242);
			varpRequirements = new int[count][3];
			for (int j = 0; j < count; j++) {
				varpRequirements[j][0] = buf.readInt(2111793851);
				varpRequirements[j][1] = buf.readUByte((short) 255);
				varpRequirements[j][2] = buf.readUByte((short) 255);
			}
		} else if (opcode == 5) {
			buf.readInt(1119895312);
		} else if (opcode == 6) {
			widthUnits = buf.readSmart(275397242) * 40250481;
		} else if (7 == opcode) {
			heightUnits = buf.readSmart(275397242) * -1305349439;
		} else if (8 == opcode) {
			interactable = true;
		} else if (9 == opcode) {
			amount = buf.readSmart(275397242) * 628411161;
		} else if (10 == opcode) {
			int count = buf.readSmart(275397242);
			recolorFrom = new int[count];
			for (int j = 0; j < count; j++) {
				recolorFrom[j] = buf.readUByte((short) 255);
			}
		} else if (12 == opcode) {
			buf.readUByte((short) 255);
		} else if (13 == opcode) {
			int count = buf.readSmart(275397242);
			requiredItems = new int[count];
			for (int j = 0; j < count; j++) {
				requiredItems[j] = buf.readInt(1101365984);
			}
		} else if (14 == opcode) {
			int count = buf.readSmart(275397242);
			statRequirements = new int[count][2];
			for (int j = 0; j < count; j++) {
				statRequirements[j][0] = buf.readSmart(275397242);
				statRequirements[j][1] = buf.readSmart(275397242);
			}
		} else if (opcode == 15) {
			requiredLevel = buf.readInt(436694762) * -555395889;
		} else if (17 == opcode) {
			respawnDelay = buf.readUShort((byte) -12) * 885889401;
		} else if (opcode == 18) {
			int count = buf.readSmart(275397242);
			varpIndexes = new int[count];
			varpMinValues = new int[count];
			varpMaxValues = new int[count];
			optionNames = new String[count];
			for (int j = 0; j < count; j++) {
				varpIndexes[j] = buf.readUByte((short) 255);
				varpMinValues[j] = buf.readUByte((short) 255);
				varpMaxValues[j] = buf.readUByte((short) 255);
				optionNames[j] = buf.readNullString(-1377205580);
			}
		} else if (opcode == 19) {
			int count = buf.readSmart(275397242);
			statIndexes = new int[count];
			statMinValues = new int[count];
			statMaxValues = new int[count];
			alternateOptionNames = new String[count];
			for (int j = 0; j < count; j++) {
				statIndexes[j] = buf.readUByte((short) 255);
				statMinValues[j] = buf.readUByte((short) 255);
				statMaxValues[j] = buf.readUByte((short) 255);
				alternateOptionNames[j] = buf.readNullString(-1377205580);
			}
		} else if (249 == opcode) {
			int count = buf.readSmart(275397242);
			if (null == params) {
				int size = Power2Util.nextPowerOfTwo(count, 19992193);
				params = new NodeHashTable(size);
			}
			for (int j = 0; j < count; j++) {
				int kind = buf.readSmart(275397242) == 1 ? 1 : 0;
				int hash = buf.readIntSigned(-786726455);
				LinkedNode2 node;
				if (kind != 0) {
					node = new CacheNode(buf.readNullString(-1377205580));
				} else {
					node = new ConfigEntry2(buf.readUByte((short) 255));
				}
				params.addNode(node, hash);
			}
		}
	}

	/**
	 * Same five-step all-requirements check as meetsAllRequirements, with any RuntimeException
	 * wrapped. That includes a failure inside a referenced definition, whose own tag then comes
	 * first in the message.
	 */
	public boolean meetsAllRequirementsD(EntryFilter filter, int index) {
		try {
			if (levelSource.totalSelected(filter, -1715864632) < 278606383 * requiredLevel) {
				return false;
			}
			if (null != statRequirements) {
				for (int j = 0; j < statRequirements.length; j++) {
					if (((StatSource) filter).getIndex(statRequirements[j][0], -465121041) < statRequirements[j][1]) {
						return false;
					}
				}
			}
			if (requiredItems != null) {
				for (int j = 0; j < requiredItems.length; j++) {
					if (!levelSource.getEntry(requiredItems[j], (byte) 2)
							.meetsAnyVarpRequirement(filter, 774307977)) {
						return false;
					}
				}
			}
			if (this.varpIndexes != null) {
				for (int j = 0; j < this.varpIndexes.length; j++) {
					int value = filter.readValue(((SpriteLoader) filter).createSpriteO(EventTag.DEFAULT,
							varpIndexes[j], -1081999576), (byte) 63);
					if (value < varpMinValues[j] || value > varpMaxValues[j]) {
						return false;
					}
				}
			}
			if (statIndexes != null) {
				for (int j = 0; j < statIndexes.length; j++) {
					int value = filter.readValueAlt(
							((SpriteLoader) filter).getTexture(statIndexes[j], -1464182247),
							1173453518);
					if (value < statMinValues[j] || value > statMaxValues[j]) {
						return false;
					}
				}
			}
			return true;
		} catch (RuntimeException ex) {
			throw wrapException(ex, "vj.n(" + ')');
		}
	}

	/** getStringParam with a dummy argument. */
	public String getStringParam(int index, String fallback, int dummy) {
		return getStringParam(index, fallback);
	}

	/** getIntParam with a dummy argument. */
	public int getIntParam(int index, int fallback, int dummy) {
		return getIntParam(index, fallback);
	}

	/** The typed-op name (VmOperations.invokeTypedOp) for getStringParam. */
	public String getObjectValue(int index, String fallback, int dummy) {
		return getStringParam(index, fallback);
	}

	/** The typed-op name (VmOperations.invokeTypedOp) for getIntParam. */
	public int getIntValue(int index, int fallback, int dummy) {
		return getIntParam(index, fallback);
	}

	/*
	 * The script ops' names for the checks above. Each test's dummy type and the letter in the
	 * names of the ScriptOpcodes handlers that call it match one of the original checks (the
	 * letters of their catch tags).
	 */

	/** The opcode 18 range check for index (checkVarpRangeChecked). */
	public boolean matchesTag(EntryFilter filter, int index, int dummy) {
		return checkVarpRangeChecked(filter, index, (byte) 0);
	}

	/**
	 * Runs the same inclusive opcode 18 range test for index as matchesTag.
	 */
	public boolean isCompatible(EntryFilter filter, int index, int dummy) {
		return checkVarpRangeChecked(filter, index, (byte) 0);
	}

	/** The opcode 19 range check for index (checkStatRange). */
	public boolean matchesNode(EntryFilter filter, int index, int dummy) {
		return checkStatRange(filter, index, 0);
	}

	/** Whether the definition required at index is finished (checkRequiredItem). */
	public boolean containsEntry(EntryFilter filter, int index, int dummy) {
		return checkRequiredItem(filter, index, 0);
	}

	/** The opcode 14 pair at index (checkItemSlotChecked). */
	public boolean equalsAt(EntryFilter filter, int index, int dummy) {
		return checkItemSlotChecked(filter, index, 0);
	}

	/** Same as equalsAt (its one other caller passes the same dummy). */
	public boolean checkSetting(EntryFilter filter, int index, int dummy) {
		return checkItemSlotChecked(filter, index, 0);
	}

	/** The opcode 15 total (meetsLevelRequirement). */
	public boolean isSet(EntryFilter filter, int dummy) {
		return meetsLevelRequirement(filter, (byte) 0);
	}

	/** Every requirement (meetsAllRequirementsD). */
	public boolean matchesFlag(EntryFilter filter, int dummy) {
		return meetsAllRequirementsD(filter, 0);
	}

	/** Some progress entry reached column 1 (meetsSkillRequirementChecked). */
	public boolean matchesOther(EntryFilter filter, int dummy) {
		return meetsSkillRequirementChecked(filter, 0);
	}

	/** Some progress entry reached column 2 (meetsAnyVarpRequirement). */
	public boolean isUnset(EntryFilter filter, int dummy) {
		return meetsAnyVarpRequirement(filter, 0);
	}

	/**
	 * Runs the same column 2 any-row test as isUnset.
	 */
	public boolean matches(EntryFilter filter, int dummy) {
		return meetsAnyVarpRequirement(filter, 0);
	}

	/**
	 * Pops one int key, looks up a scene node for it and pushes the node's frame times a constant,
	 * or -1 when no node is found.
	 */
	static final void pushLookupValue(ScriptStack stack, int unused) {
		try {
			// The pointer is lowered by one step before the read, so the argument comes from the
			// lowered position.
			SceneNode node = ClientConfig.lookupScene(stack.intStack[(stack.stackPtr -= 213589497)
					* -638249911]);
			if (null == node) {
				// The pointer is raised back by the same step, and the result is written just
				// below it.
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = -1;
			} else {
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = node.frame
						* -485489025;
			}
		} catch (RuntimeException ex) {
			throw wrapException(ex, "vj.aho(" + ')');
		}
	}

	/**
	 * Pushes the current interface state value as one int, raising the pointer by one step first.
	 */
	static final void pushPlatformValue(ScriptStack stack, int unused) {
		try {
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = PlayerData.interfaceManager.state
					.getValue(1268435149);
		} catch (RuntimeException ex) {
			throw wrapException(ex, "vj.aqj(" + ')');
		}
	}

	/**
	 * Stores index times a fixed constant into the shared ActorRef.cacheStamp, so readers must
	 * apply their own constant to it.
	 */
	public static void setGlobalIndex(int index, byte unused) {
		try {
			ActorRef.cacheStamp = index * -327802405;
		} catch (RuntimeException ex) {
			throw wrapException(ex, "vj.d(" + ')');
		}
	}

	/**
	 * Builds one " <img=N>" tag per id whose definition has an icon it can load, with N counting
	 * up from a start derived from Config.iconCount. Example: with a start of 5 and two ids that
	 * both have icons, the result is " <img=5> <img=6>". An empty ids array gives "".
	 */
	static String buildChatIconString(int[] ids, int unused) {
		try {
			StringBuilder builder = new StringBuilder();
			// Each loaded icon is stored at this index in ScriptDispatcher2.sprites before the tag
			// naming it is appended.
			int nextIndex = Config.iconCount * -1467489097;
			for (int j = 0; j < ids.length; j++) {
				// The lookup result is used without a null check, so every id must resolve to a
				// definition.
				ErrorWrapper entry = IndexRange.entryTable.lookup(ids[j], (byte) 2);
				if (-1 != 218529993 * entry.respawnDelay) {
					WidgetComponent typeDesc = (WidgetComponent) Constants.imageCache
							.take(entry.respawnDelay * 218529993);
					// On a cache miss, the icon is loaded from the file store and turned into a
					// component, then cached under the same key for later calls.
					if (typeDesc == null) {
						StreamReader def = ModelLoader2
								.loadFirstByKey(Platform.fileStore, 218529993
										* entry.respawnDelay, 0);
						// If nothing loads for the key, nothing is cached and no tag is added for
						// this id.
						if (null != def) {
							typeDesc = MapTile.graphicsContext.createComponent(def, true);
							Constants.imageCache.put(typeDesc,
									entry.respawnDelay * 218529993);
						}
					}
					// Only icons that were actually found consume an index, so the tags stay
					// consecutive even when some ids are skipped.
					if (typeDesc != null) {
						ScriptDispatcher2.sprites[nextIndex] = typeDesc;
						builder.append(" <img=").append(nextIndex).append(">");
						nextIndex++;
					}
				}
			}
			return builder.toString();
		} catch (RuntimeException ex) {
			throw wrapException(ex, "vj.bz(" + ')');
		}
	}

	/**
	 * Forwards the component and stack to CharMapper.applyOp with the constant 10.
	 */
	static final void runScriptOp(Component component, ScriptStack stack, int unused) {
		try {
			CharMapper.applyOp(component, 10, stack, 954083017);
		} catch (RuntimeException ex) {
			throw wrapException(ex, "vj.ka(" + ')');
		}
	}

	/**
	 * Shorter name that returns wrapException's result unchanged.
	 */
	public static WrappedException wrap(Throwable ex, String message) {
		return wrapException(ex, message);
	}

	/**
	 * Returns the exception for the caller to throw. An existing WrappedException gets the message
	 * appended after a space and is returned as the same object. Any other Throwable is wrapped in
	 * a new one. Example: a failure in meetsAnyVarpRequirement reached through checkRequiredItem
	 * ends with a message of "vj.u() vj.x()".
	 */
	public static WrappedException wrapException(Throwable ex, String message) {
		try {
			WrappedException wrapped;
			if (ex instanceof WrappedException) {
				wrapped = (WrappedException) ex;
				// Appending to the same object keeps every enclosing method's tag, in order from
				// the innermost outward.
				wrapped.message = wrapped.message + ' ' + message;
			} else {
				wrapped = new WrappedException(ex, message);
			}
			return wrapped;
		} catch (RuntimeException ex1) {
			throw wrapException(ex1, "vj.s(" + ')');
		}
	}
}
