package unnamed;

/**
 * Another name for TransformMode.sendRequest: saves the preferences after a script changed one.
 */
public class ClientUtil {

	public static void sendRequest(int dummy) {
		TransformMode.sendRequest(dummy);
	}
}
