package unnamed;

/**
 * The name the server's game-message packets give the chat add without a channel or quick chat
 * id: ChatLog.addMessage.
 */
public class RenderSettingsHolder {

	static void addChatMessage(int type, int id, String name, String displayName, String title, String text, int dummy) {
		ChatLog.addMessage(type, id, name, displayName, title, text, dummy);
	}
}
