package unnamed;

/**
 * One header of the SceneDatabase entry table: a name and a size, read as size * 105911585.
 */
public class EntryHeader {
	public String name;
	public int size;

	/** Another name for Component.unloadGroup: releases an interface group that is not fully loaded. */
	static void remove(int group, int dummy) {
		Component.unloadGroup(group);
	}
}
