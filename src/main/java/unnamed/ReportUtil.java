package unnamed;

/**
 * Another name for MessageHistory.reportClientError: sends an error report.
 */
public class ReportUtil {

	public static void reportClientError(String message, Throwable thrown, int dummy) {
		MessageHistory.reportClientError(message, thrown, (byte) dummy);
	}
}
