package unnamed;

/**
 * Another name for ErrorWrapper; invoke is its wrapException.
 */
public class WrapperUtil extends ErrorWrapper {
	public static WrappedException invoke(Throwable ex, String message) {
		return wrapException(ex, message);
	}
}
