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

	/**
	 * Opens a root interface, as the root-interface packet does (ClientOpRunner): loads its group
	 * with keys (TopLevel.load) and marks every redraw slot, so the whole screen is drawn again.
	 */
	static boolean open(int rootId, int[] keys, int dummy) {
		boolean loaded = TopLevel.load(rootId, keys, dummy);
		if (client.redrawFlags != null)
			java.util.Arrays.fill(client.redrawFlags, true);
		return loaded;
	}
}
