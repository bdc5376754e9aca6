package unnamed;

/**
 * Thrown by FieldAccessor.write when a value does not fit the varbit it is written to (the
 * RangeException of setRefField, under the name its callers catch).
 */
public class FrameException extends Exception {
	public FrameException(RangeException cause) {
		super(cause.getMessage(), cause);
	}
}
