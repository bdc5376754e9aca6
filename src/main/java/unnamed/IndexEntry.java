package unnamed;

/**
 * Static helpers for reading index entries: the list of object kinds an entry's type id picks from.
 */
public class IndexEntry {

	/** Every object kind, indexed by type id (the same as ObjectKind.values()). */
	static ObjectKind[] objectKinds(int dummy) {
		return ObjectKind.values();
	}

	/** The active-component form of the set-hook op whose hook only ComponentHooks.setSeventeenth sets. */
	static void dispatch(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setSeventeenth(component, stack);
	}
}
