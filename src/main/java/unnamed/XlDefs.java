package unnamed;

/**
 * Definitions the interface packets reach by a short name. interfaceConfigs is the item
 * definition loader (the same as DefinitionCache.itemDefinitions, set by GameFlow): an
 * interface showing an item's model takes its zoom and rotations from the item's definition.
 */
public class XlDefs {
	public static ModelDefinitions interfaceConfigs;

	/** ConfigDecoder.setWidgetValue under the name the server's value packets use. */
	static void setComponentValue(int id, int value, int dummy) {
		ConfigDecoder.setWidgetValue(id, value, dummy);
	}
}
