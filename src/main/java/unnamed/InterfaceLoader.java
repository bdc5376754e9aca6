package unnamed;

/** Component.loadGroup under the name the interface update uses: loads the interface group with these keys. */
public class InterfaceLoader {

	static boolean load(int group, int[] keys, int dummy) {
		return Component.loadGroup(group, keys);
	}

	/** Opens a root interface: the same as InterfaceOpener.open, its twin in ScriptOps2. */
	static boolean open(int rootId, int[] keys, int dummy) {
		return InterfaceOpener.open(rootId, keys, dummy);
	}
}
