package unnamed;

/** Component.getChild under the name the hover menu uses. */
public class InterfaceLookup {

	/** The component with the packed id, or its child at childIndex when that is not -1. */
	static Component getComponent(int id, int childIndex, int dummy) {
		return Component.getChild(id, childIndex);
	}
}
