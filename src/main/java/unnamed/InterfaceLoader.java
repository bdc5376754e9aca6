package unnamed;

/** Component.loadGroup under the name the interface update uses: loads the interface group with these keys. */
public class InterfaceLoader {

	static boolean load(int group, int[] keys, int dummy) {
		return Component.loadGroup(group, keys);
	}
}
