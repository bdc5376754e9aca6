package unnamed;

/**
 * Another name for TickRunnable.getText: the compressed text of a chat message in a packet.
 */
public class SettingHolderP {

	public static String readText(Buffer buffer, int dummy) {
		return TickRunnable.getText(buffer, dummy);
	}
}
