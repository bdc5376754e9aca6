package unnamed;

/**
 * A group of menu entries that share one text: the text, the entries (ElementQueue keeps them in
 * order) and their count, read as size * 1023182265. The static methods are other names for
 * ElementQueue.readIntArray, the trigger list a script hook's argument descriptor can end with.
 */
public class Context extends Resource {
	String name;
	NodeList entries;
	int size;

	/** ElementQueue.readIntArray under the names other callers use. */
	static int[] readIntArray(String descriptor, ScriptStack state, int dummy) {
		return ElementQueue.readIntArray(descriptor, state, dummy);
	}

	public static int[] parseTriggers(String descriptor, ScriptStack state, int dummy) {
		return ElementQueue.readIntArray(descriptor, state, dummy);
	}

	public static int[] parseArgs(String descriptor, ScriptStack state, int dummy) {
		return ElementQueue.readIntArray(descriptor, state, dummy);
	}

	public static int[] findTrailingTag(String descriptor, ScriptStack state, int dummy) {
		return ElementQueue.readIntArray(descriptor, state, dummy);
	}

	public static int[] findTrailingMarker(String descriptor, ScriptStack state, int dummy) {
		return ElementQueue.readIntArray(descriptor, state, dummy);
	}

	public static int[] lookup(String descriptor, ScriptStack state, int dummy) {
		return ElementQueue.readIntArray(descriptor, state, dummy);
	}

	public static int[] matchTrailer(String descriptor, ScriptStack state, int dummy) {
		return ElementQueue.readIntArray(descriptor, state, dummy);
	}
}
