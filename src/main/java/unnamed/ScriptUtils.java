package unnamed;

public class ScriptUtils {

	public static final int VALUE_15 = 15;

	public static final int VALUE_32768 = 32768;

	public static final int VALUE_15_B = 15;

	/**
	 * Loads preferences file "2" of the current game, which GameFlow.sendStatusA writes, into
	 * WidgetDef.slotSync (the file and the sync under the names this op first used:
	 * FileStore.loadEntry, WidgetDef.current). Runtime failures are rethrown wrapped with this
	 * method's tag.
	 */
	static void resetInterfaceState(short check) {
		try {
			FileHandle entry = ObjectOp.openPreferencesFile("2", client.game.name, false, 261151886);
			WidgetDef.slotSync.readFrom(entry, -1865544437);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "mx.t(" + ')');
		}
	}

	static void pushDecrementedInt(ScriptStack state, int check) {
		try {
			// Replaces the top int stack value in place with the primaryValue of the definition it
			// names. The stack depth does not change.
			state.intStack[state.stackPtr * -638249911 - 1] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 1], (byte) 2).amount * -1678810839;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "mx.o(" + ')');
		}
	}

	static void pushIncrementedInt(ScriptStack state, int check) {
		try {
			// Same as above, but uses secondaryValue. The stack depth is unchanged.
			state.intStack[-638249911 * state.stackPtr - 1] = IndexRange.entryTable.getEntry(state.intStack[state.stackPtr * -638249911 - 1], (byte) 2).heightUnits * 1219599681;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "mx.k(" + ')');
		}
	}

	/**
	 * Always throws an Error, which the RuntimeException handler does not catch, so no instance is
	 * ever built.
	 */
	ScriptUtils() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "mx.<init>(" + ')');
		}
	}
}
