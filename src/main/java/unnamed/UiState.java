package unnamed;

/**
 * State of the user interface tied to a scene session.
 */
final class UiState {

	private UiState() {
	}

	/**
	 * Clears the scene loader's state on logout, as the disconnect paths of ArchiveLoader do with
	 * SceneLoader.reset before they send their packet.
	 */
	static void reset(int dummy) {
		SceneLoader.reset(dummy);
	}
}
