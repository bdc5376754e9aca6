package unnamed;

/**
 * Other names for GameConstants.buildArgumentArray: a script hook's argument array, popped from
 * the script stacks as its descriptor says.
 */
public class StringFormat {

	/** The config archive group the identity kits (LoadoutSet) are read from: group 3. */
	public static GameConstants settings = GameConstants.BitField_3;

	public static Object[] buildArgumentArray(String descriptor, ScriptStack state, int dummy) {
		return GameConstants.buildArgumentArray(descriptor, state, dummy);
	}

	public static Object[] format(String descriptor, ScriptStack state, int dummy) {
		return GameConstants.buildArgumentArray(descriptor, state, dummy);
	}

	public static Object[] parseListener(String descriptor, ScriptStack state, int dummy) {
		return GameConstants.buildArgumentArray(descriptor, state, dummy);
	}

	/** GameConstants.applySlot under this name. */
	static void applySlot(Component c, ComponentSpec spec, ScriptStack state, int dummy) {
		GameConstants.applySlot(c, spec, state, dummy);
	}
}
