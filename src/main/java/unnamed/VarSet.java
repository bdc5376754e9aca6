/*
 * Holds a set of entries decoded from a versioned buffer and edits it in place. Per-entry values
 * live in parallel arrays (longKeys, names, types, packedBits, intValues, boolValues) indexed by
 * position. A second list lives in longData and stringData, and keyed int, long and string
 * parameters live in nodeTable. The readers (decode, readVersioned, readLegacy; the constructor
 * calls readVersioned) fill all three. The add and remove methods keep the arrays aligned, clear
 * the cached sortedIndex and set or rescan the entry marked with type 126. Counts and cursors are
 * written with one factor and read back with another, several methods share identical bodies under
 * different names, and a few static helpers at the end serve the script stack.
 */
package unnamed;

import java.util.Arrays;

/**
 * Variable set decoded from a versioned buffer: per-entry keys, names, types,
 * packed bits and values, a secondary data list, and a keyed parameter table.
 * Counts and indices are kept multiplied by fixed constants.
 */
public class VarSet {

	/**
	 * The placement and text fields a loading-screen box element starts with (AnimationData.readBase),
	 * held in a Descriptor whose own fields are zero; ObjectDefinition2.readFrom reads on from it.
	 */
	static Descriptor readDescriptor(Buffer buffer, int dummy) {
		AnimationData.Base base = AnimationData.readBase(buffer);
		return new ObjectDefinition2(base.horizontal, base.vertical, base.x, base.y, base.width, base.height,
				base.textOffsetY, base.fontId, base.textColor, 0, 0, 0, 0, 0, 0);
	}

	/**
	 * Free text that the readers take as a full string right after the two counts.
	 */
	public String label;

	/** The set's value; read as value * 669924643. */
	int value;
	
	/**
	 * Number of entries in encoded form: every reader of the count multiplies by 1919836901, and
	 * each add or remove shifts the field by 1637059309, the stored step for one entry. The six
	 * per-entry arrays may be longer than this count; only the first count slots hold entries.
	 */
	public int size;

	/** The unsigned short a version 4+ set carries after its label (pushed plainly by GameStateHandler.pushFrameWidth); 0 before version 4. */
	int width;
	
	/**
	 * Set from bit 1 of the flags word. When true, every entry and data item must carry a
	 * non-empty string and names and stringData are kept; when false, the readers drop those
	 * arrays.
	 */
	boolean hasStrings;
	
	long pendingLong;
	
	/**
	 * Per-entry strings, present only when hasStrings. indexOfName and its siblings search them as
	 * they are, and the sorted-index methods lowercase them.
	 */
	public String[] names;
	
	public byte flagD;
	
	/**
	 * Header unsigned short kept in encoded form: it is written with factor 1086737193 and tested
	 * with 369852697. For versions up to 3, a nonzero value is moved by a fixed stored offset.
	 */
	int seedInt;
	
	/**
	 * Per-entry longs, present only when hasLongs; the add methods demand a positive value exactly
	 * when hasLongs is set.
	 */
	long[] longKeys;
	
	/**
	 * Raw signed byte from the header, read in the order modeA, modeB, modeC, flagD.
	 */
	public byte modeA;
	
	public byte modeB;
	
	public byte modeC;
	
	/**
	 * Set from bit 0 of the flags word. Like hasStrings, the readers only ever switch it on, so a
	 * set that once had longs keeps demanding them.
	 */
	boolean hasLongs;
	
	/**
	 * Highest version the readers accept; a version outside 1..6 throws with the version number as
	 * the message.
	 */
	static final int VERSION_MAX = 6;
	
	/**
	 * True only when the header's var int equals 1; any other value reads as false.
	 */
	public boolean isReadOnly;
	
	/**
	 * Per-entry type byte. updateFlagCursor treats the largest one as the cursor and overwrites it
	 * with FLAG_SENTINEL_B (126), while 125 marks an entry that lastFree may point at.
	 */
	public byte[] types;
	
	/**
	 * Cached order of entry positions by lowercased name; null means stale. Every add and remove
	 * sets it to null, so the next sorted-index call rebuilds it.
	 */
	int[] sortedIndex;
	
	/**
	 * Per-entry bit fields, edited through the mask helpers. In versions 2 and up they are read
	 * from an unsigned short, so as loaded only the low 16 bits are set.
	 */
	int[] packedBits;
	
	/**
	 * Per-entry int, read from the buffer only in version 5 and up, and zero otherwise.
	 */
	public int[] intValues;
	
	/**
	 * Per-entry boolean, read as a var int equal to 1 in version 6 and up, and false otherwise.
	 */
	public boolean[] boolValues;
	
	/**
	 * Holds 125, the type value that updateFlagCursor and setFlagAt compare against as a literal
	 * when tracking lastFree.
	 */
	static final byte SORT_KEY_MAX = 125;
	
	/**
	 * Header unsigned short kept in encoded form, written with factor 1598506715.
	 */
	int minorOffset;
	
	/**
	 * Number of items in longData/stringData in encoded form: read with 415768549 and set by the
	 * readers with -838924819. Appending subtracts 838924819 and removing subtracts -838924819,
	 * each moving the decoded count by one.
	 */
	public int dataCount;
	/**
	 * Data-list longs, parallel to stringData and present only when hasLongs.
	 */
	long[] longData;
	
	/**
	 * Position of the entry marked with type 126, stored scaled: read with 669924643 and written
	 * as position times -1914185077. The reset value 1914185077 is that factor times -1, the
	 * stored form of none.
	 */
	public int freeIndex;
	
	/**
	 * Data-list strings, parallel to longData and present only when hasStrings.
	 */
	public String[] stringData;
	
	/**
	 * Keyed parameters: ConfigEntry2 nodes hold ints, LongNode holds longs and CacheNode holds
	 * strings. It is null until a reader finds parameters or a setter first stores one. A setter
	 * replaces a node of another kind under the same key rather than sharing the key.
	 */
	NodeHashTable nodeTable;
	
	/**
	 * Type value that setFlagAt refuses to write, along with FLAG_SENTINEL_B.
	 */
	static final byte FLAG_SENTINEL_A = 127;
	
	/**
	 * Marker type written onto the entry freeIndex points at; setFlagAt refuses it as an input.
	 */
	static final byte FLAG_SENTINEL_B = 126;
	
	/**
	 * Type given to a new entry when a marked entry already exists.
	 */
	static final byte FLAG_CLEAR = 0;
	
	public static final byte FLAG_NONE = -1;
	
	/**
	 * Position of an entry with type 125 that is not the marked one, or -1. It is stored scaled
	 * like freeIndex: read with 1351368987, written as position times -1435291373, and reset to
	 * 1435291373, which is that factor times -1.
	 */
	public int lastFree;
	
	/**
	 * Removes data item index by shifting later items down one slot. Example with 4 items and
	 * index 1: the count becomes 3 and items 2..3 move to 1..2, leaving the old last slot holding
	 * a stale copy. When the list empties, both arrays are set to null, so the next append
	 * reallocates them.
	 */
	void removeDataAt(int index) {
		dataCount -= -838924819;
		if (0 == dataCount * 415768549) {
			longData = null;
			stringData = null;
		} else {
			if (longData != null) {
				// The count is lowered first, so the copy length (new count minus index) covers
				// exactly the items after the removed one.
				System.arraycopy(longData, 1 + index, longData, index, 415768549 * dataCount - index);
			}
			if (null != stringData) {
				System.arraycopy(stringData, index + 1, stringData, index, 415768549 * dataCount - index);
			}
		}
	}

