package unnamed;

/**
 * A source or destination factor for blending. DEFAULT stands for the context's standard alpha
 * blending in that slot: source alpha for the source, one minus source alpha for the
 * destination.
 */
public class BlendFactor {

	/** Factor 1. */
	public static final BlendFactor ONE = new BlendFactor(1, 1);
	/** The source's alpha. */
	public static final BlendFactor SRC_ALPHA = new BlendFactor(770, 770);
	/** Standard alpha blending. */
	public static final BlendFactor DEFAULT = new BlendFactor(770, 771);

	/** GL enum when used as the source factor. */
	public final int sourceValue;
	/** GL enum when used as the destination factor. */
	public final int destinationValue;

	BlendFactor(int sourceValue, int destinationValue) {
		this.sourceValue = sourceValue;
		this.destinationValue = destinationValue;
	}
}
