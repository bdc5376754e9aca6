package unnamed;

/**
 * The second of the two checks that keep game state 9 from falling back to 5 (SessionManager,
 * as Spell.checkActive makes them): Cache3.isLoaded.
 */
final class ResourceCheck {

	private ResourceCheck() {
	}

	/** Cache3.isLoaded: whether the map element definitions' archive is open and complete. */
	static boolean isComplete(int dummy) {
		return Cache3.isLoaded(dummy);
	}
}
