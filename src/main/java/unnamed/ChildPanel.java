package unnamed;

/**
 * The client loop's step for the debug console panel.
 */
public class ChildPanel {

	/**
	 * While the console is open (DebugConsole.initialized) it takes this tick's typed keys and its
	 * queued commands (Mode.processKeyboardInput); closed, the keys are left for the game.
	 */
	static void update(int dummy) {
		if (DebugConsole.initialized) {
			Mode.processKeyboardInput((short) dummy);
		}
	}
}
