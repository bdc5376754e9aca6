package unnamed;

/**
 * The debug console's name for emptying the shared caches, which the game state change does on
 * entering state 5 (the world data is to be fetched again).
 */
final class Console {

	private Console() {
	}

	/** Every shared cache and queue emptied (Caches.clearAll). */
	static void refresh(int dummy) {
		Caches.clearAll(dummy);
	}
}
