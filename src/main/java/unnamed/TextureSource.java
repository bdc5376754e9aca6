package unnamed;

/**
 * Where textures and sprite images get their pixels (SpriteDecoder: images of one archive, with
 * optional intensity images of a second): the renderers take one, and sky nodes generate their
 * gradients from it (TextureRegistry.device). The style is the texel layout asked for (TextureStyle).
 */
public interface TextureSource {

	/** Whether the image for slot can be had now (asking for its files if not). */
	boolean isTextureReady(int slot, CombatStance style, float brightness, int width, int height, boolean flag, int extra);

	/** The same test as isTextureReady. */
	boolean isReady(int slot, CombatStance style, float brightness, int width, int height, boolean flag);

	/** Drops what was decoded. */
	void reset(int dummy);

	int[] getPixels(int slot, float brightness, int width, int height, boolean flag);

	/** The pixels with near-black made see-through. */
	int[] getOpaquePixels(int slot, float brightness, int width, int height, boolean flag, int extra);

	/** The pixels as decoded. */
	int[] getRawPixels(int slot, float brightness, int width, int height, boolean flag, int extra);

	float[] getColourComponents(int slot, float brightness, int width, int height, boolean flag, int extra);

	float[] getFloatPixels(int slot, float brightness, int width, int height, boolean flag);

	void flush();

	void dispose();

	int[] getSpritePixels(int slot, float brightness, int width, int height, boolean flag);

	int[] getTexturePixels(int slot, float brightness, int width, int height, boolean flag);

	int[] getSolidPixels(int slot, float brightness, int width, int height, boolean flag);

	/** The name SceneNode2 uses for isTextureReady. */
	default boolean canGenerate(int slot, CombatStance style, float brightness, int width, int height, boolean flag, int extra) {
		return this.isTextureReady(slot, style, brightness, width, height, flag, extra);
	}

	/** The pixels of the ALTERNATE style, near-black see-through (getOpaquePixels). */
	default int[] generateAlternate(int slot, float brightness, int width, int height, boolean flag, int extra) {
		return this.getOpaquePixels(slot, brightness, width, height, flag, extra);
	}

	/** The pixels of the DEFAULT style, as decoded (getRawPixels). */
	default int[] generateDefault(int slot, float brightness, int width, int height, boolean flag, int extra) {
		return this.getRawPixels(slot, brightness, width, height, flag, extra);
	}
}
