/*
 * Defines three transform modes, each holding a code and a value, and hosts script-stack handlers,
 * a location model-type check and a routine that writes the player's preferences to a file. The
 * four accessor methods return the stored value, not the code.
 */
package unnamed;

public class TransformMode implements Comparable {

	public static final TransformMode ABSOLUTE;

	public final int code;

	static TransformMode[] getValues() {
		return new TransformMode[]{NONE, RELATIVE, ABSOLUTE};
	}

	static final void pushSettingFlag(ScriptStack stack, int arg1) {
		try {
			stack.stackPtr += 213589497;
			// Pushes 1 when the option reads exactly 1, and 0 for any other value.
			stack.intStack[stack.stackPtr * -638249911 - 1] = PlayerData.interfaceManager.option.getValue((byte) 0) == 1 ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("tg.apv(").append(')').toString());
		}
	}

	static final boolean checkLocation(CacheStore2 objectStore, int id, int type, byte ignored) {
		try {
			LocDefinition object = objectStore.loadFloorDef(id, (byte) -121);
			// Type 11 is checked as type 10, and types 5 through 8 as type 4; for example, type 7
			// asks the definition for model type 4.
			if (11 == type) {
				type = 10;
			}

			if (type >= 5 && type <= 8) {
				type = 4;
			}
			return object.hasModelType(type, (byte) 9);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("tg.cq(").append(')').toString());
		}
	}

	@Override
	public int ordinalValue() {
		return 745536063 * value;
	}

	@Override
	public int indexValue() {
		return 745536063 * value;
	}

	@Override
	public int keyValue() {
		return 745536063 * value; }

	@Override
	public int rsOrdinal(final int ignored) {
		try {
			return 745536063 * value;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("tg.s(").append(')').toString());
		}
	}

	static final void pushStoredValue(ScriptStack stack, int arg1) {
		try {
			stack.stackPtr += 213589497;
			stack.intStack[stack.stackPtr * -638249911 - 1] = -1613181021 * ClientFlags.detailValue;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("tg.anw(").append(')').toString());
		}
	}

	TransformMode(int code, int value) {
		try {
			this.code = 846145527 * code;
			this.value = 948630975 * value;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("tg.<init>(").append(')').toString());
		}
	}

	static final void popAndInvoke(ScriptStack stack, byte ignored) {
		try {
			Component component = Component.getDef(stack.intStack[(stack.stackPtr -= 213589497) * -638249911]);
			ScriptOpcodes4.invokeOp(component, stack, -1340813491);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("tg.kh(").append(')').toString());
		}
	}

	static TransformMode[] getAllValues() {
		return new TransformMode[]{NONE, RELATIVE, ABSOLUTE};
	}

	public static void sendRequest(final int ignored) {
		try {
			FileHandle randomDat = null;

			// Opening, encoding and writing share one try, so any failure silently skips the
			// remaining steps. The write covers preferences.data from index 0 up to the buffer's
			// position.
			try {
				randomDat = unnamed.ObjectOp.openPreferencesFile("", client.game.name, true, -1025622935);
				Buffer preferences = PlayerData.interfaceManager.encodePreferences(2146938615);
				randomDat.writeChunk(preferences.data, 0, preferences.position * -633134039, 2079991862);
			} catch (Exception ignored2) {
			}

			// Closing has its own try, so a file that was opened is still closed after a failed
			// write. If opening failed, randomDat is still null and nothing is closed.
			try {
				if (null != randomDat) {
					randomDat.close(-1325721198);
				}
			} catch (Exception ignored3) {
			}
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("tg.s(").append(')').toString());
		}
	}

	/**
	 * NONE is set in its declaration, while ABSOLUTE and RELATIVE are set in the trailing static
	 * block. ABSOLUTE has code 2 with value 1, and RELATIVE has code 1 with value 2, so their
	 * value order differs from their code order.
	 */
	final static TransformMode NONE = new TransformMode(0, 0);

	static final TransformMode RELATIVE;

	final int value;

	static {
		ABSOLUTE = new TransformMode(2, 1);
		RELATIVE = new TransformMode(1, 2);
	}
}
