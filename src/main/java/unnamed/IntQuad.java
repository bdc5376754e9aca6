package unnamed;

/**
 * One display mode. The fields are read as width * -813615807, height * -338964855,
 * bits * 530633241 and refreshRate * -1987578621.
 */
public class IntQuad {
	public int width;
	public int height;
	/** Bits per pixel. */
	public int bits;
	public int refreshRate;
}
