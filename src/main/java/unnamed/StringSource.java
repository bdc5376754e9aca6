package unnamed;

/** The account request's status text, under the name the script op reads it by. */
public class StringSource {

	/** The text the last reply set (SessionManager.getStatusText), null when there is none. */
	static String getCurrent(int dummy) {
		return SessionManager.getStatusText();
	}
}
