package unnamed;

/** Where the chat packets find the quick-chat phrases. */
public class SequenceState {

	/** The quick-chat phrases by id. */
	public static final QuickChatPhrases phrases = new QuickChatPhrases();
}
