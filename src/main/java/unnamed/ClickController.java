package unnamed;

/**
 * Other names for two ScriptCommands helpers.
 */
public class ClickController {

	static void sendUpdate(int index, int value, int dummy) {
		ScriptCommands.sendUpdate(index, value, dummy);
	}

	/** The Windows-1252 byte for a character. */
	static byte encodeCp1252Char(char c, int dummy) {
		return ScriptCommands.encodeCp1252Char(c, dummy);
	}
}
