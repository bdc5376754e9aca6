package unnamed;

/**
 * Component.loadGroup under the name the top-level open uses: loads the interface group with these
 * keys and, once it is loaded, lays the root interface out for the canvas
 * (ItemActionSlot.sendAccountFlag, as WindowMode.set does after a resize) and queues its
 * components' load listeners (ObjectPool2.registerSequence).
 */
public class TopLevel {

	static boolean load(int group, int[] keys, int dummy) {
		boolean loaded = Component.loadGroup(group, keys);
		if (loaded) {
			ItemActionSlot.sendAccountFlag(false, 0);
			ObjectPool2.registerSequence(Component.groupCache[group].items, 0);
		}
		return loaded;
	}
}
