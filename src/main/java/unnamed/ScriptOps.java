package unnamed;

/**
 * Holds static script-opcode handlers and shared constants; the constructor always throws, so the
 * class is never instantiated.
 */
public class ScriptOps {

	public static final int BITS_64 = 64;

	/**
	 * 8191, the largest value in 13 bits.
	 */
	public static final int MASK_13 = -1 + (1 << 13);

	public static final int BITS_16_B = 16;

	public static final int BITS_16 = 16;

	public static final int BITS_8 = 8;

	public static final int BITS_32 = 32;

	/**
	 * 1023, the largest value in 10 bits.
	 */
	public static final int MASK_10 = -1 + (1 << 10);

	/**
	 * Masks for 2, 3 and 4 bits.
	 */
	public static final int[] smallMasks = { 3, 7, 15 };

	/**
	 * This array provides bitmask values for 11, 14, and 16 bits.
	 */
	public static final int[] largeMasks = { 2047, 16383, 65535 };

	public static final int MODE_NONE = 0;

	public static final int MODE_ONE = 1;

	public static final int MODE_ZERO = 0;

	public static final int MODE_TWO = 2;

	public static final int MODE_TWO_B = 2;

	public static SpriteDrawer handler;

	/**
	 * Error is not a RuntimeException, so the catch below never wraps it and the constructor
	 * always fails.
	 */
	ScriptOps() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"da.<init>(" + ')');
		}
	}

	/**
	 * Reads opcodes until a zero terminator; opcode 1 carries a mode value
	 * for the video driver.
	 */
	static void applyBuffer(byte[] bs, int i) {
		try {
			Buffer buffer = new Buffer(bs);
			for (;;) {
				// Opcodes other than 0 and 1 read no further bytes, so only opcode 1 has a payload
				// here.
				int opcode = buffer.readUnsignedByte(275397242);
				if (0 == opcode)
					break;
				if (1 == opcode) {
					int mode = buffer.readUnsignedShort(1397088800);
					Services.videoDriver.setMode(mode, -140035849);
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"da.x(" + ')');
		}
	}

	/**
	 * Renders the component of the active frame.
	 */
	static final void drawFrame(ScriptStack stack, int i) {
		try {
			// flagBool picks which frame is active, so this must agree with every other handler
			// that reads the frame.
			StackFrame frame = stack.flagBool ? stack.secondaryData
					: stack.primaryData;
			AnimTypeLookup.render(frame.component, frame.spec, stack,
					2147103561);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"da.fp(" + ')');
		}
	}

	/**
	 * Pops a slot and key and pushes the looked-up text or value.
	 */
	static final void pushAppearance(ScriptStack stack, int i) {
		try {
			// 427178994 is twice the single-push step 213589497, so this drops two int entries:
			// slot sits at the base and key one above it, so slot was pushed first.
			stack.stackPtr -= 427178994;
			int slot = stack.intStack[stack.stackPtr * -638249911];
			int key = stack.intStack[(-638249911 * stack.stackPtr) + 1];
			EntryMeta meta = EntryRegistry.resourceCache.getDefinition(key,
					-1583929840);
			// Text kinds push onto the object stack and all others onto the int stack, so a script
			// must know the kind to pop the right stack.
			if (meta.isKindSWithByte((byte) 7)) {
				stack.objStack[(stack.localPtr -= 169353371)
						* -1728759187
						- 1] = client.componentTables
								.forKind(721905473).forSlot(slot, (byte) -18)
								.getText(key, meta.text, (byte) 8);
			} else {
				stack.intStack[(stack.stackPtr += 213589497)
						* -638249911
						- 1] = (client.componentTables.forKind(721905473)
								.forSlot(slot, (byte) -114).getValue(key,
										meta.value * -994175043,
										-1510773587));
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"da.aev(" + ')');
		}
	}

	/**
	 * Pushes 1 if the setting is enabled, else 0.
	 */
	static final void pushBooleanSetting(ScriptStack stack, byte i) {
		try {
			stack.intStack[(stack.stackPtr += 213589497)
					* -638249911
					- 1] = (PlayerData.interfaceManager.settings.isEnabled((byte) -60)
							? 1
							: 0);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"da.auo(" + ')');
		}
	}

	/**
	 * Sets up the table store, or clears it when either array is null.
	 */
	public static void setTables(int[] ids, int[] counts, byte i) {
		try {
			if (null == ids || null == counts) {
				TableStore.tableIds = null;
				TableStore.tableCounts = null;
				TableStore.tableData = (null);
			} else {
				// The caller's array is kept by reference, so later changes to it show here.
				TableStore.tableIds = ids;
				// tableCounts takes only its length from ids; counts sets just the row count of
				// each tableData entry and must be at least as long as ids.
				TableStore.tableCounts = new int[ids.length];
				TableStore.tableData = (new byte[ids.length][][]);
				for (int index = 0; index < TableStore.tableIds.length;
						index++)
					TableStore.tableData[index] = (new byte[counts[index]][]);
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"da.y(" + ')');
		}
	}

	/**
	 * Pops a component id and pushes its br field.
	 */
	static final void pushTypeField(ScriptStack stack, short i) {
		try {
			// Pops one id and pushes one value, so stack depth is unchanged.
			Component component = Component.getDef(
					stack.intStack[(stack.stackPtr -= 213589497)
							* -638249911]);
			stack.intStack[(stack.stackPtr += 213589497)
					* -638249911
					- 1] = component.renderStyle * 1757698437;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"da.sa(" + ')');
		}
	}

	public static void setHandler(InputHandler2 inputHandler, int i) {
		try {
			ColorTables.handler = inputHandler;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"da.y(" + ')');
		}
	}

	/**
	 * Creates the codec for the given writer kind, or null if unknown.
	 */
	public static AnimCodec createCodec(int i,
			NetworkWriter writer, Buffer buffer, byte b) {
		try {
			if (writer == NetworkWriter.ANIMATION)
				return new AnimationOp(i, buffer);
			if (writer == NetworkWriter.PACKED)
				return new AnimPacked(i, buffer);
			// Any other writer kind yields null, so callers must check the result.
			return null;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"da.y(" + ')');
		}
	}

	/**
	 * Pushes the local value indexed through the frame's aux stack.
	 */
	static final void pushLocal(ScriptStack stack, int i) {
		try {
			// frameSeed indexes auxIntStack, and that entry in turn indexes intLocals.
			stack.intStack[(stack.stackPtr += 213589497)
					* -638249911
					- 1] = stack.intLocals[stack.auxIntStack[373923557
							* stack.frameSeed]];
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"da.al(" + ')');
		}
	}

	/** The component op that reads nothing more from the stack: clears the component's action names and marks it changed. */
	static void execute(Component component, ScriptStack stack, int dummy) {
		component.actionNames = null;
		NetworkWriter.markChanged(component, dummy);
	}
}
