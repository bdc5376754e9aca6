package unnamed;

/**
 * Another name for ErrorWrapper, whose wrap and wrapException methods it shares.
 */
public class ErrorReporter extends ErrorWrapper {

	/** Sends an error report (MessageHistory.reportClientError). */
	public static void report(String message, Throwable thrown, int dummy) {
		MessageHistory.reportClientError(message, thrown, (byte) dummy);
	}

	/** Queues an error report packet for the server (EventDispatcher3.postError). */
	public static void report(BinaryFlag status, String message, int reported, Throwable thrown, int dummy) {
		EventDispatcher3.postError(status, message, reported, thrown);
	}

	/** Sends an error report of message alone, with no exception. */
	public static void report(String message, int dummy) {
		report(message, null, dummy);
	}
}
