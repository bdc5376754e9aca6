package unnamed;

/** Saving the player's preferences before the session ends, under the name the logout op uses. */
final class Saver {

	private Saver() {
	}

	/**
	 * Writes the preferences file (PreferenceStore.save). now asks for the write at once, which
	 * is the only way it is done.
	 */
	static void save(boolean now, int dummy) {
		PreferenceStore.save(dummy);
	}
}
