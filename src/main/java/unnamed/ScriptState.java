package unnamed;

/**
 * A quick chat message the client builds up to send (instruction 523 makes it, 75 and 976 send
 * it): the phrase id, kept encoded as QuickChatMessage.id is (read it as id * -1702908719), and
 * the values of the phrase's dynamic parts.
 */
public class ScriptState {

	int id;
	int[] locals;
	/** The phrase (SequenceState.phrases); writer and schema are the names the send ops read it by. */
	QuickChatPhrase script;
	QuickChatPhrase writer;
	QuickChatPhrase schema;
	/** The same phrase, under the name the message decoder (RegionRecord.readRecord) sets it by. */
	QuickChatPhrase ref;
}
