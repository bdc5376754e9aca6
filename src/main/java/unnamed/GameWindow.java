/*
 * Ten GameWindow state instances are each built once, with order arguments 0 to 9, and the aliases
 * share those same instances, so states can be compared by reference. Beside them sit a shared AWT
 * canvas and static helpers. Some are script-stack handlers: they pop values to adjust frameSeed
 * or set component text, or push 1 or 0 for whether FlagSet.loadStage has reached 100. The rest
 * are a Windows-1252 text encoder and factories that build fresh lookup arrays of field types and
 * script opcodes.
 */
package unnamed;

import java.awt.Canvas;

/**
 * The states an ActionController passes through, in order: the order field ranks them.
 */
public class GameWindow {
	public static final GameWindow WAITING;
	public static final GameWindow READY;
	public static final GameWindow RUNNING;
	public static final GameWindow STOPPING;
	public static final GameWindow STOPPED;
	public static final GameWindow DONE;
	static final GameWindow RELEASED;
	public static final GameWindow INACTIVE;
	public static final GameWindow PATH_SET;
	/**
	 * Created in its declaration, so it exists before the static block builds the other states.
	 */
	static final GameWindow INITIAL = new GameWindow(0);
	/**
	 * Holds the constructor argument times 1311533029 in int arithmetic; because that factor is
	 * odd, the arguments 0 to 9 give ten distinct products.
	 */
	public final int order;

	static {
		PATH_SET = new GameWindow(1);
		WAITING = new GameWindow(2);
		READY = new GameWindow(3);
		RUNNING = new GameWindow(4);
		STOPPING = new GameWindow(5);
		STOPPED = new GameWindow(6);
		DONE = new GameWindow(7);
		RELEASED = new GameWindow(8);
		INACTIVE = new GameWindow(9);
	}

	/**
	 * Other names the callers use for some of the states.
	 */
	public static final GameWindow QUEUED = PATH_SET;
	public static final GameWindow LOADING = WAITING;
	public static final GameWindow PLAYING = RUNNING;
	public static final GameWindow FADING = STOPPING;
	public static final GameWindow stopped = STOPPED;
	public static final GameWindow FINISHED = DONE;
	public static final GameWindow finished = DONE;
	public static final GameWindow FREE = RELEASED;

	public static Canvas canvas;

	/**
	 * The field types a DataBlock's type byte indexes, in a new array on every call.
	 */
	static FieldType[] fieldTypes(int dummy) {
		return new FieldType[] { FieldType.INT, FieldType.LONG, FieldType.OBJECT };
	}

