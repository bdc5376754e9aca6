package unnamed;

/** DebugCommands.teleport under the name the menu-action code calls. */
public class Pathfinder {

	static void walkTo(int storedIndex, int x, int y, int dummy) {
		DebugCommands.teleport(storedIndex, x, y, dummy);
	}
}
