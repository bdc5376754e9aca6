/*
 * Defines a fixed set of instances, each pairing a code with a bit width, and splits packed ids
 * with that width: an unsigned right shift gives the high part, a mask gives the low part, and 1
 * << width gives the count. The class also holds script handlers that pop arguments from a
 * ScriptStack's int, object and long stacks, act on them and push results. It also has a UTF-8
 * byte counter. Every method catches RuntimeException and rethrows it through ExceptionWrapper
 * with its own tag string.
 */
package unnamed;

public class GameConstants {
	/**
	 * This is the only constant set where it is declared; the static block below assigns all the
	 * others. A constant built with the one-argument constructor gets width 0.
	 */
	public static final GameConstants BitField_1 = new GameConstants(1);
	static final GameConstants BitField_2;
	public static final GameConstants BitField_3;
	public static final GameConstants BitField_4;
	public static final GameConstants BitField_5;
	public static final GameConstants BitField_6;
	static final GameConstants BitField_7;
	public static final GameConstants BitField_8;
	public static final GameConstants BitField_9;
	public static final GameConstants BitField_10;
	public static final GameConstants BitField_11;
	public static final GameConstants BitField_12;
	public static final GameConstants BitField_13;
	static final GameConstants BitField_14;
	static final GameConstants BitField_15;
	static final GameConstants BitField_16;
	static final GameConstants BitField_17;
	static final GameConstants BitField_18;
	static final GameConstants BitField_19;
	static final GameConstants BitField_20;
	static final GameConstants BitField_21;
	static final GameConstants BitField_22;
	static final GameConstants BitField_23;
	static final GameConstants BitField_24;
	static final GameConstants BitField_25;
	public static final GameConstants BitField_26;
	static final GameConstants BitField_27;
	static final GameConstants BitField_28;
	public static final GameConstants BitField_29;
	public static final GameConstants BitField_30;
	public static final GameConstants BitField_31;
	public static final GameConstants BitField_32;
	public static final GameConstants BitField_33;
	public static final GameConstants BitField_34;
	public static final GameConstants BitField_35;
	public static final GameConstants BitField_36;
	static final GameConstants BitField_37;
	static final GameConstants BitField_38;
	static final GameConstants BitField_39;
	static final GameConstants BitField_40;
	static final GameConstants BitField_41;
	static final GameConstants BitField_42;
	static final GameConstants BitField_43;
	static final GameConstants BitField_44;
	static final GameConstants BitField_45;
	public static final GameConstants BitField_46;
	static final GameConstants BitField_47;
	static final GameConstants BitField_48;
	static final GameConstants BitField_49;
	static final GameConstants BitField_50;
	static final GameConstants BitField_51;
	static final GameConstants BitField_53;
	static final GameConstants BitField_54;
	public static final GameConstants BitField_60;
	public static final GameConstants BitField_61;
	public static final GameConstants BitField_62;
	public static final GameConstants BitField_63;
	public static final GameConstants BitField_64;
	public static final GameConstants BitField_65;
	public static final GameConstants BitField_66;
	public static final GameConstants BitField_67;
	public static final GameConstants BitField_68;
	public static final GameConstants BitField_69;
	static final GameConstants BitField_70;
	public static final GameConstants BitField_72;
	static final GameConstants BitField_73;
	static final GameConstants BitField_74;
	public static final GameConstants BitField_75;
	static final GameConstants BitField_76;
	public static final GameConstants BitField_77;
	static final GameConstants BitField_78;
	static final GameConstants BitField_79;
	public static final GameConstants BitField_80;
	/**
	 * Holds the constructor argument multiplied by a fixed constant, not the argument itself, so
	 * compare codes only with other stored codes.
	 */
	public final int code;
	/** code under the names the definition caches read it by (read as x * 1870690309). */
	public final int archiveId, id, groupId;
	/**
	 * Stored scaled. Every split method multiplies it by a second constant before shifting. A
	 * width of 0 stays 0 through both multiplications.
	 */
	final int bitWidth;

