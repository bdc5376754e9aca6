package unnamed;

/**
 * The global int variables every script run shares, by index (the load-global op reads
 * globals[index].value). They start at 0; set stores one. The table is one for the whole client,
 * reached from each ScriptStack as script.
 */
public class ScriptGlobals {

	/** How many globals there are; an index outside 0 to COUNT - 1 throws, as a bad local index does. */
	static final int COUNT = 2048;
	/** The one table every stack shares. */
	static final ScriptGlobals shared = new ScriptGlobals();

	/** One global variable. */
	static final class Value {
		int value;
	}

	final Value[] globals = new Value[COUNT];

	ScriptGlobals() {
		for (int i = 0; i < COUNT; i++) {
			globals[i] = new Value();
		}
	}

	/** Stores value in global index. */
	void set(int index, int value) {
		globals[index].value = value;
	}
}
