package unnamed;

/** The colour conversion the unary script op (OpDispatcher.applyUnaryOp) applies. */
public class ModelDecoder {

	/** The model colour (16-bit HSL) of a 24-bit RGB colour: ErrorEvent.toIndex, the conversion models' colours take. */
	static int convert(int rgb, int dummy) {
		return ErrorEvent.toIndex(rgb, dummy);
	}
}
