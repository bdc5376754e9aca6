package unnamed;

/** Statics reached under this name: the interface group loading of Component. */
public class StatTable {
	/** The same as Component.decodeGroup: group's components, decoded into existing when given. */
	static ComponentSpec load(int group, int[] keys, ComponentSpec existing, boolean copied, int dummy) {
		return Component.decodeGroup(group, keys, existing, copied);
	}
}
