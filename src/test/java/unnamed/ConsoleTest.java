package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The debug console as the game loop runs it (ChildPanel.update): keys in, command run, result in its lines. */
class ConsoleTest {

	/** Back quote opens the console; the frame rate command typed and entered prints the rate. */
	@Test
	void typedCommandPrintsItsResultIntoTheLines() {
		client.gameState = 6 * -479771313;
		client.frameRate = 42 * -1251699451;
		DebugConsole.consoleLines = new String[500];
		java.util.Arrays.fill(DebugConsole.consoleLines, "");
		String command = EventFactory.COMMANDS[11];
		client.keyEvents = new KeyInput[command.length() + 2];
		client.keyEvents[0] = new KeyInput(InputHandler3.CODE_28, '`', 0);
		for (int i = 0; i < command.length(); i++) {
			client.keyEvents[i + 1] = new KeyInput(-1, command.charAt(i), 0);
		}
		client.keyEvents[command.length() + 1] = new KeyInput(InputHandler3.CODE_84, '\n', 0);
		client.keyEventCount = client.keyEvents.length * 704125623;
		ChildPanel.update(0);
		assertTrue(DebugConsole.initialized);
		assertTrue(DebugConsole.consoleLines[1].endsWith(": --> " + command));
		assertTrue(DebugConsole.consoleLines[0].endsWith(": 42"));
	}
}
