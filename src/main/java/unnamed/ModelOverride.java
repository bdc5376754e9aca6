package unnamed;

/**
 * How an npc's look differs from its type's (the npc update block sends it): the models to use
 * (each with its own scale, offset and rotation when given) and the colour and texture
 * replacements. Any array may be null (not overridden). key tells overrides apart, so models
 * built with one are not reused for another. ArrayHolder is the form components keep.
 */
public class ModelOverride {

	final long key;
	final int[] models;
	final float[] scales;
	final int[][] offsets;
	final int[][] rotations;
	final short[] recolors;
	final short[] retextures;

	ModelOverride(long key, int[] models, float[] scales, int[][] offsets, int[][] rotations, short[] recolors, short[] retextures) {
		this.key = key;
		this.models = models;
		this.scales = scales;
		this.offsets = offsets;
		this.rotations = rotations;
		this.recolors = recolors;
		this.retextures = retextures;
	}
}
