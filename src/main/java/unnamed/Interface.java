package unnamed;

/**
 * The custom look a server spawn gives one loc: its own model ids, recolours and retextures, with
 * a key unique to the spawn. An animated loc keeps it in its EntityMover as the callback passed to
 * every model build.
 */
public class Interface {

	/** Unique per spawn (LocationSpawn.hashKey at the time the spawn was read). */
	public final long key;

	/** Models to use instead of the loc type's, or null to keep them. */
	public final int[] modelIds;

	/** Colours to put in place of the loc type's recolour targets, or null. */
	public final short[] recolors;

	/** Textures to put in place of the loc type's retexture targets, or null. */
	public final short[] retextures;

	public Interface(long key, int[] modelIds, short[] recolors, short[] retextures) {
		this.key = key;
		this.modelIds = modelIds;
		this.recolors = recolors;
		this.retextures = retextures;
	}

	/** Clears the client's per-login state before the game login reply is read (as ModelPart.resetClientState). */
	static void reset(int dummy) {
		ModelPart.resetClientState((byte) dummy);
	}
}
