package unnamed;

/**
 * Another name for DebugConsole.processArgs: pasted console lines. Several lines run one after
 * another as commands (a "pause" line waits); a single line is added to the input.
 */
public class PasteHandler {

	static void paste(String[] lines, int dummy) {
		DebugConsole.processArgs(lines);
	}
}
