package unnamed;

/** Component.loadGroup under the name the top-level open uses: loads the interface group with these keys. */
public class TopLevel {

	static boolean load(int group, int[] keys, int dummy) {
		return Component.loadGroup(group, keys);
	}
}
