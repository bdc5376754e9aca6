package unnamed;

import java.util.Arrays;

/**
 * An NPC's own head icons, drawn instead of its definition's (EntityRenderer): per slot the
 * sprite archive and the sprite in it, -1 for none. The update mask sends all eight slots at once
 * (ResourceCache2), the recolor packet changes one slot of a copy of the definition's icons
 * (ClientOpRunner), through ids and values, which are the same arrays as iconArchives and
 * iconSprites.
 */
public class SlotOverrides {

	/** The number of slots the update mask carries. */
	static final int SLOTS = 8;

	public final int[] iconArchives;
	public final short[] iconSprites;
	/** iconArchives under the name the recolor packet uses. */
	public final int[] ids;
	/** iconSprites under the name the recolor packet uses. */
	public final short[] values;

	SlotOverrides(int[] ids, short[] values) {
		this.ids = this.iconArchives = ids;
		this.values = this.iconSprites = values;
	}

	/** Starts from the definition's icons, with at least SLOTS slots; slots it lacks are -1. */
	SlotOverrides(EntityConfig definition) {
		int[] archives = definition == null ? null : definition.iconArchives;
		short[] sprites = definition == null ? null : definition.iconSprites;
		int length = SLOTS;
		if (archives != null)
			length = Math.max(length, archives.length);
		if (sprites != null)
			length = Math.max(length, sprites.length);
		int[] newIds = new int[length];
		short[] newValues = new short[length];
		Arrays.fill(newIds, -1);
		Arrays.fill(newValues, (short) -1);
		if (archives != null)
			System.arraycopy(archives, 0, newIds, 0, archives.length);
		if (sprites != null)
			System.arraycopy(sprites, 0, newValues, 0, sprites.length);
		this.ids = this.iconArchives = newIds;
		this.values = this.iconSprites = newValues;
	}
}
