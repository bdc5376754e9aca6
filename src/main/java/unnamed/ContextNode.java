package unnamed;

/**
 * An entry of client.contextNodes, keyed by a context id: its value is the InterfaceEntity shown
 * for that context, which ActionController resizes with its parent.
 */
public class ContextNode extends CacheNode {

	ContextNode(Object entity) {
		super(entity);
	}
}
