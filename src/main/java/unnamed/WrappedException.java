package unnamed;

/**
 * The exception ErrorWrapper.wrapException returns: the original failure plus the method tags
 * it passed through, joined with spaces.
 */
public class WrappedException extends RuntimeException {
	/** Sent with error reports in place of number when set (the player's name after login). */
	public static String text;
	public static long number;
	public Throwable original;
	public String message;

	WrappedException(Throwable original, String message) {
		this.original = original;
		this.message = message;
	}
}
