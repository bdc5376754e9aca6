package unnamed;

/** Component.getChild under the name the component-link script op uses. */
public class DefinitionLookup {

	/** The component with the packed id, or its child at childIndex when that is not -1. */
	static Component lookup(int id, int childIndex, int dummy) {
		return Component.getChild(id, childIndex);
	}
}
