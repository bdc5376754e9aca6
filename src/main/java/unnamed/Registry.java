package unnamed;

/**
 * Holds definition loaders the scene and the script ops reach by a short name. Each is set
 * while the client loads its definitions (GameFlow), after the loader itself is made.
 */
public class Registry {
	/** The group definitions GameFlow opens with the other definition stores. */
	static GroupDefinitions groups;

	/** The emitter settings of sound emitters with preset 31. */
	public static ObjectDefLoader objectDefs;
	/** The same object as objectDefs, under the name the cache resets use. */
	static ObjectDefLoader cache;
	/** The shared stand-in definitions. */
	public static DefaultDefinitions defaults;
	/**
	 * The key/value tables (EnumDefinition): the value formatters turn values into text through
	 * them and the script ops read them, under each of these names (one loader).
	 */
	public static EnumDefinitions lookups;
	public static EnumDefinitions enums;
	public static EnumDefinitions definitions;
	public static EnumDefinitions models;
	/** The character index tables, the same loader as InputHandler3.handlerInstance. */
	public static CharIndexCache characters;

	/** Marks the component changed, as PooledAgr.dispatchEvent does (kind 3 entry, released after 500 ms). */
	static void notifyChanged(int componentId, int dummy) {
		PooledAgr.dispatchEvent(componentId, dummy);
	}
}
