package unnamed;

/**
 * The debug console's commands and the interface draw events. A command is its first word looked
 * up in COMMANDS, whose index is the command number DebugConsole.dispatchDebugCommand runs; the
 * names are this client's own. A word not in the table prints the console's failure text.
 */
public class EventFactory {

	/** Command names by number; null where no command has that number. */
	static final String[] COMMANDS = { null, "error", "sync", "audioreset", "flush", "windowreset",
			"debugoff", "varsource2", "debugon", "region", "varsource0", "fps", null, "clearkeys",
			"check", "resetsession", "tile", "clearcache", null, null, "varsource1", "resyncanims",
			"resetinput", "presskey", "tileheight", "windowmove", "overlay", "coords", "mem", "oom" };

	/** The number of the command named by text's first word, or -1 for none. */
	static int commandNumber(String text) {
		String word = text.trim();
		int space = word.indexOf(' ');
		if (space >= 0)
			word = word.substring(0, space);
		if (word.startsWith("::"))
			word = word.substring(2);
		word = word.toLowerCase();
		for (int index = 0; index < COMMANDS.length; index++) {
			if (word.equals(COMMANDS[index]))
				return index;
		}
		return -1;
	}

	/**
	 * Runs a console command. fromScript and keepText are the caller's settings (keepText leaves
	 * the text in the input line); neither changes what the command does.
	 */
	static void runCommand(String text, boolean fromScript, boolean keepText, int dummy) {
		int number = commandNumber(text);
		if (number < 0) {
			DebugConsole.appendConsoleText(FontSet.messages.get(Constants2.collator, 0));
			return;
		}
		DebugConsole.dispatchDebugCommand(number);
	}

	/** runCommand under the console's name for it. */
	static void submit(String text, boolean fromScript, boolean keepText, int dummy) {
		runCommand(text, fromScript, keepText, dummy);
	}

	/** runCommand under the script op's name for it. */
	static void request(String text, boolean fromScript, boolean keepText, int dummy) {
		runCommand(text, fromScript, keepText, dummy);
	}

	/** A draw event, from the pool when it has one. */
	static DrawEvent create(int dummy) {
		DrawEvent event = DrawEvent.pool.take();
		return event != null ? event : new DrawEvent();
	}
}