	/**
	 * Reallocates all six per-entry arrays to capacity and copies the first count entries;
	 * longKeys and names are touched only when their kind is enabled. Capacity must be at least
	 * the current count, or arraycopy throws. Any RuntimeException is rethrown through
	 * ErrorWrapper.wrapException with a fixed tag, as in the other wrapped methods.
	 */
	void resizeArrays(int capacity, byte dummy) {
		try {
			if (hasLongs) {
				if (longKeys != null) {
					long[] oldLongs = longKeys;
					longKeys = new long[capacity];
					System.arraycopy(oldLongs, 0, longKeys, 0, 1919836901 * size);
				} else
					longKeys = new long[capacity];
			}
			if (hasStrings) {
				if (null != names) {
					String[] oldNames = names;
					names = new String[capacity];
					System.arraycopy(oldNames, 0, names, 0, size * 1919836901);
				} else
					names = new String[capacity];
			}
			if (null != types) {
				byte[] oldTypes = types;
				types = new byte[capacity];
				System.arraycopy(oldTypes, 0, types, 0, size * 1919836901);
			} else
				types = new byte[capacity];
			if (null != packedBits) {
				int[] oldInts = packedBits;
				packedBits = new int[capacity];
				System.arraycopy(oldInts, 0, packedBits, 0, size * 1919836901);
			} else
				packedBits = new int[capacity];
			if (null != intValues) {
				int[] oldInts = intValues;
				intValues = new int[capacity];
				System.arraycopy(oldInts, 0, intValues, 0, 1919836901 * size);
			} else
				intValues = new int[capacity];
			if (boolValues != null) {
				boolean[] oldBools = boolValues;
				boolValues = new boolean[capacity];
				System.arraycopy(oldBools, 0, boolValues, 0, size * 1919836901);
			} else
				boolValues = new boolean[capacity];
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "jr.y(" + ')');
		}
	}

	/**
	 * Grows only the arrays that cannot hold slot index, keeping their contents through
	 * Arrays.copyOf. Below half the final count, the new length is twice (index + 1); otherwise it
	 * jumps straight to count. Example with count 10: index 0 gives 2, index 2 gives 6, index 6
	 * gives 10. Arrays from an earlier read that are already long enough keep their old contents.
	 */
	private void ensureEntryCapacity(int index, int count) {
		int capacity = index < count / 2 ? (index + 1) * 2 : count;
		if (hasLongs && (null == longKeys || longKeys.length <= index))
			longKeys = null == longKeys ? new long[capacity] : Arrays.copyOf(longKeys, capacity);
		if (hasStrings && (null == names || names.length <= index))
			names = null == names ? new String[capacity] : Arrays.copyOf(names, capacity);
		if (null == types || types.length <= index)
			types = null == types ? new byte[capacity] : Arrays.copyOf(types, capacity);
		if (null == packedBits || packedBits.length <= index)
			packedBits = null == packedBits ? new int[capacity] : Arrays.copyOf(packedBits, capacity);
		if (null == intValues || intValues.length <= index)
			intValues = null == intValues ? new int[capacity] : Arrays.copyOf(intValues, capacity);
		if (null == boolValues || boolValues.length <= index)
			boolValues = null == boolValues ? new boolean[capacity] : Arrays.copyOf(boolValues, capacity);
	}

	/**
	 * Data-list counterpart of resizeArrays: reallocates longData and stringData (only for enabled
	 * kinds) to capacity and copies the first dataCount items.
	 */
	void resizeDataArrays(int capacity, byte dummy) {
		try {
			if (hasLongs) {
				if (null != longData) {
					long[] oldLongs = longData;
					longData = new long[capacity];
					System.arraycopy(oldLongs, 0, longData, 0, 415768549 * dataCount);
				} else
					longData = new long[capacity];
			}
			if (hasStrings) {
				if (null != stringData) {
					String[] oldStrings = stringData;
					stringData = new String[capacity];
					System.arraycopy(oldStrings, 0, stringData, 0, 415768549 * dataCount);
				} else
					stringData = new String[capacity];
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "jr.s(" + ')');
		}
	}

	/**
	 * Writes value into bits lowBit..highBit of entry index and returns index if the bits changed,
	 * or -1 if they already held it. The mask keeps bits up to highBit and removes those below
	 * lowBit; highBit 31 uses -1 because a shift by 32 would wrap to a shift by 0. Example with
	 * lowBit 4 and highBit 7: the mask is 0xFF ^ 0x0F = 0xF0, so value 0x1F shifts to 0x1F0 and is
	 * cut to 0xF0.
	 */
	int setBitField(int index, int value, int lowBit, int highBit, int dummy) {
		try {
			int mask = (31 == highBit ? -1 : (1 << 1 + highBit) - 1) ^ (1 << lowBit) - 1;
			value = value << lowBit & mask;
			int bits = packedBits[index];
			if (value == (bits & mask))
				return -1;
			// Clears the field with the inverted mask, then ORs in the new bits; the rest of the
			// word is untouched.
			packedBits[index] = bits & (mask ^ 0xffffffff) | value;
			return index;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "jr.r(" + ')');
		}
	}

	/**
	 * Reads bits lowBit..highBit of entry index: the mask drops bits above highBit and the
	 * unsigned shift drops those below lowBit. Example with packedBits 0xABCD, lowBit 4 and
	 * highBit 7: 0xABCD & 0xFF is 0xCD, and shifting right by 4 gives 0xC.
	 */
	public int getBitField(int index, int lowBit, int highBit, int dummy) {
		try {
			int mask = 31 == highBit ? -1 : (1 << 1 + highBit) - 1;
			return (packedBits[index] & mask) >>> lowBit;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "jr.k(" + ')');
		}
	}

	/** getBitField under the name the three-operand script op pushes it by (index, low bit, high bit). */
	public int evaluate(int index, int lowBit, int highBit, int dummy) {
		return getBitField(index, lowBit, highBit, dummy);
	}

	/**
	 * Returns the int stored under key when that node is a ConfigEntry2, decoded through factor
	 * 1255006649. It returns null when there is no table, no node, or a node of another kind.
	 */
	public Integer getIntegerParam(int key, int dummy) {
		try {
			if (nodeTable == null) {
				return null;
			}
			LinkedNode2 node = nodeTable.findNode(key);
			if (null != node && node instanceof ConfigEntry2) {
				return new Integer(((ConfigEntry2) node).delay * 1255006649);
			}
			return null;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "jr.d(" + ')');
		}
	}

	/**
	 * Returns the string under key when the node is a CacheNode. Its value field is cast to
	 * String, so a CacheNode holding another type would throw ClassCastException.
	 */
	public String getStringParam(int key) {
		if (null == nodeTable) {
			return null;
		}
		LinkedNode2 node = nodeTable.findNode(key);
		if (null != node && node instanceof CacheNode) {
			return (String) ((CacheNode) node).value;
		}
		return null;
	}

	/**
	 * Same lookup as getStringParam, wrapped so that failures carry a tag.
	 */
	public String getStringParamWithDefault(int key, int dummy) {
		try {
			if (null == nodeTable) {
				return null;
			}
			LinkedNode2 node = nodeTable.findNode(key);
			if (null != node && node instanceof CacheNode) {
				return (String) ((CacheNode) node).value;
			}
			return null;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "jr.u(" + ')');
		}
	}

	/**
	 * Returns entry positions ordered by lowercased name, building the order once and caching it
	 * in sortedIndex. Null names stay null in the key array. The cached array itself is returned,
	 * so a caller that writes into it changes what later calls see.
	 */
	public int[] getSortedNameIndex(byte dummy) {
		try {
			if (sortedIndex == null) {
				String[] lowered = new String[1919836901 * size];
				sortedIndex = new int[size * 1919836901];
				int i = 0;
				for (/**/; i < 1919836901 * size; i++) {
					lowered[i] = names[i];
					if (lowered[i] != null) {
						lowered[i] = lowered[i].toLowerCase();
					}
					sortedIndex[i] = i;
				}
				// Hands the lowered keys and the identity positions to ArraySorter3.sortByKeys,
				// which produces the order kept in sortedIndex.
				ArraySorter3.sortByKeys(lowered, sortedIndex, 327763035);
			}
			return sortedIndex;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "jr.n(" + ')');
		}
	}

	/**
	 * Appends one entry at position count, with intValue as its int, packed bits 0 and boolean
	 * false. An empty string counts as no string. The long and string must match the set's kinds,
	 * or a RuntimeException is thrown.
	 */
	void addEntry(long val, String str, int intValue, int dummy) {
		try {
			if (str != null && str.length() == 0) {
				str = null;
			}
			// Only a positive val counts as present. Example: with hasLongs false, val 7 throws;
			// with hasLongs true, val 0 throws.
			if (hasLongs != val > 0L) {
				throw new RuntimeException("");
			}
			if (null != str != hasStrings) {
				throw new RuntimeException("");
			}
			// Growth is judged on the long and name arrays alone; resizeArrays then reallocates
			// all six to count + 5.
			if (val > 0L && (null == longKeys || 1919836901 * size >= longKeys.length) || str != null && (names == null || 1919836901 * size >= names.length)) {
				resizeArrays(5 + size * 1919836901, (byte) 119);
			}
			if (longKeys != null) {
				longKeys[1919836901 * size] = val;
			}
			if (null != names) {
				names[1919836901 * size] = str;
			}
			// If no entry is marked yet (freeIndex reads -1, as after construction or after
			// emptying), the new entry becomes the marked one with type 126; otherwise it gets
			// type 0.
			if (669924643 * freeIndex == -1) {
				freeIndex = size * 2143925335;
				types[size * 1919836901] = FLAG_SENTINEL_B;
			} else {
				types[size * 1919836901] = FLAG_CLEAR;
			}
			packedBits[size * 1919836901] = 0;
			intValues[size * 1919836901] = intValue;
			boolValues[1919836901 * size] = false;
			// Adds the stored step for one entry. sortedIndex is then cleared because the set of
			// positions has changed.
			size += 1637059309;
			sortedIndex = null;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "jr.m(" + ')');
		}
	}

	/**
	 * Deletes entry index and shifts later entries down one slot in every per-entry array,
	 * throwing for an index outside 0..count-1. Removing the last entry drops all arrays and
	 * resets both cursors to none. Otherwise updateFlagCursor rescans, since positions after index
	 * moved and the marked entry may be gone. Example with count 3 and index 0: the count becomes
	 * 2 and slots 1..2 move to 0..1.
	 */
	void removeEntry(int index, short dummy) {
		try {
			if (index < 0 || index >= 1919836901 * size) {
				throw new RuntimeException("");
			}
			size -= 1637059309;
			sortedIndex = null;
			if (0 == 1919836901 * size) {
				longKeys = null;
				names = null;
				types = null;
				packedBits = null;
				intValues = null;
				boolValues = null;
				freeIndex = 1914185077;
				lastFree = 1435291373;
			} else {
				System.arraycopy(types, 1 + index, types, index, 1919836901 * size - index);
				System.arraycopy(packedBits, index + 1, packedBits, index, size * 1919836901 - index);
				System.arraycopy(intValues, index + 1, intValues, index, 1919836901 * size - index);
				System.arraycopy(boolValues, 1 + index, boolValues, index, size * 1919836901 - index);
				if (longKeys != null) {
					System.arraycopy(longKeys, 1 + index, longKeys, index, size * 1919836901 - index);
				}
				if (names != null) {
					System.arraycopy(names, index + 1, names, index, size * 1919836901 - index);
				}
				updateFlagCursor((byte) 8);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "jr.w(" + ')');
		}
	}

	/**
	 * Rescans types to pick the marked entry: the first position holding the largest type wins,
	 * and that entry's type is overwritten with 126. While scanning, lastFree takes a position
	 * whose type is 125 and that is not the current best. Example with types [125, 0, 125]:
	 * position 0 stays best because ties keep the earlier one, position 2 is recorded as lastFree,
	 * freeIndex becomes 0 and types[0] becomes 126.
	 */
	void updateFlagCursor(byte dummy) {
		try {
			if (0 == size * 1919836901) {
				freeIndex = 1914185077;
				lastFree = 1435291373;
			} else {
				freeIndex = 1914185077;
				lastFree = 1435291373;
				int best = 0;
				byte bestType = types[0];
				for (int i = 1; i < size * 1919836901; i++) {
					// Not a new maximum: only the first 125 found this way is recorded as
					// lastFree.
					if (types[i] <= bestType) {
						if (-1 == lastFree * 1351368987 && 125 == types[i]) {
							lastFree = i * -1435291373;
						}
					} else {
						// A new maximum displaces a best of 125, which then becomes lastFree even
						// if one was already recorded.
						if (125 == bestType) {
							lastFree = best * -1435291373;
						}
						best = i;
						bestType = types[i];
					}
				}
				freeIndex = -1914185077 * best;
				// best starts at 0 and only takes later positions, so with at least one entry it
				// is never negative and the marker is written.
				if (-1 != 669924643 * freeIndex) {
					types[669924643 * freeIndex] = FLAG_SENTINEL_B;
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "jr.x(" + ')');
		}
	}

	/**
	 * Appends one item to the data list, with the same empty-string and kind checks as addEntry.
	 * When the long or string array is full, both grow to count + 5. Subtracting 838924819 from
	 * the stored count raises the decoded count by one.
	 */
	void appendEntry(long val, String str, int dummy) {
		try {
			if (str != null && str.length() == 0) {
				str = null;
			}
			if (hasLongs != val > 0L) {
				throw new RuntimeException("");
			}
			if (hasStrings != (null != str)) {
				throw new RuntimeException("");
			}
			if (val > 0L && (null == longData || dataCount * 415768549 >= longData.length) || str != null && (stringData == null || dataCount * 415768549 >= stringData.length)) {
				resizeDataArrays(5 + 415768549 * dataCount, (byte) 1);
			}
			if (longData != null) {
				longData[415768549 * dataCount] = val;
			}
			if (stringData != null) {
				stringData[415768549 * dataCount] = str;
			}
			dataCount -= 838924819;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "jr.t(" + ')');
		}
	}

	/**
	 * Removes the single data item at index with the same steps as removeDataAt, wrapped so that
	 * failures carry a tag.
	 */
	void removeDataRange(int index, int dummy) {
		try {
			dataCount -= -838924819;
			if (0 == dataCount * 415768549) {
				longData = null;
				stringData = null;
			} else {
				if (longData != null) {
					System.arraycopy(longData, 1 + index, longData, index, 415768549 * dataCount - index);
				}
				if (null != stringData) {
					System.arraycopy(stringData, 1 + index, stringData, index, 415768549 * dataCount - index);
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "jr.l(" + ')');
		}
	}

	/**
	 * Same lookup as getStringParam.
	 */
	public String getStringValue(int key) {
		if (null == nodeTable) {
			return null;
		}
		LinkedNode2 node = nodeTable.findNode(key);
		if (null != node && node instanceof CacheNode) {
			return (String) ((CacheNode) node).value;
		}
		return null;
	}

	/**
	 * Returns the long under key when the node is a LongNode, decoded through factor
	 * -4420400623104218085, or null otherwise.
	 */
	public Long getLongValue(int key) {
		if (nodeTable == null) {
			return null;
		}
		LinkedNode2 node = nodeTable.findNode(key);
		if (node != null && node instanceof LongNode) {
			return new Long(-4420400623104218085L * ((LongNode) node).value);
		}
		return null;
	}

	/**
	 * Reads a whole set from buffer into this object. The wire order is: version, flags, two
	 * unsigned shorts, entry count, data count, label, an unsigned short from version 4, the
	 * read-only var int and four header bytes. After these come the entries, the data items and,
	 * from version 3, the parameters. Fields are overwritten, not cleared first: arrays are reused
	 * when long enough, and the parameter table is kept when the buffer carries none.
	 */
	void decode(Buffer buffer) {
		int version = buffer.readVarInt(275397242);
		if (version < 1 || version > VERSION_MAX) {
			throw new RuntimeException("" + version);
		}
		int flags = buffer.readVarInt(275397242);
		// Flags only switch kinds on; a kind already enabled from an earlier read stays enabled
		// even if this buffer leaves the bit clear.
		if ((flags & 1) != 0) {
			hasLongs = true;
		}
		if (0 != (flags & 2)) {
			hasStrings = true;
		}
		// Arrays for a disabled kind are dropped, so no stale longs or names survive.
		if (!hasLongs) {
			longKeys = null;
			longData = null;
		}
		if (!hasStrings) {
			names = null;
			stringData = null;
		}
		minorOffset = buffer.readUnsignedShort((short) 255) * 1598506715;
		seedInt = buffer.readUnsignedShort((short) 255) * 1086737193;
		// Versions up to 3 shift a nonzero seedInt by a fixed amount in stored form; a zero stays
		// zero.
		if (version <= 3 && seedInt * 369852697 != 0) {
			seedInt += 1715384992;
		}
		// The entry count is a plain int and the data count a var int; both are stored in encoded
		// form right away.
		size = buffer.readInt(1401483788) * 1637059309;
		dataCount = buffer.readVarInt(275397242) * -838924819;
		label = buffer.readString(-1377205580);
		if (version >= 4) {
			width = buffer.readUnsignedShort((short) 255);
		}
		isReadOnly = buffer.readVarInt(275397242) == 1;
		modeA = buffer.readByte((byte) 8);
		modeB = buffer.readByte((byte) 8);
		modeC = buffer.readByte((byte) 8);
		flagD = buffer.readByte((byte) 8);
		// Each entry is: a long if hasLongs, a nullable string if hasStrings, a type byte, an
		// unsigned short of bits from version 2, an int from version 5 and a var-int boolean from
		// version 6. Version 1 leaves packedBits[i] as ensureEntryCapacity left it.
		if (1919836901 * size > 0) {
			for (int i = 0; i < 1919836901 * size; i++) {
				ensureEntryCapacity(i, 1919836901 * size);
				if (hasLongs) {
					longKeys[i] = buffer.readLong((short) 15649);
				}
				if (hasStrings) {
					names[i] = buffer.readNullableString(-58122889);
				}
				types[i] = buffer.readByte((byte) 8);
				if (version >= 2) {
					packedBits[i] = buffer.readUnsignedShort((short) 255);
				}
				if (version >= 5) {
					intValues[i] = buffer.readInt(1347706632);
				} else {
					intValues[i] = 0;
				}
				if (version >= 6) {
					boolValues[i] = buffer.readVarInt(275397242) == 1;
				} else {
					boolValues[i] = false;
				}
			}
			// The marked entry and lastFree can only be chosen once all types are known.
			updateFlagCursor((byte) 8);
		}
		if (dataCount * 415768549 > 0) {
			// Data arrays are allocated at exactly the data count when missing or too short; a
			// longer existing array is kept.
			if (hasLongs && (null == longData || longData.length < 415768549 * dataCount)) {
				longData = new long[dataCount * 415768549];
			}
			if (hasStrings && (null == stringData || stringData.length < 415768549 * dataCount)) {
				stringData = new String[415768549 * dataCount];
			}
			for (int i = 0; i < 415768549 * dataCount; i++) {
				if (hasLongs) {
					longData[i] = buffer.readLong((short) 24157);
				}
				if (hasStrings) {
					stringData[i] = buffer.readNullableString(1303291240);
				}
			}
		}
		if (version >= 3) {
			int paramCount = buffer.readInt(1954153653);
			if (paramCount > 0) {
				// A new table replaces any earlier one, with Power2Util.nextPowerOfTwo of the
				// count as its size when the count is below 16, and 16 otherwise.
				nodeTable = new NodeHashTable(paramCount < 16 ? Power2Util.nextPowerOfTwo(paramCount, -509978055) : 16);
				while (paramCount-- > 0) {
					// top two bits select the value kind, the rest is the key
					int header = buffer.readInt(1954153653);
					// Example: header 0x40000005 gives kind 1 (a long) and key 5.
					int key = header & 0x3fffffff;
					int kind = header >>> 30;
					if (kind == 0) {
						// Kind 0 carries only an unsigned short, so int parameters loaded here lie
						// in 0..65535.
						int intValue = buffer.readUnsignedShort((short) 255);
						nodeTable.addNode(new ConfigEntry2(intValue), key);
					} else if (1 == kind) {
						long longValue = buffer.readLong((short) 13550);
						nodeTable.addNode(new LongNode(longValue), key);
					} else if (kind == 2) {
						String stringValue = buffer.readString(-1377205580);
						nodeTable.addNode(new CacheNode(stringValue), key);
					}
				}
			}
		}
	}

	/**
	 * Stores value as an int parameter under key and returns true if the table changed. An
	 * existing ConfigEntry2 is updated in place, returning false if the value is equal. A node of
	 * another kind is unlinked and replaced, and without a table a 4-bucket table is created
	 * first.
	 */
	boolean setIntParam(int key, int value, int dummy) {
		try {
			if (null != nodeTable) {
				LinkedNode2 node = nodeTable.findNode(key);
				if (node != null) {
					if (node instanceof ConfigEntry2) {
						ConfigEntry2 intNode = (ConfigEntry2) node;
						if (value == 1255006649 * intNode.delay) {
							return false;
						}
						// Writes through factor 1452135561, the counterpart of the 1255006649 used
						// when reading.
						intNode.delay = 1452135561 * value;
						return true;
					}
					node.unlinkIfLinked((byte) -86);
				}
			} else
				nodeTable = new NodeHashTable(4);
			nodeTable.addNode(new ConfigEntry2(value), key);
			return true;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "jr.z(" + ')');
		}
	}

	/**
	 * Sets bits lowBit..highBit of the int parameter under key with the same mask as setBitField,
	 * returning false if those bits already match. A missing or other-kind node is replaced by a
	 * new ConfigEntry2 holding only the shifted value, so its other bits are zero. Example with
	 * lowBit 0, highBit 3, value 5 and a stored 0xF0: the mask is 0x0F and the result is 0xF5.
	 */
	boolean setBitsParam(int key, int value, int lowBit, int highBit, byte dummy) {
		try {
			int mask = (highBit == 31 ? -1 : (1 << highBit + 1) - 1) ^ (1 << lowBit) - 1;
			value = value << lowBit & mask;
			if (null != nodeTable) {
				LinkedNode2 node = nodeTable.findNode(key);
				if (node != null) {
					if (node instanceof ConfigEntry2) {
						ConfigEntry2 intNode = (ConfigEntry2) node;
						if ((1255006649 * intNode.delay & mask) == value) {
							return false;
						}
						// Clears the field and re-encodes, then ORs in the new bits and re-encodes
						// again; each step decodes with 1255006649 and encodes with 1452135561.
						intNode.delay = 1452135561 * (1255006649 * intNode.delay & (mask ^ 0xffffffff));
						intNode.delay = (1255006649 * intNode.delay | value) * 1452135561;
						return true;
					}
					node.unlinkIfLinked((byte) 63);
				}
			} else
				nodeTable = new NodeHashTable(4);
			nodeTable.addNode(new ConfigEntry2(value), key);
			return true;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "jr.f(" + ')');
		}
	}

	/**
	 * Long counterpart of setIntParam. It updates an existing LongNode in place, writing through
	 * factor 3979760423199100435, or replaces any other node under key with a new LongNode.
	 */
	boolean setLongParam(int key, long value) {
		try {
			if (null != nodeTable) {
				LinkedNode2 node = nodeTable.findNode(key);
				if (node != null) {
					if (node instanceof LongNode) {
						LongNode longNode = (LongNode) node;
						if (-4420400623104218085L * longNode.value == value) {
							return false;
						}
						longNode.value = 3979760423199100435L * value;
						return true;
					}
					node.unlinkIfLinked((byte) 50);
				}
			} else
				nodeTable = new NodeHashTable(4);
			nodeTable.addNode(new LongNode(value), key);
			return true;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "jr.q(" + ')');
		}
	}

	/**
	 * Stores a string parameter: null becomes the empty string, and longer values are cut to their
	 * first 80 chars before comparing. An equal existing string returns false. A differing one is
	 * replaced by a new CacheNode rather than edited, and re-added under the old node's own key
	 * read through factor 7270181650415791801.
	 */
	boolean setStringParam(int key, String value, byte dummy) {
		try {
			if (null == value)
				value = "";
			else if (value.length() > 80) {
				value = value.substring(0, 80);
			}
			if (nodeTable != null) {
				LinkedNode2 node = nodeTable.findNode(key);
				if (null != node) {
					if (node instanceof CacheNode) {
						CacheNode stringNode = (CacheNode) node;
						if (stringNode.value instanceof String) {
							if (value.equals((String) stringNode.value)) {
								return false;
							}
							stringNode.unlinkIfLinked((byte) -78);
							nodeTable.addNode(new CacheNode(value), 7270181650415791801L * stringNode.key);
							return true;
						}
					}
					// Reached for a node that is not a CacheNode, or a CacheNode whose value is
					// not a String; that node is unlinked and a string node is added under key.
					node.unlinkIfLinked((byte) -88);
				}
			} else
				nodeTable = new NodeHashTable(4);
			nodeTable.addNode(new CacheNode(value), key);
			return true;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "jr.a(" + ')');
		}
	}

	/**
	 * Reads the same layout as decode and is the reader the constructor calls. Unlike decode, it
	 * consumes the version 4+ unsigned short after the label without storing it in width. It
	 * rethrows failures through ErrorWrapper.wrapException.
	 */
	void readVersioned(Buffer buffer, int dummy) {
		try {
			int version = buffer.readVarInt(275397242);
			if (version < 1 || version > VERSION_MAX) {
				throw new RuntimeException("" + version);
			}
			int flags = buffer.readVarInt(275397242);
			if ((flags & 1) != 0) {
				hasLongs = true;
			}
			if (0 != (flags & 2)) {
				hasStrings = true;
			}
			if (!hasLongs) {
				longKeys = null;
				longData = null;
			}
			if (!hasStrings) {
				names = null;
				stringData = null;
			}
			minorOffset = buffer.readUnsignedShort((short) 255) * 1598506715;
			seedInt = buffer.readUnsignedShort((short) 255) * 1086737193;
			if (version <= 3 && seedInt * 369852697 != 0) {
				seedInt += 1715384992;
			}
			size = buffer.readInt(913049203) * 1637059309;
			dataCount = buffer.readVarInt(275397242) * -838924819;
			label = buffer.readString(-1377205580);
			if (version >= 4) {
				buffer.readUnsignedShort((short) 255);
			}
			isReadOnly = buffer.readVarInt(275397242) == 1;
			modeA = buffer.readByte((byte) 8);
			modeB = buffer.readByte((byte) 8);
			modeC = buffer.readByte((byte) 8);
			flagD = buffer.readByte((byte) 8);
			if (1919836901 * size > 0) {
				for (int i = 0; i < 1919836901 * size; i++) {
					ensureEntryCapacity(i, 1919836901 * size);
					if (hasLongs) {
						longKeys[i] = buffer.readLong((short) 32653);
					}
					if (hasStrings) {
						names[i] = buffer.readNullableString(837455767);
					}
					types[i] = buffer.readByte((byte) 8);
					if (version >= 2) {
						packedBits[i] = buffer.readUnsignedShort((short) 255);
					}
					if (version >= 5) {
						intValues[i] = buffer.readInt(1658830319);
					} else {
						intValues[i] = 0;
					}
					if (version >= 6) {
						boolValues[i] = buffer.readVarInt(275397242) == 1;
					} else {
						boolValues[i] = false;
					}
				}
				updateFlagCursor((byte) 8);
			}
			if (dataCount * 415768549 > 0) {
				if (hasLongs && (null == longData || longData.length < 415768549 * dataCount)) {
					longData = new long[dataCount * 415768549];
				}
				if (hasStrings && (null == stringData || stringData.length < 415768549 * dataCount)) {
					stringData = new String[415768549 * dataCount];
				}
				for (int i = 0; i < 415768549 * dataCount; i++) {
					if (hasLongs) {
						longData[i] = buffer.readLong((short) 31547);
					}
					if (hasStrings) {
						stringData[i] = buffer.readNullableString(1278284746);
					}
				}
			}
			if (version >= 3) {
				int paramCount = buffer.readInt(-305070422);
				if (paramCount > 0) {
					nodeTable = new NodeHashTable(paramCount < 16 ? Power2Util.nextPowerOfTwo(paramCount, -810323436) : 16);
					while (paramCount-- > 0) {
						// top two bits select the value kind, the rest is the key
						int header = buffer.readInt(-305070422);
						int key = header & 0x3fffffff;
						int kind = header >>> 30;
						if (kind == 0) {
							int intValue = buffer.readUnsignedShort((short) 255);
							nodeTable.addNode(new ConfigEntry2(intValue), key);
						} else if (1 == kind) {
							long longValue = buffer.readLong((short) 25845);
							nodeTable.addNode(new LongNode(longValue), key);
						} else if (kind == 2) {
							String stringValue = buffer.readString(-1377205580);
							nodeTable.addNode(new CacheNode(stringValue), key);
						}
					}
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "jr.c(" + ')');
		}
	}

	/**
	 * Same reallocation as resizeArrays without the error wrapper: all per-entry arrays go to
	 * capacity, keeping the first count entries.
	 */
	void growArrays(int capacity) {
		if (hasLongs) {
			if (longKeys != null) {
				long[] oldLongs = longKeys;
				longKeys = new long[capacity];
				System.arraycopy(oldLongs, 0, longKeys, 0, size * 1919836901);
			} else
				longKeys = new long[capacity];
		}
		if (hasStrings) {
			if (null != names) {
				String[] oldNames = names;
				names = new String[capacity];
				System.arraycopy(oldNames, 0, names, 0, size * 1919836901);
			} else
				names = new String[capacity];
		}
		if (null != types) {
			byte[] oldTypes = types;
			types = new byte[capacity];
			System.arraycopy(oldTypes, 0, types, 0, size * 1919836901);
		} else
			types = new byte[capacity];
		if (null != packedBits) {
			int[] oldInts = packedBits;
			packedBits = new int[capacity];
			System.arraycopy(oldInts, 0, packedBits, 0, size * 1919836901);
		} else
			packedBits = new int[capacity];
		if (null != intValues) {
			int[] oldInts = intValues;
			intValues = new int[capacity];
			System.arraycopy(oldInts, 0, intValues, 0, 1919836901 * size);
		} else
			intValues = new int[capacity];
		if (boolValues != null) {
			boolean[] oldBools = boolValues;
			boolValues = new boolean[capacity];
			System.arraycopy(oldBools, 0, boolValues, 0, size * 1919836901);
		} else
			boolValues = new boolean[capacity];
	}

	/**
	 * Same steps as setBitsParam on the int parameter under key.
	 */
	boolean setBitsBoth(int key, int value, int lowBit, int highBit) {
		int mask = (highBit == 31 ? -1 : (1 << highBit + 1) - 1) ^ (1 << lowBit) - 1;
		value = value << lowBit & mask;
		if (null != nodeTable) {
			LinkedNode2 node = nodeTable.findNode(key);
			if (node != null) {
				if (node instanceof ConfigEntry2) {
					ConfigEntry2 intNode = (ConfigEntry2) node;
					if ((1255006649 * intNode.delay & mask) == value) {
						return false;
					}
					intNode.delay = 1452135561 * (1255006649 * intNode.delay & (mask ^ 0xffffffff));
					intNode.delay = (1255006649 * intNode.delay | value) * 1452135561;
					return true;
				}
				node.unlinkIfLinked((byte) 28);
			}
		} else
			nodeTable = new NodeHashTable(4);
		nodeTable.addNode(new ConfigEntry2(value), key);
		return true;
	}

	/**
	 * Same as resizeDataArrays without the error wrapper.
	 */
	void growDataArrays(int capacity) {
		if (hasLongs) {
			if (null != longData) {
				long[] oldLongs = longData;
				longData = new long[capacity];
				System.arraycopy(oldLongs, 0, longData, 0, 415768549 * dataCount);
			} else
				longData = new long[capacity];
		}
		if (hasStrings) {
			if (null != stringData) {
				String[] oldStrings = stringData;
				stringData = new String[capacity];
				System.arraycopy(oldStrings, 0, stringData, 0, 415768549 * dataCount);
			} else
				stringData = new String[capacity];
		}
	}

	/**
	 * Linear search for the first entry whose name equals name exactly, with case counting, unlike
	 * the sorted index. A null or empty name returns -1 without scanning, as does no match.
	 */
	public int indexOfName(String name) {
		if (null == name || 0 == name.length()) {
			return -1;
		}
		int i = 0;
		for (/**/; i < 1919836901 * size; i++) {
			if (names[i].equals(name)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Same field write as setBitField: it sets bits lowBit..highBit to value and returns index on
	 * change, or -1 otherwise.
	 */
	int clearBitsAt(int index, int value, int lowBit, int highBit) {
		int mask = (31 == highBit ? -1 : (1 << 1 + highBit) - 1) ^ (1 << lowBit) - 1;
		value = value << lowBit & mask;
		int bits = packedBits[index];
		if (value == (bits & mask)) {
			return -1;
		}
		packedBits[index] = bits & (mask ^ 0xffffffff) | value;
		return index;
	}

	/**
	 * Same exact-match search as indexOfName.
	 */
	public int findNameIndex(String name) {
		if (null == name || 0 == name.length()) {
			return -1;
		}
		int i = 0;
		for (/**/; i < 1919836901 * size; i++) {
			if (names[i].equals(name)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Same field write as setBitField.
	 */
	int resetBitField(int index, int value, int lowBit, int highBit) {
		int mask = (31 == highBit ? -1 : (1 << 1 + highBit) - 1) ^ (1 << lowBit) - 1;
		value = value << lowBit & mask;
		int bits = packedBits[index];
		if (value == (bits & mask)) {
			return -1;
		}
		packedBits[index] = bits & (mask ^ 0xffffffff) | value;
		return index;
	}

	/**
	 * Sets the type of entry index and returns index if it changed, or -1 otherwise; types 126 and
	 * 127 are refused. The marked entry can only be changed while lastFree points at an entry
	 * whose type is 125 or more. After a change, updateFlagCursor rescans, which may move the
	 * mark.
	 */
	int setFlagAt(int index, byte type, int dummy) {
		try {
			if (FLAG_SENTINEL_B != type && FLAG_SENTINEL_A != type) {
				if (freeIndex * 669924643 == index && (lastFree * 1351368987 == -1 || types[1351368987 * lastFree] < 125)) {
					return -1;
				}
				if (types[index] == type) {
					return -1;
				}
				types[index] = type;
				updateFlagCursor((byte) 8);
				return index;
			}
			return -1;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "jr.i(" + ')');
		}
	}

	/**
	 * Same lookup as getLongValue.
	 */
	public Long getLongParam(int key) {
		if (nodeTable == null) {
			return null;
		}
		LinkedNode2 node = nodeTable.findNode(key);
		if (node != null && node instanceof LongNode) {
			return new Long(-4420400623104218085L * ((LongNode) node).value);
		}
		return null;
	}

	/**
	 * Sets both cursors to the stored form of -1 before reading. This is needed because
	 * readVersioned only rescans when entries exist, and the add methods test freeIndex for -1.
	 */
	public VarSet(Buffer buffer) {
		try {
			minorOffset = 0;
			label = null;
			seedInt = 0;
			freeIndex = 1914185077;
			lastFree = 1435291373;
			readVersioned(buffer, 1973053405);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "jr.<init>(" + ')');
		}
	}

	/**
	 * Same lookup as getLongValue.
	 */
	public Long getLongObject(int key) {
		if (nodeTable == null) {
			return null;
		}
		LinkedNode2 node = nodeTable.findNode(key);
		if (node != null && node instanceof LongNode) {
			return new Long(-4420400623104218085L * ((LongNode) node).value);
		}
		return null;
	}

	/**
	 * Edits the int parameter under key, not the packedBits array, with the same steps as
	 * setBitsParam.
	 */
	boolean setPackedBits(int key, int value, int lowBit, int highBit) {
		int mask = (highBit == 31 ? -1 : (1 << highBit + 1) - 1) ^ (1 << lowBit) - 1;
		value = value << lowBit & mask;
		if (null != nodeTable) {
			LinkedNode2 node = nodeTable.findNode(key);
			if (node != null) {
				if (node instanceof ConfigEntry2) {
					ConfigEntry2 intNode = (ConfigEntry2) node;
					if ((1255006649 * intNode.delay & mask) == value) {
						return false;
					}
					intNode.delay = 1452135561 * (1255006649 * intNode.delay & (mask ^ 0xffffffff));
					intNode.delay = (1255006649 * intNode.delay | value) * 1452135561;
					return true;
				}
				node.unlinkIfLinked((byte) -69);
			}
		} else
			nodeTable = new NodeHashTable(4);
		nodeTable.addNode(new ConfigEntry2(value), key);
		return true;
	}

	/**
	 * Same steps as setLongParam.
	 */
	boolean setLongValue(int key, long value) {
		if (null != nodeTable) {
			LinkedNode2 node = nodeTable.findNode(key);
			if (node != null) {
				if (node instanceof LongNode) {
					LongNode longNode = (LongNode) node;
					if (-4420400623104218085L * longNode.value == value) {
						return false;
					}
					longNode.value = 3979760423199100435L * value;
					return true;
				}
				node.unlinkIfLinked((byte) -40);
			}
		} else
			nodeTable = new NodeHashTable(4);
		nodeTable.addNode(new LongNode(value), key);
		return true;
	}

	/**
	 * Same as growDataArrays.
	 */
	void expandDataArrays(int capacity) {
		if (hasLongs) {
			if (null != longData) {
				long[] oldLongs = longData;
				longData = new long[capacity];
				System.arraycopy(oldLongs, 0, longData, 0, 415768549 * dataCount);
			} else
				longData = new long[capacity];
		}
		if (hasStrings) {
			if (null != stringData) {
				String[] oldStrings = stringData;
				stringData = new String[capacity];
				System.arraycopy(oldStrings, 0, stringData, 0, 415768549 * dataCount);
			} else
				stringData = new String[capacity];
		}
	}

	/**
	 * Same build as getSortedNameIndex, sharing its sortedIndex cache.
	 */
	public int[] getSortedIndex() {
		if (sortedIndex == null) {
			String[] lowered = new String[1919836901 * size];
			sortedIndex = new int[size * 1919836901];
			int i = 0;
			for (/**/; i < 1919836901 * size; i++) {
				lowered[i] = names[i];
				if (lowered[i] != null) {
					lowered[i] = lowered[i].toLowerCase();
				}
				sortedIndex[i] = i;
			}
			ArraySorter3.sortByKeys(lowered, sortedIndex, -1514292119);
		}
		return sortedIndex;
	}

	/**
	 * Same lookup as getLongValue, wrapped so that failures carry a tag.
	 */
	public Long findLongParam(int key, byte dummy) {
		try {
			if (nodeTable == null) {
				return null;
			}
			LinkedNode2 node = nodeTable.findNode(key);
			if (node != null && node instanceof LongNode) {
				return new Long(-4420400623104218085L * ((LongNode) node).value);
			}
			return null;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "jr.o(" + ')');
		}
	}

	/**
	 * Same build as getSortedNameIndex, sharing its cache.
	 */
	public int[] getNameOrder() {
		if (sortedIndex == null) {
			String[] lowered = new String[1919836901 * size];
			sortedIndex = new int[size * 1919836901];
			int i = 0;
			for (/**/; i < 1919836901 * size; i++) {
				lowered[i] = names[i];
				if (lowered[i] != null) {
					lowered[i] = lowered[i].toLowerCase();
				}
				sortedIndex[i] = i;
			}
			ArraySorter3.sortByKeys(lowered, sortedIndex, 1049312704);
		}
		return sortedIndex;
	}

	/**
	 * Appends at the end exactly like addEntry; no position argument is taken.
	 */
	void insertEntry(long val, String str, int intValue) {
		if (str != null && str.length() == 0) {
			str = null;
		}
		if (hasLongs != val > 0L) {
			throw new RuntimeException("");
		}
		if (null != str != hasStrings) {
			throw new RuntimeException("");
		}
		if (val > 0L && (null == longKeys || 1919836901 * size >= longKeys.length) || str != null && (names == null || 1919836901 * size >= names.length)) {
			resizeArrays(5 + size * 1919836901, (byte) 35);
		}
		if (longKeys != null) {
			longKeys[1919836901 * size] = val;
		}
		if (null != names) {
			names[1919836901 * size] = str;
		}
		if (669924643 * freeIndex == -1) {
			freeIndex = size * 2143925335;
			types[size * 1919836901] = FLAG_SENTINEL_B;
		} else {
			types[size * 1919836901] = FLAG_CLEAR;
		}
		packedBits[size * 1919836901] = 0;
		intValues[size * 1919836901] = intValue;
		boolValues[1919836901 * size] = false;
		size += 1637059309;
		sortedIndex = null;
	}

	/**
	 * Same steps as addEntry.
	 */
	void pushEntry(long val, String str, int intValue) {
		if (str != null && str.length() == 0) {
			str = null;
		}
		if (hasLongs != val > 0L) {
			throw new RuntimeException("");
		}
		if (null != str != hasStrings) {
			throw new RuntimeException("");
		}
		if (val > 0L && (null == longKeys || 1919836901 * size >= longKeys.length) || str != null && (names == null || 1919836901 * size >= names.length)) {
			resizeArrays(5 + size * 1919836901, (byte) 3);
		}
		if (longKeys != null) {
			longKeys[1919836901 * size] = val;
		}
		if (null != names) {
			names[1919836901 * size] = str;
		}
		if (669924643 * freeIndex == -1) {
			freeIndex = size * 2143925335;
			types[size * 1919836901] = FLAG_SENTINEL_B;
		} else {
			types[size * 1919836901] = FLAG_CLEAR;
		}
		packedBits[size * 1919836901] = 0;
		intValues[size * 1919836901] = intValue;
		boolValues[1919836901 * size] = false;
		size += 1637059309;
		sortedIndex = null;
	}

	/**
	 * Same steps as addEntry.
	 */
	void putEntry(long val, String str, int intValue) {
		if (str != null && str.length() == 0) {
			str = null;
		}
		if (hasLongs != val > 0L) {
			throw new RuntimeException("");
		}
		if (null != str != hasStrings) {
			throw new RuntimeException("");
		}
		if (val > 0L && (null == longKeys || 1919836901 * size >= longKeys.length) || str != null && (names == null || 1919836901 * size >= names.length)) {
			resizeArrays(5 + size * 1919836901, (byte) 125);
		}
		if (longKeys != null) {
			longKeys[1919836901 * size] = val;
		}
		if (null != names) {
			names[1919836901 * size] = str;
		}
		if (669924643 * freeIndex == -1) {
			freeIndex = size * 2143925335;
			types[size * 1919836901] = FLAG_SENTINEL_B;
		} else {
			types[size * 1919836901] = FLAG_CLEAR;
		}
		packedBits[size * 1919836901] = 0;
		intValues[size * 1919836901] = intValue;
		boolValues[1919836901 * size] = false;
		size += 1637059309;
		sortedIndex = null;
	}

	/**
	 * Same steps as appendEntry without the error wrapper.
	 */
	void appendData(long val, String str) {
		if (str != null && str.length() == 0) {
			str = null;
		}
		if (hasLongs != val > 0L) {
			throw new RuntimeException("");
		}
		if (hasStrings != (null != str)) {
			throw new RuntimeException("");
		}
		if (val > 0L && (null == longData || dataCount * 415768549 >= longData.length) || str != null && (stringData == null || 415768549 * dataCount >= stringData.length)) {
			resizeDataArrays(5 + 415768549 * dataCount, (byte) 1);
		}
		if (longData != null) {
			longData[dataCount * 415768549] = val;
		}
		if (stringData != null) {
			stringData[415768549 * dataCount] = str;
		}
		dataCount -= 838924819;
	}

	/**
	 * Same build as getSortedNameIndex, sharing its cache.
	 */
	public int[] sortNameIndex() {
		if (sortedIndex == null) {
			String[] lowered = new String[1919836901 * size];
			sortedIndex = new int[size * 1919836901];
			int i = 0;
			for (/**/; i < 1919836901 * size; i++) {
				lowered[i] = names[i];
				if (lowered[i] != null) {
					lowered[i] = lowered[i].toLowerCase();
				}
				sortedIndex[i] = i;
			}
			ArraySorter3.sortByKeys(lowered, sortedIndex, 1225995730);
		}
		return sortedIndex;
	}

	/**
	 * Same lookup as getIntegerParam without the error wrapper.
	 */
	public Integer getIntParam(int key) {
		if (nodeTable == null) {
			return null;
		}
		LinkedNode2 node = nodeTable.findNode(key);
		if (null != node && node instanceof ConfigEntry2) {
			return new Integer(((ConfigEntry2) node).delay * 1255006649);
		}
		return null;
	}

	/**
	 * Same steps as setFlagAt without the error wrapper.
	 */
	int updateFlag(int index, byte type) {
		if (FLAG_SENTINEL_B != type && FLAG_SENTINEL_A != type) {
			if (freeIndex * 669924643 == index && (lastFree * 1351368987 == -1 || types[1351368987 * lastFree] < 125)) {
				return -1;
			}
			if (types[index] == type) {
				return -1;
			}
			types[index] = type;
			updateFlagCursor((byte) 8);
			return index;
		}
		return -1;
	}

	/**
	 * Sets entry index's boolean and returns index on change, or -1 when it already had that
	 * value. Neither the cursors nor the sorted order depend on it.
	 */
	int setBoolAt(int index, boolean value) {
		if (value == boolValues[index]) {
			return -1;
		}
		boolValues[index] = value;
		return index;
	}

	/**
	 * Same as setBoolAt.
	 */
	int setBoolValue(int index, boolean value) {
		if (value == boolValues[index]) {
			return -1;
		}
		boolValues[index] = value;
		return index;
	}

	/**
	 * Same as setBoolAt, wrapped so that failures carry a tag.
	 */
	int setBoolFlag(int index, boolean value, byte dummy) {
		try {
			if (value == boolValues[index]) {
				return -1;
			}
			boolValues[index] = value;
			return index;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "jr.e(" + ')');
		}
	}

	/**
	 * Same field write as setBitField.
	 */
	int updateBitField(int index, int value, int lowBit, int highBit) {
		int mask = (31 == highBit ? -1 : (1 << 1 + highBit) - 1) ^ (1 << lowBit) - 1;
		value = value << lowBit & mask;
		int bits = packedBits[index];
		if (value == (bits & mask)) {
			return -1;
		}
		packedBits[index] = bits & (mask ^ 0xffffffff) | value;
		return index;
	}

	/**
	 * Same exact-match search as indexOfName, wrapped so that failures carry a tag.
	 */
	public int lookupName(String name, byte dummy) {
		try {
			if (null == name || 0 == name.length()) {
				return -1;
			}
			int i = 0;
			for (/**/; i < 1919836901 * size; i++) {
				if (names[i].equals(name)) {
					return i;
				}
			}
			return -1;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "jr.h(" + ')');
		}
	}

	/**
	 * Same steps as setStringParam: null becomes empty, values are cut to 80 chars, and an equal
	 * value returns false.
	 */
	boolean putStringParam(int key, String value) {
		if (null == value)
			value = "";
		else if (value.length() > 80) {
			value = value.substring(0, 80);
		}
		if (nodeTable != null) {
			LinkedNode2 node = nodeTable.findNode(key);
			if (null != node) {
				if (node instanceof CacheNode) {
					CacheNode stringNode = (CacheNode) node;
					if (stringNode.value instanceof String) {
						if (value.equals((String) stringNode.value)) {
							return false;
						}
						stringNode.unlinkIfLinked((byte) -24);
						nodeTable.addNode(new CacheNode(value), 7270181650415791801L * stringNode.key);
						return true;
					}
				}
				node.unlinkIfLinked((byte) -92);
			}
		} else
			nodeTable = new NodeHashTable(4);
		nodeTable.addNode(new CacheNode(value), key);
		return true;
	}

	/**
	 * Same steps as setBitsParam.
	 */
	boolean storeBitsParam(int key, int value, int lowBit, int highBit) {
		int mask = (highBit == 31 ? -1 : (1 << highBit + 1) - 1) ^ (1 << lowBit) - 1;
		value = value << lowBit & mask;
		if (null != nodeTable) {
			LinkedNode2 node = nodeTable.findNode(key);
			if (node != null) {
				if (node instanceof ConfigEntry2) {
					ConfigEntry2 intNode = (ConfigEntry2) node;
					if ((1255006649 * intNode.delay & mask) == value) {
						return false;
					}
					intNode.delay = 1452135561 * (1255006649 * intNode.delay & (mask ^ 0xffffffff));
					intNode.delay = (1255006649 * intNode.delay | value) * 1452135561;
					return true;
				}
				node.unlinkIfLinked((byte) -66);
			}
		} else
			nodeTable = new NodeHashTable(4);
		nodeTable.addNode(new ConfigEntry2(value), key);
		return true;
	}

	/**
	 * Same read as getBitField.
	 */
	public int readBitField(int index, int lowBit, int highBit) {
		int mask = 31 == highBit ? -1 : (1 << 1 + highBit) - 1;
		return (packedBits[index] & mask) >>> lowBit;
	}

	/**
	 * Same lookup as getLongValue.
	 */
	public Long fetchLongParam(int key) {
		if (nodeTable == null) {
			return null;
		}
		LinkedNode2 node = nodeTable.findNode(key);
		if (node != null && node instanceof LongNode) {
			return new Long(-4420400623104218085L * ((LongNode) node).value);
		}
		return null;
	}

	/**
	 * Same exact-match search as indexOfName.
	 */
	public int indexOf(String name) {
		if (null == name || 0 == name.length()) {
			return -1;
		}
		int i = 0;
		for (/**/; i < 1919836901 * size; i++) {
			if (names[i].equals(name)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Same steps as setIntParam.
	 */
	boolean putIntParam(int key, int value) {
		if (null != nodeTable) {
			LinkedNode2 node = nodeTable.findNode(key);
			if (node != null) {
				if (node instanceof ConfigEntry2) {
					ConfigEntry2 intNode = (ConfigEntry2) node;
					if (value == 1255006649 * intNode.delay) {
						return false;
					}
					intNode.delay = 1452135561 * value;
					return true;
				}
				node.unlinkIfLinked((byte) -7);
			}
		} else
			nodeTable = new NodeHashTable(4);
		nodeTable.addNode(new ConfigEntry2(value), key);
		return true;
	}

	/**
	 * Same steps as setLongParam.
	 */
	boolean setLongField(int key, long value) {
		if (null != nodeTable) {
			LinkedNode2 node = nodeTable.findNode(key);
			if (node != null) {
				if (node instanceof LongNode) {
					LongNode longNode = (LongNode) node;
					if (-4420400623104218085L * longNode.value == value) {
						return false;
					}
					longNode.value = 3979760423199100435L * value;
					return true;
				}
				node.unlinkIfLinked((byte) -42);
			}
		} else
			nodeTable = new NodeHashTable(4);
		nodeTable.addNode(new LongNode(value), key);
		return true;
	}

	/**
	 * Same steps as setLongParam.
	 */
	boolean storeLongParam(int key, long value) {
		if (null != nodeTable) {
			LinkedNode2 node = nodeTable.findNode(key);
			if (node != null) {
				if (node instanceof LongNode) {
					LongNode longNode = (LongNode) node;
					if (-4420400623104218085L * longNode.value == value) {
						return false;
					}
					longNode.value = 3979760423199100435L * value;
					return true;
				}
				node.unlinkIfLinked((byte) 66);
			}
		} else
			nodeTable = new NodeHashTable(4);
		nodeTable.addNode(new LongNode(value), key);
		return true;
	}

	/**
	 * Same steps as setLongParam.
	 */
	boolean assignLongParam(int key, long value) {
		if (null != nodeTable) {
			LinkedNode2 node = nodeTable.findNode(key);
			if (node != null) {
				if (node instanceof LongNode) {
					LongNode longNode = (LongNode) node;
					if (-4420400623104218085L * longNode.value == value) {
						return false;
					}
					longNode.value = 3979760423199100435L * value;
					return true;
				}
				node.unlinkIfLinked((byte) -55);
			}
		} else
			nodeTable = new NodeHashTable(4);
		nodeTable.addNode(new LongNode(value), key);
		return true;
	}

	/**
	 * Same steps as setStringParam.
	 */
	boolean storeStringParam(int key, String value) {
		if (null == value)
			value = "";
		else if (value.length() > 80) {
			value = value.substring(0, 80);
		}
		if (nodeTable != null) {
			LinkedNode2 node = nodeTable.findNode(key);
			if (null != node) {
				if (node instanceof CacheNode) {
					CacheNode stringNode = (CacheNode) node;
					if (stringNode.value instanceof String) {
						if (value.equals((String) stringNode.value)) {
							return false;
						}
						stringNode.unlinkIfLinked((byte) -89);
						nodeTable.addNode(new CacheNode(value), 7270181650415791801L * stringNode.key);
						return true;
					}
				}
				node.unlinkIfLinked((byte) 38);
			}
		} else
			nodeTable = new NodeHashTable(4);
		nodeTable.addNode(new CacheNode(value), key);
		return true;
	}

	/**
	 * Same steps as setStringParam.
	 */
	boolean assignStringParam(int key, String value) {
		if (null == value)
			value = "";
		else if (value.length() > 80) {
			value = value.substring(0, 80);
		}
		if (nodeTable != null) {
			LinkedNode2 node = nodeTable.findNode(key);
			if (null != node) {
				if (node instanceof CacheNode) {
					CacheNode stringNode = (CacheNode) node;
					if (stringNode.value instanceof String) {
						if (value.equals((String) stringNode.value)) {
							return false;
						}
						stringNode.unlinkIfLinked((byte) 69);
						nodeTable.addNode(new CacheNode(value), 7270181650415791801L * stringNode.key);
						return true;
					}
				}
				node.unlinkIfLinked((byte) -32);
			}
		} else
			nodeTable = new NodeHashTable(4);
		nodeTable.addNode(new CacheNode(value), key);
		return true;
	}

	/**
	 * Same as setBoolAt.
	 */
	int updateBool(int index, boolean value) {
		if (value == boolValues[index]) {
			return -1;
		}
		boolValues[index] = value;
		return index;
	}

	/**
	 * Same layout and steps as decode, including storing width, with no error wrapper.
	 */
	void readLegacy(Buffer buffer) {
		int version = buffer.readVarInt(275397242);
		if (version < 1 || version > VERSION_MAX) {
			throw new RuntimeException("" + version);
		}
		int flags = buffer.readVarInt(275397242);
		if ((flags & 1) != 0) {
			hasLongs = true;
		}
		if (0 != (flags & 2)) {
			hasStrings = true;
		}
		if (!hasLongs) {
			longKeys = null;
			longData = null;
		}
		if (!hasStrings) {
			names = null;
			stringData = null;
		}
		minorOffset = buffer.readUnsignedShort((short) 255) * 1598506715;
		seedInt = buffer.readUnsignedShort((short) 255) * 1086737193;
		if (version <= 3 && seedInt * 369852697 != 0) {
			seedInt += 1715384992;
		}
		size = buffer.readInt(2100183869) * 1637059309;
		dataCount = buffer.readVarInt(275397242) * -838924819;
		label = buffer.readString(-1377205580);
		if (version >= 4) {
			width = buffer.readUnsignedShort((short) 255);
		}
		isReadOnly = buffer.readVarInt(275397242) == 1;
		modeA = buffer.readByte((byte) 8);
		modeB = buffer.readByte((byte) 8);
		modeC = buffer.readByte((byte) 8);
		flagD = buffer.readByte((byte) 8);
		if (1919836901 * size > 0) {
			for (int i = 0; i < 1919836901 * size; i++) {
				ensureEntryCapacity(i, 1919836901 * size);
				if (hasLongs) {
					longKeys[i] = buffer.readLong((short) 23689);
				}
				if (hasStrings) {
					names[i] = buffer.readNullableString(160558140);
				}
				types[i] = buffer.readByte((byte) 8);
				if (version >= 2) {
					packedBits[i] = buffer.readUnsignedShort((short) 255);
				}
				if (version >= 5) {
					intValues[i] = buffer.readInt(1143823053);
				} else {
					intValues[i] = 0;
				}
				if (version >= 6) {
					boolValues[i] = buffer.readVarInt(275397242) == 1;
				} else {
					boolValues[i] = false;
				}
			}
			updateFlagCursor((byte) 8);
		}
		if (dataCount * 415768549 > 0) {
			if (hasLongs && (null == longData || longData.length < 415768549 * dataCount)) {
				longData = new long[dataCount * 415768549];
			}
			if (hasStrings && (null == stringData || stringData.length < 415768549 * dataCount)) {
				stringData = new String[415768549 * dataCount];
			}
			for (int i = 0; i < 415768549 * dataCount; i++) {
				if (hasLongs) {
					longData[i] = buffer.readLong((short) 24896);
				}
				if (hasStrings) {
					stringData[i] = buffer.readNullableString(-454843260);
				}
			}
		}
		if (version >= 3) {
			int paramCount = buffer.readInt(928551705);
			if (paramCount > 0) {
				nodeTable = new NodeHashTable(paramCount < 16 ? Power2Util.nextPowerOfTwo(paramCount, 377081762) : 16);
				while (paramCount-- > 0) {
					// top two bits select the value kind, the rest is the key
					int header = buffer.readInt(928551705);
					int key = header & 0x3fffffff;
					int kind = header >>> 30;
					if (kind == 0) {
						int intValue = buffer.readUnsignedShort((short) 255);
						nodeTable.addNode(new ConfigEntry2(intValue), key);
					} else if (1 == kind) {
						long longValue = buffer.readLong((short) 25175);
						nodeTable.addNode(new LongNode(longValue), key);
					} else if (kind == 2) {
						String stringValue = buffer.readString(-1377205580);
						nodeTable.addNode(new CacheNode(stringValue), key);
					}
				}
			}
		}
	}

	/**
	 * Same steps as removeDataAt.
	 */
	void dropDataAt(int index) {
		dataCount -= -838924819;
		if (0 == dataCount * 415768549) {
			longData = null;
			stringData = null;
		} else {
			if (longData != null) {
				System.arraycopy(longData, 1 + index, longData, index, 415768549 * dataCount - index);
			}
			if (null != stringData) {
				System.arraycopy(stringData, 1 + index, stringData, index, 415768549 * dataCount - index);
			}
		}
	}

	/**
	 * Picks the secondary frame when the state's flagBool is set and the primary one otherwise. It
	 * passes that frame's component and spec, with the state, to GameWindow.setTrimmedText.
	 */
	static final void runTargetOp(ScriptStack state, int dummy) {
		try {
			StackFrame ref = state.flagBool ? state.secondaryData : state.primaryData;
			GameWindow.setTrimmedText(ref.component, ref.spec, state, 1827476289);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "jr.nz(" + ')');
		}
	}

	/**
	 * Pushes the frameData size, decoded with the entry-count factor, onto the int stack. The
	 * stack pointer is stored scaled: adding 213589497 advances it one slot, and the write goes to
	 * the decoded pointer minus one, the slot just claimed.
	 */
	static final void pushVarSetSize(ScriptStack state, int dummy) {
		try {
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = 1919836901 * state.frameData.size;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "jr.aag(" + ')');
		}
	}

	/**
	 * A descriptor in the record layout (anchors as var ints, then short, short, int, int, short,
	 * compact int, unsigned short): the kind is the horizontal anchor, the mode the vertical one,
	 * as in readDescriptor; it carries no size or offset bytes.
	 */
	static Descriptor decodeRecord(Buffer buffer, int dummy) {
		try {
			// The two var ints are ordinals into the values arrays. One out of range throws
			// ArrayIndexOutOfBoundsException, which is wrapped like any other RuntimeException.
			WidgetKind kind = ScriptCommand.values(1973403093)[buffer.readVarInt(275397242)];
			ValueType mode = (ValueType) WidgetProfileTable.values(1130751069)[buffer.readVarInt(275397242)];
			int first = buffer.readSignedShort((byte) -42);
			int second = buffer.readSignedShort((byte) -3);
			int third = buffer.readInt(-342804449);
			int fourth = buffer.readInt(1227747912);
			int fifth = buffer.readSignedShort((byte) -95);
			int compact = buffer.readCompactInt((byte) -84);
			int last = buffer.readUnsignedShort((short) 255);
			return new ObjectDefinition2(kind, mode, first, second, third, fourth, fifth, compact, last, 0, 0, 0, 0, 0, 0);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "jr.y(" + ')');
		}
	}

	/**
	 * Pushes 1 if client.optionEnabled is set and 0 otherwise, using the same stack push as
	 * pushVarSetSize.
	 */
	static final void pushClientFlag(ScriptStack state, byte dummy) {
		try {
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = client.optionEnabled ? 1 : 0;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "jr.vv(" + ')');
		}
	}
}
