package unnamed;

/**
 * The minimap lock the server sets and clears (its lock and unlock packets).
 */
public class Engine {
	/** Whether the server has locked the minimap. */
	static boolean minimapLocked;

	static void setMinimapLocked(boolean locked, int dummy) {
		minimapLocked = locked;
	}
}
