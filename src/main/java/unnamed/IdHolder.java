/*
 * Holds an int id stored multiplied by a constant, along with static script-stack operations that
 * pop values, resolve a component and pass them on. Each of these rethrows any RuntimeException
 * through ErrorWrapper with a method label.
 */
package unnamed;

public class IdHolder {
	public int id;
	public static ResourceCache2 sharedCache;

	public IdHolder(int id) {
		try {
			this.id = -1649288595 * id;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception,
					("vn.<init>(" + ')'));
		}
	}

	/**
	 * Pops two ints into widthDivisor and heightDivisor (the aspect ratio size mode 4 keeps), then refreshes the player and places the widget. The
	 * scene is updated only when category is 0.
	 */
	static final void runCallback(Component player, ComponentSpec spec, ScriptStack state, byte flag) {
		try {
			state.stackPtr -= 427178994;
			// Both ints are read from the new top index and the one after it, width first, and
			// they are set before the refresh and placement calls run.
			player.widthDivisor = (2039106027
					* state.intStack[state.stackPtr * -638249911]);
			player.heightDivisor = ((state.intStack[state.stackPtr
					* -638249911 + 1]) * 845669899);
			SceneHelper.refreshPlayer(player, -2132367284);
			ModelLoader4.placeWidget(spec, player, -469827714);
			if (player.category * -1959794305 == 0)
				SceneManager.updateScene(spec, player, false, -1828518364);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception,
					("vn.cw(" + ')'));
		}
	}

	static final void runSubScript(ScriptStack state, int dummy) {
		try {
			// flagBool selects which frame supplies the component and spec passed to mapChars.
			StackFrame frame = (state.flagBool ? state.secondaryData
					: state.primaryData);
			CharMapper.mapChars(frame.component, frame.spec, state,
					215631485);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception,
					("vn.eu(" + ')'));
		}
	}

	static final void runScriptLookup(ScriptStack state, byte flag) {
		try {
			// index >> 16 picks the group cache entry, and the full index finds the component, as
			// in the other lookup ops.
			int index = state.intStack[(state.stackPtr -= 213589497)
					* -638249911];
			WorldTile.setBooleanState(Bits.findPlayer(index, -874124712),
					Component.groupCache[index >> 16], state, -1167340367);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception,
					("vn.fu(" + ')'));
		}
	}

	public static ConfigEntry3 loadTextures(int dummy) {
		try {
			// Sets the pointer to 0 first, so popItem runs against a reset pointer rather than one
			// left by earlier calls.
			ItemListManager.stackPointer = 0;
			return ItemListManager.popItem();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception,
					("vn.u(" + ')'));
		}
	}

	static int getDefaultTypeId(byte flag) {
		try {
			// Always 13, whatever flag is.
			return 13;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception,
					("vn.z(" + ')'));
		}
	}
}
