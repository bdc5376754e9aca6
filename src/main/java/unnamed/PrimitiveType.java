package unnamed;

/**
 * How the toolkit joins vertices into triangles when drawing. The constants are compared by
 * identity.
 */
public class PrimitiveType {

	/** Every three vertices make one triangle. */
	public static final PrimitiveType TRIANGLES = new PrimitiveType();

	/** Each vertex after the first two makes a triangle with the two before it. */
	public static final PrimitiveType TRIANGLE_STRIP = new PrimitiveType();

	PrimitiveType() {
	}
}
