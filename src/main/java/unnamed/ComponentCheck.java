package unnamed;

/** Component.loadGroup under the name the interface layout uses: whether group is loaded (loading it if it can). */
public class ComponentCheck {

	static boolean isLoaded(int group, int[] keys, int dummy) {
		return Component.loadGroup(group, keys);
	}
}
