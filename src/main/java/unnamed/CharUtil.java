package unnamed;

/**
 * Another name for OutgoingQueue.isAlphanumeric.
 */
public class CharUtil {

	public static boolean isAlphanumeric(char c, int dummy) {
		return OutgoingQueue.isAlphanumeric(c, (byte) dummy);
	}
}
