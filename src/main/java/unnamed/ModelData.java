package unnamed;

/**
 * A ground decoration as the scene holds it (TileData.skin): a single-tile object lying on the
 * ground of one level. Its height is how far it raises what stands on the tile: actors are
 * drawn that much higher (heightOffset, surfaceHeight and height are that one value under the
 * names callers use).
 */
public abstract class ModelData extends PathWalker {

	/** The loader of native libraries the renderers share. */
	private static final NativeLoader loader = new NativeLoader();

	/** The loader of native libraries the renderers share. */
	static NativeLoader getLoader(int dummy) {
		return loader;
	}

	/** getLoader under the name the toolkit setting uses. */
	static NativeLoader getInstance(int dummy) {
		return loader;
	}


	/** How far the decoration raises what stands on its tile. */
	public final int heightOffset;
	public final int surfaceHeight;
	public final int height;
	/** The level whose ground the decoration lies on, as an index into the scene's tile levels. */
	final int tileIndex;

	ModelData(LevelContext scene, int x, int y, int z, int level, int plane, int height) {
		super(scene, x, y, z, level, plane, 0);
		this.heightOffset = height;
		this.surfaceHeight = height;
		this.height = height;
		this.tileIndex = level;
	}

	/** Empties the player sync lists (EntitySyncManager.resetEntityArrays), as a reconnect starts over. */
	static void clear(int dummy) {
		EntitySyncManager.resetEntityArrays();
	}
}
