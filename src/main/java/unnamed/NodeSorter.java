package unnamed;

/**
 * Links a node into a list of LinkedNode2 (such as an EntryRegistry) right before another.
 */
public class NodeSorter {

	/**
	 * Takes node out of any list it is in, then links it just before target, which must be in a
	 * list: EntryRegistry.addLast is the same with the sentinel as target.
	 */
	static void insertBefore(LinkedNode2 node, LinkedNode2 target, int dummy) {
		if (node.next != null) {
			node.unlinkIfLinked((byte) 0);
		}
		node.prev = target.prev;
		node.next = target;
		node.prev.next = node;
		node.next.prev = node;
	}
}
