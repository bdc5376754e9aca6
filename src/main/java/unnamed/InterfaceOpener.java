package unnamed;

/**
 * Opens a sub-interface under the name the script ops use: AbstractComponent.replaceCachedEntry
 * links node (its id the interface) at the parent component, closing what was open there, and
 * loads the interface with keys.
 */
public class InterfaceOpener {

	static LinkedNode open(int parent, LinkedNode node, int[] keys, boolean quiet, int dummy) {
		return AbstractComponent.replaceCachedEntry(parent, node, keys, quiet, dummy);
	}
}
