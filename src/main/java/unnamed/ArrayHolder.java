package unnamed;

/**
 * A ModelOverride as an npc update block or a component keeps it. A component showing an npc's or
 * a player's model starts from the type's look and adds the per-slot values scripts set (one a
 * slot of the type, EntityConfig.slots).
 */
public class ArrayHolder extends ModelOverride {

	/** Whether the component showed an npc (model type 6) when this was made. */
	final boolean npc;
	/** The values scripts set, one a slot of the type. */
	final int[] values;
	/** When a script last changed it; written * 1300111060571089531L, read as stamp * -1773991682502302541L. */
	long stamp;

	/** An npc's override, as the npc update block sends it. */
	ArrayHolder(long key, int[] models, float[] scales, int[][] offsets, int[][] rotations, short[] recolors, short[] retextures) {
		super(key, models, scales, offsets, rotations, recolors, retextures);
		this.npc = true;
		this.values = new int[0];
	}

	/**
	 * A component's override of the type's look: it starts as the type's models and
	 * replacements, and each slot value starts as the type's slot.
	 */
	ArrayHolder(EntityConfig type, boolean npc) {
		super(-1L, type.models, null, null, null, type.recolors, type.retextures);
		this.npc = npc;
		int count = type.slots == null ? 0 : type.slots.length;
		this.values = new int[count];
		for (int i = 0; i < count; i++) {
			this.values[i] = type.slots[i];
		}
	}
}
