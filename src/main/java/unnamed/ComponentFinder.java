package unnamed;

/** Component.getChild under the name the targeting script op uses. */
public class ComponentFinder {

	/** The component with the packed id, or its child at childIndex when that is not -1. */
	static Component find(int id, int childIndex, int dummy) {
		return Component.getChild(id, childIndex);
	}
}
