package unnamed;

/** Interface texts of the debug console and of dialogues, in each language. */
public class Localization {

	/** Shown in the debug console when a command fails. */
	static final FontSet errorStrings = FontSet.messages;
	/** Shown when the debug console opens. */
	static final FontSet infoStrings = new FontSet("Type 'help' for a list of commands.");
	/** The option that moves a dialogue on when it sets no text of its own. */
	static final FontSet strings = new FontSet("Continue");
}
