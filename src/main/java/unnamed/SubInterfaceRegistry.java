package unnamed;

/**
 * The interfaces open in components (client.subInterfaces), as the script op that asks which
 * interface a component holds reads them.
 */
public class SubInterfaceRegistry {

	/**
	 * What the registry knows of an id: the interface open in the component of that id (groupId,
	 * -1 for none; read groupId * 1743877035), and the name of the item of that id, which the
	 * item name op (ItemUtils.add, an item op by its catch tags) reads (null when there is none).
	 */
	static final class Entry {
		final int groupId;
		final String name;

		Entry(int groupId, String name) {
			this.groupId = groupId * -124915965;
			this.name = name;
		}
	}

	/** The interface open in component id, and the name of item id (DefinitionCache.itemDefinitions). */
	Entry lookup(int parent, int dummy) {
		LinkedNode node = (LinkedNode) client.subInterfaces.findNode(parent);
		ComponentDef item = parent >= 0 && DefinitionCache.itemDefinitions != null ? DefinitionCache.itemDefinitions.lookup(parent, dummy) : null;
		return new Entry(node == null ? -1 : node.groupId * 213285205, item == null ? null : item.displayName);
	}
}
