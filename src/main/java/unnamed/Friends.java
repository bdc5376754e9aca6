package unnamed;

/**
 * Queue helper for HashCache entries: places one node into another's NodeQueue just before it,
 * through the nodes' second pair of links.
 */
public class Friends {

	/**
	 * Links node into target's queue right before target, first taking node out of any queue it is
	 * in. target must be in a queue.
	 */
	static void insertBefore(CacheNode node, CacheNode target, int dummy) {
		if (node.previousDual != null) {
			node.unlinkDual(0);
		}
		node.previousDual = target.previousDual;
		node.nextDual = target;
		node.previousDual.nextDual = node;
		node.nextDual.previousDual = node;
	}
}