	static {
		// Java runs static initializers in textual order, so this block runs after BitField_1 and
		// before the alias fields below. Moving those alias declarations above the block would
		// leave them null.
		BitField_2 = new GameConstants(2);
		BitField_3 = new GameConstants(3);
		BitField_4 = new GameConstants(4);
		BitField_5 = new GameConstants(5);
		// Only the two-argument calls give a nonzero width. Every one-argument call here gets
		// width 0.
		BitField_6 = new GameConstants(6, 8);
		BitField_7 = new GameConstants(7);
		BitField_8 = new GameConstants(8, 8);
		BitField_9 = new GameConstants(9, 7);
		BitField_10 = new GameConstants(10, 8);
		BitField_11 = new GameConstants(11);
		BitField_12 = new GameConstants(12, 7);
		BitField_13 = new GameConstants(13, 8);
		BitField_14 = new GameConstants(14, 10);
		BitField_15 = new GameConstants(15);
		BitField_16 = new GameConstants(16);
		BitField_17 = new GameConstants(17);
		BitField_18 = new GameConstants(18);
		BitField_19 = new GameConstants(19);
		BitField_20 = new GameConstants(20);
		BitField_21 = new GameConstants(21);
		BitField_22 = new GameConstants(22);
		BitField_23 = new GameConstants(23);
		BitField_24 = new GameConstants(24);
		BitField_25 = new GameConstants(25);
		BitField_26 = new GameConstants(26, 5);
		BitField_27 = new GameConstants(27);
		BitField_28 = new GameConstants(28);
		BitField_29 = new GameConstants(29);
		BitField_30 = new GameConstants(30);
		BitField_31 = new GameConstants(31);
		BitField_32 = new GameConstants(32);
		BitField_33 = new GameConstants(33);
		BitField_34 = new GameConstants(34);
		BitField_35 = new GameConstants(35);
		BitField_36 = new GameConstants(36);
		BitField_37 = new GameConstants(37);
		BitField_38 = new GameConstants(38);
		BitField_39 = new GameConstants(39);
		BitField_40 = new GameConstants(40);
		BitField_41 = new GameConstants(41);
		BitField_42 = new GameConstants(42);
		BitField_43 = new GameConstants(43);
		BitField_44 = new GameConstants(44);
		BitField_45 = new GameConstants(45);
		BitField_46 = new GameConstants(46);
		BitField_47 = new GameConstants(47);
		BitField_48 = new GameConstants(48);
		BitField_49 = new GameConstants(49);
		BitField_50 = new GameConstants(50);
		BitField_51 = new GameConstants(51);
		BitField_53 = new GameConstants(53);
		BitField_54 = new GameConstants(54);
		BitField_60 = new GameConstants(60);
		BitField_61 = new GameConstants(61);
		BitField_62 = new GameConstants(62);
		BitField_63 = new GameConstants(63);
		BitField_64 = new GameConstants(64);
		BitField_65 = new GameConstants(65);
		BitField_66 = new GameConstants(66);
		BitField_67 = new GameConstants(67);
		BitField_68 = new GameConstants(68);
		BitField_69 = new GameConstants(69);
		BitField_70 = new GameConstants(70);
		BitField_72 = new GameConstants(72);
		BitField_73 = new GameConstants(73);
		BitField_74 = new GameConstants(74);
		BitField_75 = new GameConstants(75);
		BitField_76 = new GameConstants(76);
		BitField_77 = new GameConstants(77);
		BitField_78 = new GameConstants(78);
		BitField_79 = new GameConstants(79);
		BitField_80 = new GameConstants(80);
	}

	/**
	 * The config groups the definition caches load from: locations (packer, split by width 8),
	 * sprites (split by width 7) and the unsplit groups of the other caches.
	 */
	public static GameConstants packer = BitField_6, spriteArchive = BitField_9, entryArchive = BitField_11,
			definitionArchive = BitField_15, modelIndex = BitField_16, locationIndex = BitField_17,
			ENTRY_ARCHIVE = BitField_18, entryIndex = BitField_19;

	/**
	 * An unsigned shift drops the low width bits and keeps the high part, so a negative packed id
	 * still gives a nonnegative result. It uses the same formula as shiftValue, groupOf and
	 * decodeIndex. For a width-0 instance the number comes back unchanged.
	 */
	public int unpackField(int number) {
		return number >>> 135753723 * bitWidth;
	}