	GameWindow(int i) {
		try {
			this.order = 1311533029 * i;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "pu.<init>(" + ')');
		}
	}

	/**
	 * Pops one int; when it is 0, frameSeed is advanced by the offset stored in auxIntStack at the
	 * current frameSeed position, otherwise execution simply continues.
	 */
	static final void jumpIfZero(ScriptStack stack, int i) {
		try {
			// The compound assignment moves stackPtr back before indexing, so the tested value is
			// consumed whether or not the jump happens.
			if (stack.intStack[(stack.stackPtr -= 213589497) * -638249911] == 0)
				stack.frameSeed += stack.auxIntStack[stack.frameSeed * 373923557]
						* 1790177005;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "pu.bi(" + ')');
		}
	}

	/**
	 * Pops a string from objStack through localPtr. When ElementQueue.readIntArray returns
	 * non-null for it, the last character is cut before GameConstants.buildHook turns the string
	 * into cachedInts. That branch needs a non-empty string, since substring(0, -1) throws.
	 */
	static final void setTrimmedText(Component component, ComponentSpec spec,
			ScriptStack stack, int i) {
		try {
			String string = (String) stack.objStack[(stack.localPtr -= -169353371) * -1728759187];
			if (null != ElementQueue.readIntArray(string, stack, 909079923))
				string = string.substring(0, string.length() - 1);
			component.cachedInts = GameConstants.buildHook(string, stack, 542572509);
			component.parsed = true;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "pu.ng(" + ')');
		}
	}

	/**
	 * Pushes 1 when FlagSet.loadStage times 1856473399 equals 100, else 0; stackPtr is advanced
	 * first and the value lands in the slot just below the new position.
	 */
	static final void pushIsFull(ScriptStack stack, int i) {
		try {
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 1856473399 * FlagSet.loadStage == 100 ? 1 : 0;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "pu.ahw(" + ')');
		}
	}

	/**
	 * Produces exactly one byte per char, so the result length always equals the input length;
	 * each half of a surrogate pair becomes a separate byte 63, the '?' code.
	 */
	public static byte[] encodeCp1252(CharSequence charSequence, int i) {
		try {
			int length = charSequence.length();
			byte[] bytes = new byte[length];
			for (int index = 0; index < length; index++) {
				char c = charSequence.charAt(index);
				// Chars 1 to 127 and 160 to 255 keep their low byte, so 'é' (233) becomes (byte)
				// 233, which is -23. Char 0 and all others fall into the table below, which maps
				// the listed Windows-1252 characters to codes 0x80 to 0x9F (the euro sign becomes
				// -128, that is 0x80) and any other char to 63.
				if ((c <= 0 || c >= 128) && (c < 160 || c > 255))
					if ('\u20ac' == c)
						bytes[index] = (byte) -128;
					else if (c == 8218)
						bytes[index] = (byte) -126;
					else if ('\u0192' == c)
						bytes[index] = (byte) -125;
					else if ('\u201e' == c)
						bytes[index] = (byte) -124;
					else if (c == 8230)
						bytes[index] = (byte) -123;
					else if (c == 8224)
						bytes[index] = (byte) -122;
					else if ('\u2021' == c)
						bytes[index] = (byte) -121;
					else if (c == 710)
						bytes[index] = (byte) -120;
					else if (c == 8240)
						bytes[index] = (byte) -119;
					else if (c == 352)
						bytes[index] = (byte) -118;
					else if (c == 8249)
						bytes[index] = (byte) -117;
					else if ('\u0152' == c)
						bytes[index] = (byte) -116;
					else if (c == 381)
						bytes[index] = (byte) -114;
					else if ('\u2018' == c)
						bytes[index] = (byte) -111;
					else if (c == 8217)
						bytes[index] = (byte) -110;
					else if (c == 8220)
						bytes[index] = (byte) -109;
					else if (c == 8221)
						bytes[index] = (byte) -108;
					else if ('\u2022' == c)
						bytes[index] = (byte) -107;
					else if (c == 8211)
						bytes[index] = (byte) -106;
					else if ('\u2014' == c)
						bytes[index] = (byte) -105;
					else if ('\u02dc' == c)
						bytes[index] = (byte) -104;
					else if (c == 8482)
						bytes[index] = (byte) -103;
					else if ('\u0161' == c)
						bytes[index] = (byte) -102;
					else if ('\u203a' == c)
						bytes[index] = (byte) -101;
					else if ('\u0153' == c)
						bytes[index] = (byte) -100;
					else if ('\u017e' == c)
						bytes[index] = (byte) -98;
					else if (c == 376)
						bytes[index] = (byte) -97;
					else
						bytes[index] = (byte) 63;
				else
					bytes[index] = (byte) c;
			}
			return bytes;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "pu.d(" + ')');
		}
	}

	/**
	 * Builds a new 125-element array on every call, OP_0 through OP_124 in order, so each
	 * element's index equals the number in its name.
	 */
	static ScriptOps2[] getTypes(int i) {
		try {
			return (new ScriptOps2[] { ScriptOps2.OP_0, ScriptOps2.OP_1, ScriptOps2.OP_2,
					ScriptOps2.OP_3, ScriptOps2.OP_4, ScriptOps2.OP_5, ScriptOps2.OP_6,
					ScriptOps2.OP_7, ScriptOps2.OP_8, ScriptOps2.OP_9, ScriptOps2.OP_10,
					ScriptOps2.OP_11, ScriptOps2.OP_12, ScriptOps2.OP_13, ScriptOps2.OP_14,
					ScriptOps2.OP_15, ScriptOps2.OP_16, ScriptOps2.OP_17, ScriptOps2.OP_18,
					ScriptOps2.OP_19, ScriptOps2.OP_20, ScriptOps2.OP_21, ScriptOps2.OP_22,
					ScriptOps2.OP_23, ScriptOps2.OP_24, ScriptOps2.OP_25, ScriptOps2.OP_26,
					ScriptOps2.OP_27, ScriptOps2.OP_28, ScriptOps2.OP_29, ScriptOps2.OP_30,
					ScriptOps2.OP_31, ScriptOps2.OP_32, ScriptOps2.OP_33, ScriptOps2.OP_34,
					ScriptOps2.OP_35, ScriptOps2.OP_36, ScriptOps2.OP_37, ScriptOps2.OP_38,
					ScriptOps2.OP_39, ScriptOps2.OP_40, ScriptOps2.OP_41, ScriptOps2.OP_42,
					ScriptOps2.OP_43, ScriptOps2.OP_44, ScriptOps2.OP_45, ScriptOps2.OP_46,
					ScriptOps2.OP_47, ScriptOps2.OP_48, ScriptOps2.OP_49, ScriptOps2.OP_50,
					ScriptOps2.OP_51, ScriptOps2.OP_52, ScriptOps2.OP_53, ScriptOps2.OP_54,
					ScriptOps2.OP_55, ScriptOps2.OP_56, ScriptOps2.OP_57, ScriptOps2.OP_58,
					ScriptOps2.OP_59, ScriptOps2.OP_60, ScriptOps2.OP_61, ScriptOps2.OP_62,
					ScriptOps2.OP_63, ScriptOps2.OP_64, ScriptOps2.OP_65, ScriptOps2.OP_66,
					ScriptOps2.OP_67, ScriptOps2.OP_68, ScriptOps2.OP_69, ScriptOps2.OP_70,
					ScriptOps2.OP_71, ScriptOps2.OP_72, ScriptOps2.OP_73, ScriptOps2.OP_74,
					ScriptOps2.OP_75, ScriptOps2.OP_76, ScriptOps2.OP_77, ScriptOps2.OP_78,
					ScriptOps2.OP_79, ScriptOps2.OP_80, ScriptOps2.OP_81, ScriptOps2.OP_82,
					ScriptOps2.OP_83, ScriptOps2.OP_84, ScriptOps2.OP_85, ScriptOps2.OP_86,
					ScriptOps2.OP_87, ScriptOps2.OP_88, ScriptOps2.OP_89, ScriptOps2.OP_90,
					ScriptOps2.OP_91, ScriptOps2.OP_92, ScriptOps2.OP_93, ScriptOps2.OP_94,
					ScriptOps2.OP_95, ScriptOps2.OP_96, ScriptOps2.OP_97, ScriptOps2.OP_98,
					ScriptOps2.OP_99, ScriptOps2.OP_100, ScriptOps2.OP_101, ScriptOps2.OP_102,
					ScriptOps2.OP_103, ScriptOps2.OP_104, ScriptOps2.OP_105, ScriptOps2.OP_106,
					ScriptOps2.OP_107, ScriptOps2.OP_108, ScriptOps2.OP_109, ScriptOps2.OP_110,
					ScriptOps2.OP_111, ScriptOps2.OP_112, ScriptOps2.OP_113, ScriptOps2.OP_114,
					ScriptOps2.OP_115, ScriptOps2.OP_116, ScriptOps2.OP_117, ScriptOps2.OP_118,
					ScriptOps2.OP_119, ScriptOps2.OP_120, ScriptOps2.OP_121, ScriptOps2.OP_122,
					ScriptOps2.OP_123, ScriptOps2.OP_124 });
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "pu.y(" + ')');
		}
	}

	/**
	 * Pops two ints and adjusts frameSeed by the offset in auxIntStack at the current frameSeed
	 * only when they differ.
	 */
	static final void branchIfNotEqual(ScriptStack stack, byte i) {
		try {
			// One subtraction of 427178994, which is 2 × 213589497, moves stackPtr back past both
			// operands; they are then read at the new position and the slot above it.
			stack.stackPtr -= 427178994;
			if (stack.intStack[stack.stackPtr * -638249911] != stack.intStack[1 + stack.stackPtr
					* -638249911])
				stack.frameSeed += 1790177005 * stack.auxIntStack[373923557 * stack.frameSeed];
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "pu.j(" + ')');
		}
	}
}
