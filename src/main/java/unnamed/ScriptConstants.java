package unnamed;

public class ScriptConstants {
	public static final int MODE_4 = 4;

	public static final int MODE_3 = 3;

	public static final int MODE_2 = 2;

	public static final int MODE_1 = 1;

	public static final int MODE_0 = 0;

	static final void pushVarpComputed(ScriptStack state, byte check) {
		try {
			// The current operand selects a ColorDecoder. An aux value of 0 reads the accessor
			// from namedMap, and anything else reads it from cacheMap. Both are keyed by the
			// table's target key.
			ColorDecoder table = (ColorDecoder) state.streamRef.valueObjects[373923557 * state.frameSeed];
			boolean useNamed = state.auxIntStack[373923557 * state.frameSeed] == 0;
			FieldAccessor accessor = (FieldAccessor) (useNamed ? state.namedMap.get(table.command.definition) : state.cacheMap.get(table.command.definition));
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = accessor.evaluate(table, 976631769);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "ng.as(" + ')');
		}
	}

	static String getDisplayName(Component player, int check) {
		try {
			// Null when the target mask is 0. Otherwise returns the name if it has non-blank
			// text. Without such a name, returns "Hidden-use" only when showHidden is set.
			if (client.getComponentSettings(player).getOpMask((byte) -54) == 0) {
				return null;
			} else if (null != player.nameText && player.nameText.trim().length() != 0) {
				return player.nameText;
			} else {
				return client.showHidden ? "Hidden-use" : null;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "ng.mj(" + ')');
		}
	}

	/** The use option's name for a component, as getDisplayName. */
	static String getSelectedName(Component component, int check) {
		return getDisplayName(component, check);
	}

	public static int counter;

	/**
	 * The player's variables as definitions read them to pick a variant (the same object as
	 * ObjectNodePool.cacheRef; set together with it at startup). defaultVars and cacheRef are the
	 * names other callers use.
	 */
	public static CacheReference varProvider;
	public static CacheReference defaultVars;
	public static CacheReference cacheRef;
	/** The same object, under the name the logout reset rebuilds the stats (slots) in. */
	public static CacheReference registry;

	ScriptConstants() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "ng.<init>(" + ')');
		}
	}
}
