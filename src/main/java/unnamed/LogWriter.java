package unnamed;

import java.io.IOException;

/** Writes a script's text to the console's log file (LogFile.stream), when one is open. */
public class LogWriter {

	/** Appends text and a line end; a write that fails is ignored, as the console's own lines are. */
	static void writeLine(String text, int dummy) {
		if (LogFile.stream == null)
			return;
		try {
			LogFile.stream.write(GameWindow.encodeCp1252(text + "\n", 1919959709));
		} catch (IOException e) {
		}
	}
}
