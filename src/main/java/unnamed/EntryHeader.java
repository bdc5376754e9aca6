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

	/**
	 * FlagMode.processBatch's step on a scene object: value becomes its picking priority, and
	 * while not pickable (neither flag set) its pick areas are cleared so the pointer finds it no more.
	 */
	static void process(RenderBatch batch, int value, boolean keepAreas, boolean pickable, int dummy) {
		batch.priority = value * 1675363713;
		if (!keepAreas && !pickable) {
			batch.setPickAreas(new ProjectedBox[0]);
		}
	}
}
