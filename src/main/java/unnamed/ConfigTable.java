package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The slots of an animated model that currently have a model, as its root (ConfigHolder) hands
 * them to the graphics context: AnimationModel clears the list and adds the slots again before
 * each hand-over.
 */
public class ConfigTable {
	final List<AnimationSlot> slots = new ArrayList<AnimationSlot>();

	/**
	 * The cache of each opened archive by archive id (the same array as
	 * DefaultMaterial.archiveCaches, set when the first archive is opened); null for one not
	 * opened.
	 */
	static ArchiveCache[] archiveLoaders;

	ConfigTable() {
	}

	void clear(int dummy) {
		this.slots.clear();
	}

	void add(AnimationSlot slot, int dummy) {
		this.slots.add(slot);
	}
}
