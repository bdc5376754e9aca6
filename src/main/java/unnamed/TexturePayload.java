package unnamed;

/**
 * Sampling state handed to a cube-map texture: the same filters and wrap mode as TextureState,
 * applied to all three coordinates of the cube.
 */
public class TexturePayload extends TextureState {

	TexturePayload(int minFilter, int magFilter, int wrap) {
		super(minFilter, magFilter, wrap);
	}
}
