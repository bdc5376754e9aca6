package unnamed;

/**
 * Another name callers use for the opened-interface node; everything it holds is in LinkedNode.
 */
public class InterfaceNode extends LinkedNode {

	InterfaceNode() {
	}

	public InterfaceNode(int id, int type) {
		super(id, type);
	}
}
