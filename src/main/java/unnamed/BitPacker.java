package unnamed;

/**
 * Statics that callers reach through this name: where a line first passes below the terrain.
 * As an instance it is the packed stream audio engine (Strings.secondary) ArchiveTable.selectHandler
 * makes; it mixes its channels as the software mixer does.
 */
public class BitPacker extends SoundMixer {

	/** The engine for settings whose owner is Strings.secondary. */
	public BitPacker(PlayerSettings settings) {
		super(settings);
	}

	/**
	 * The same as Constants.findLineBlockFraction: the fraction along the line from the first
	 * point to the second at which it first goes under the ground, found to steps levels of
	 * tenths, or -1 when it never does.
	 */
	static float refineTrace(float x1, float y1, float z1, float x2, float y2, float z2, int steps, int dummy) {
		return Constants.findLineBlockFraction(x1, y1, z1, x2, y2, z2, steps);
	}

	/** The same as refineTrace, under the name the mouse picking uses. */
	static float intersectTerrain(float x1, float y1, float z1, float x2, float y2, float z2, int steps, int dummy) {
		return Constants.findLineBlockFraction(x1, y1, z1, x2, y2, z2, steps);
	}

	/**
	 * MathHelper.combine under the name the still wall (SceneLocation) uses: the wall flags of a
	 * wall of this shape type and rotation.
	 */
	static int pack(int type, int rotation, int dummy) {
		return MathHelper.combine(type, rotation, dummy);
	}
}
