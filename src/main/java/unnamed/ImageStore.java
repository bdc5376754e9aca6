package unnamed;

/**
 * A TextureSource under the names the layered-texture loaders (TextureLoader, ModelLoader) use on
 * RenderContext.images.
 */
public interface ImageStore extends TextureSource {

	/** isTextureReady. */
	default boolean isReady(int slot, CombatStance style, float brightness, int width, int height, boolean flag, int extra) {
		return this.isTextureReady(slot, style, brightness, width, height, flag, extra);
	}

	/** The pixels as decoded (getRawPixels, generateDefault). */
	default int[] getPixels(int slot, float brightness, int width, int height, boolean flag, int extra) {
		return this.getRawPixels(slot, brightness, width, height, flag, extra);
	}
}
