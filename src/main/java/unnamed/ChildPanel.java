package unnamed;

/**
 * The client loop's step for the debug console panel.
 */
public class ChildPanel {

	/**
	 * The back quote key (InputHandler3.CODE_28) opens the console (DebugConsole.resetConsoleIfReady)
	 * and closes it (clearInitialized). While it is open (DebugConsole.initialized) it takes this
	 * tick's typed keys and its queued commands (Mode.processKeyboardInput); closed, the keys are
	 * left for the game.
	 */
	static void update(int dummy) {
		for (int i = 0; i < client.keyEventCount * -1364073721; i++) {
			if (client.keyEvents[i].readIntAlt(0) == InputHandler3.CODE_28) {
				if (DebugConsole.initialized) {
					DebugConsole.clearInitialized();
				} else {
					DebugConsole.resetConsoleIfReady();
				}
			}
		}
		if (DebugConsole.initialized) {
			Mode.processKeyboardInput((short) dummy);
		}
	}
}
