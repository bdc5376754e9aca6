package unnamed;

/**
 * Whether an interface group is loaded, under the name the zone layout (SessionManager) uses.
 */
final class ComponentCheck {

	private ComponentCheck() {
	}

	/** Component.ensureGroup: whether the group is loaded, loading it with keys (or none) if not. */
	static boolean isLoaded(int group, int[] keys, int dummy) {
		return Component.ensureGroup(group, keys);
	}
}
