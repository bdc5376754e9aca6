package unnamed;

/**
 * The quick-chat part of a chat message (SpawnState.read): the phrase id, kept encoded (read as
 * id * -1702908719), and the phrase, whose decode reads the message's values.
 */
public class QuickChatMessage {

	public int id;
	public QuickChatPhrase phrase;

	QuickChatMessage(int id, QuickChatPhrase phrase) {
		this.id = id * -2061751247;
		this.phrase = phrase;
	}
}
