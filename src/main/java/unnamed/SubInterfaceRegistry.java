package unnamed;

/**
 * The interfaces open in components (client.subInterfaces), as the script op that asks which
 * interface a component holds reads them.
 */
public class SubInterfaceRegistry {

	/** The interface open in a component: groupId, -1 for none; read groupId * 1743877035. */
	static final class Entry {
		final int groupId;

		Entry(int groupId) {
			this.groupId = groupId * -124915965;
		}
	}

	/** The interface open in component parent (its id), or an entry of -1 when none is. */
	Entry lookup(int parent, int dummy) {
		LinkedNode node = (LinkedNode) client.subInterfaces.findNode(parent);
		return new Entry(node == null ? -1 : node.groupId * 213285205);
	}
}
