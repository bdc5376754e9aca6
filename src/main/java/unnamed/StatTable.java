package unnamed;

/**
 * Statics reached under this name: the client option table in use (settings and current name one
 * ClientOptions), the action and button checks, a scratch int buffer, and the interface group
 * loading of Component.
 */
public class StatTable {
	/** The table in use; {@link #current} is the same object. */
	static ClientOptions settings = new ClientOptions();
	static ClientOptions current = settings;
	/** Checks bound to the scene actions (walk, ground, inventory, item). */
	static ClientOptions.Bindings bindings = new ClientOptions.Bindings();
	/** Checks bound to the menu buttons. */
	static ClientOptions.Buttons buttons = new ClientOptions.Buttons();
	/** Check of the world list entry. */
	static ClientOptions.WorldTable worldTable = new ClientOptions.WorldTable();
	/** Scratch ints sized by {@link #ensureCapacity}; dropped by {@link #reset}. */
	static int[] scratch;

	/** Makes the scratch buffer hold at least count entries of stride ints each. */
	static void ensureCapacity(int count, int stride, int dummy) {
		int size = count * stride;
		if (scratch == null || scratch.length < size) {
			scratch = new int[size];
		}
	}

	/** Drops the scratch buffer and puts a fresh option table in use. */
	static void reset(int dummy) {
		scratch = null;
		settings = new ClientOptions();
		current = settings;
	}

	/** The same as Component.decodeGroup: group's components, decoded into existing when given. */
	static ComponentSpec load(int group, int[] keys, ComponentSpec existing, boolean copied, int dummy) {
		return Component.decodeGroup(group, keys, existing, copied);
	}
}
