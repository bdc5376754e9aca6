package unnamed;

/**
 * The minimap lock the server sets and clears (LOCK_MINIMAP, UNLOCK_MINIMAP): while locked the
 * minimap is not to be clicked on or turned.
 */
public class Engine {

	/** Whether the server locked the minimap. */
	public static boolean minimapLocked;

	static void setMinimapLocked(boolean locked, int dummy) {
		minimapLocked = locked;
	}
}