	/**
	 * code is stored first, and archiveId, id and groupId copy that stored value, not the raw
	 * argument.
	 */
	GameConstants(int code, int capacity) {
		try {
			this.code = -1957063475 * code;
			this.archiveId = this.id = this.groupId = this.code;
			this.bitWidth = capacity * -2043526349;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "gb.<init>(" + ')');
		}
	}

	/**
	 * Gives 1 << width, so width 0 gives 1. Java uses only the low five bits of a shift count, so
	 * a width of 32 would also give 1. It is identical to prepare, getRangeCount, getStepSize,
	 * getSlotCount and getCapacity.
	 */
	public int getRange() {
		return 1 << bitWidth * 135753723;
	}

	public int shiftValue(int number, byte unused) {
		try {
			return number >>> 135753723 * bitWidth;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "gb.s(" + ')');
		}
	}

	/**
	 * Keeps only the bits below the width, using the mask (1 << width) - 1. A width-0 instance has
	 * mask 0, so the result is 0 for any input. If number was built as (group << width) | file
	 * with file below the capacity, this returns file and shiftValue returns group.
	 */
	public int maskValue(int number, byte unused) {
		try {
			return number & (1 << bitWidth * 135753723) - 1;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "gb.h(" + ')');
		}
	}

	/** The group of a split id (shiftValue). */
	public int groupOf(int number, int unused) {
		return number >>> 135753723 * bitWidth;
	}

	/** The file of a split id within its group (maskValue). */
	public int fileOf(int number, int unused) {
		return number & (1 << bitWidth * 135753723) - 1;
	}

	/** The number of files a group holds (getCapacity). */
	public int prepare(int unused) {
		return 1 << bitWidth * 135753723;
	}

	/**
	 * Delegates with width 0, so every split method on such an instance treats the whole number as
	 * the high part.
	 */
	GameConstants(int code) {
		this(code, 0);
	}

	public int getRangeCount() {
		return 1 << 135753723 * this.bitWidth;
	}

	public int getStepSize() {
		return 1 << bitWidth * 135753723;
	}

	public int getSlotCount() {
		return 1 << 135753723 * this.bitWidth;
	}

	public int decodeIndex(int number) {
		return number >>> 135753723 * bitWidth;
	}

	public int getCapacity(int unused) {
		try {
			return 1 << bitWidth * 135753723;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "gb.y(" + ')');
		}
	}

	public int maskPacked(int number) {
		return number & (1 << 135753723 * bitWidth) - 1;
	}

	public int maskField(int number) {
		return number & (1 << bitWidth * 135753723) - 1;
	}

	/**
	 * Consumes three ints, moving back by three times the step a single pop uses. a and b are cut
	 * to 16 bits by the cast, so 70000 becomes 4464. Only ids 0 to 4 take effect. Any other id
	 * still consumes the three values but leaves c untouched.
	 */
	static final void applySlot(Component c, ComponentSpec spec, ScriptStack script, int unused) {
		try {
			script.stackPtr -= 640768491;
			int id = script.intStack[-638249911 * script.stackPtr];
			short a = (short) script.intStack[script.stackPtr * -638249911 + 1];
			short b = (short) script.intStack[script.stackPtr * -638249911 + 2];

			if (id >= 0 && id < 5) {
				c.setColorPair(id, a, b, (byte) 13);
				NetworkWriter.markDirty(c, -2121933232);

				// A request is sent only when c's shape key reads as -1 and the spec is not a
				// copy; otherwise the colour change stays local.
				if (-1 == c.shapeKey * 413723477 && !spec.copied) {
					FileSlotNode.sendRequest(987248831 * c.componentId, id, (byte) -77);
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "gb.gz(" + ')');
		}
	}

	/**
	 * Moves back by twice the single-pop step to read two adjacent ints, then pushes one result,
	 * so the stack ends one entry shorter.
	 */
	static final void pushEvaluated(ScriptStack script, int unused) {
		try {
			script.stackPtr -= 427178994;
			int first = script.intStack[-638249911 * script.stackPtr];
			int second = script.intStack[-638249911 * script.stackPtr + 1];
			script.intStack[(script.stackPtr += 213589497) * -638249911 - 1] = ValueLookup.evaluate(first, second, true, (byte) 74);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "gb.ve(" + ')');
		}
	}

	/**
	 * Pushes 1 or 0 so that scripts can test the boolean as an int.
	 */
	static final void pushOptionEnabled(ScriptStack script, int unused) {
		try {
			script.intStack[(script.stackPtr += 213589497) * -638249911 - 1] = client.optionEnabled ? 1 : 0;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "gb.asr(" + ')');
		}
	}

	/**
	 * The popped value is forwarded as is; no range check happens here.
	 */
	static final void applyPopped(ScriptStack script, int unused) {
		try {
			int rate = script.intStack[(script.stackPtr -= 213589497) * -638249911];
			ThreadReleaser.setTickRate(rate, (byte) 123);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "gb.awn(" + ')');
		}
	}

	/**
	 * The bits above 16 pick the groupCache entry. The shift is arithmetic, so a negative key
	 * gives a negative index, and the resulting exception is wrapped.
	 */
	static final void dispatchObject(ScriptStack script, int unused) {
		try {
			int compositeKey = script.intStack[(script.stackPtr -= 213589497) * -638249911];
			ClientOpRunner.resetState(Component.getDef(compositeKey), Component.groupCache[compositeKey >> 16], script, -1020680572);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "gb.dt(" + ')');
		}
	}

	/** buildArgumentArray under the names the hook ops use. */
	static final Object[] buildHook(String pattern, ScriptStack script, int unused) {
		return buildArgumentArray(pattern, script, unused);
	}

	static final Object[] resolve(String pattern, ScriptStack script, int unused) {
		return buildArgumentArray(pattern, script, unused);
	}

	/**
	 * Builds an array from a pattern: slot 0 holds a head int and slot i holds the value for
	 * pattern character i-1. An 's' pops from objStack, a '§' pops a long from longValues, and any
	 * other character pops an int. Example: for "is" the array has 3 slots; slot 2 takes an
	 * object, slot 1 an int, then the head is popped into slot 0.
	 */
	static final Object[] buildArgumentArray(String pattern, ScriptStack script, int unused) {
		try {
			Object[] args = new Object[1 + pattern.length()];

			// Walks backward because the value for the last pattern character sits on top of its
			// stack.
			for (int idx = args.length - 1; idx >= 1; idx--) {
				if (pattern.charAt(idx - 1) == 's') {
					args[idx] = script.objStack[-1728759187 * (script.localPtr -= -169353371)];
				} else if (pattern.charAt(idx - 1) == '§') {
					args[idx] = new Long(script.longValues[1069820917 * (script.subDepth -= 2089740381)]);
				} else {
					args[idx] = new Integer(script.intStack[-638249911 * (script.stackPtr -= 213589497)]);
				}
			}

			// The head is popped last, after all arguments. A head of -1 makes the method return
			// null, but the arguments have still been consumed from the stacks.
			int headValue = script.intStack[-638249911 * (script.stackPtr -= 213589497)];

			if (headValue != -1) {
				args[0] = new Integer(headValue);
			} else {
				args = null;
			}

			return args;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "gb.lk(" + ')');
		}
	}

	/**
	 * Clears the pending collection while holding its monitor, so other code that locks the same
	 * object never sees a partly cleared state.
	 */
	static void flushLocked(byte unused) {
		try {
			synchronized (ModelCache2.pending) {
				ModelCache2.pending.clear(1562019538);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "gb.o(" + ')');
		}
	}

	/**
	 * Only exactly 1 sets the flag; 0, 2 and -1 all clear it.
	 */
	static final void setFlagFromStack(ScriptStack script, int unused) {
		try {
			FlagSet.suppressDraw = script.intStack[(script.stackPtr -= 213589497) * -638249911] == 1;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "gb.ahi(" + ')');
		}
	}


	/**
	 * Counts the bytes UTF-8 needs per char: 1 up to 127, 2 up to 2047, 3 above. For "aé€" that
	 * gives 1 + 2 + 3 = 6.
	 */
	public static int utf8Length(CharSequence charSequence, int ignored) {
		try {
			int length = charSequence.length();
			int byteCount = 0;

			for (int index = 0; index < length; index++) {
				char c = charSequence.charAt(index);
				// Each char is counted on its own, so a character stored as a surrogate pair
				// counts 3 + 3 = 6 bytes. An empty sequence gives 0.
				if (c <= 127)
					byteCount++;
				else if (c <= 2047)
					byteCount += 2;
				else
					byteCount += 3;
			}

			return byteCount;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "gb.y(" + ')');
		}
	}

}
