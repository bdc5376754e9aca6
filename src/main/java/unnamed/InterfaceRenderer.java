package unnamed;

/**
 * The red of the screen tint's colour before its last change, where a fade to the new colour
 * starts; stored so that reading it * -1565676901 gives the value.
 */
public class InterfaceRenderer {

	static int previousRed;

	/**
	 * The same as Component.ensureGroup: whether interface group is loaded, loading it (with the
	 * given keys, or none) when it is not yet.
	 */
	static boolean ensureLoaded(int group, int[] keys, int unused) {
		return Component.ensureGroup(group, keys);
	}

	/** The same as ensureLoaded, under the names other callers use. */
	static boolean loadInterface(int group, int[] keys, int unused) {
		return Component.ensureGroup(group, keys);
	}

	static boolean isLoadedFor(int group, int[] keys, int unused) {
		return Component.ensureGroup(group, keys);
	}

	static boolean isVisible(int group, int[] keys, int unused) {
		return Component.ensureGroup(group, keys);
	}

	/** ItemListManager.compareByType under the name the list sort uses. */
	static int compareField(ConfigEntry3 a, ConfigEntry3 b, int type, boolean reversed, int dummy) {
		return ItemListManager.compareByType(a, b, type, reversed);
	}

	/** compareField under the name ObjectTypeFilter.compareScores uses. */
	static int compare(ConfigEntry3 a, ConfigEntry3 b, int type, boolean reversed, int dummy) {
		return compareField(a, b, type, reversed, dummy);
	}

	/** A set-hook op's setter: ComponentHooks.setTwelfth. */
	static void handle(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setTwelfth(component, stack);
	}
}
