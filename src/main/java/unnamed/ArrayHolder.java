package unnamed;

/**
 * A model override for an npc, or for a component that shows an npc's or a player's model: the
 * models to use (each with its own scale, offset and rotation when given), the colour and
 * texture replacements, and the per-slot values scripts set (one a slot of the type,
 * EntityConfig.slots). Any array may be null (not overridden). key tells overrides apart, so
 * models built with one are not reused for another.
 */
public class ArrayHolder {

	final long key;
	final int[] models;
	final float[] scales;
	final int[][] offsets;
	final int[][] rotations;
	final short[] recolors;
	final short[] retextures;
	/** Whether the component showed an npc (model type 6) when this was made. */
	final boolean npc;
	/** The values scripts set, one a slot of the type. */
	final int[] values;
	/** When a script last changed it; written * 1300111060571089531L, read as stamp * -1773991682502302541L. */
	long stamp;

	/** An npc's override, as the npc update block sends it. */
	ArrayHolder(long key, int[] models, float[] scales, int[][] offsets, int[][] rotations, short[] recolors, short[] retextures) {
		this.key = key;
		this.models = models;
		this.scales = scales;
		this.offsets = offsets;
		this.rotations = rotations;
		this.recolors = recolors;
		this.retextures = retextures;
		this.npc = true;
		this.values = new int[0];
	}

	/**
	 * A component's override of the type's look: it starts as the type's models and
	 * replacements, and each slot value starts as the type's slot.
	 */
	ArrayHolder(EntityConfig type, boolean npc) {
		this.key = -1L;
		this.models = type.models;
		this.scales = null;
		this.offsets = null;
		this.rotations = null;
		this.recolors = type.recolors;
		this.retextures = type.retextures;
		this.npc = npc;
		int count = type.slots == null ? 0 : type.slots.length;
		this.values = new int[count];
		for (int i = 0; i < count; i++) {
			this.values[i] = type.slots[i];
		}
	}
}
