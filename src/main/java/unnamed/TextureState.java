package unnamed;

/**
 * How a GL texture is sampled: its minifying and magnifying filters and the wrap mode of its
 * coordinates, as GL enums.
 */
public class TextureState {

	/** Nearest texel, coordinates repeat. */
	static final TextureState NEAREST_REPEAT = new TextureState(9728, 9728, 10497);
	/** Linear filtering, coordinates repeat. */
	static final TextureState LINEAR_REPEAT = new TextureState(9729, 9729, 10497);
	/** Linear filtering, coordinates clamped to the edge. */
	static final TextureState LINEAR_CLAMP = new TextureState(9729, 9729, 33071);

	final int minFilter;
	final int magFilter;
	final int wrap;

	TextureState(int minFilter, int magFilter, int wrap) {
		this.minFilter = minFilter;
		this.magFilter = magFilter;
		this.wrap = wrap;
	}
}
