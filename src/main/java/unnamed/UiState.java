package unnamed;

/**
 * State of the user interface tied to a scene session.
 */
final class UiState {

	private UiState() {
	}

	/** The login screen's view of the game server, refreshed when the server names a new one. */
	static final UiState loginScreen = new UiState();

	/**
	 * Works the game server's ports out again from its number (Location.updateCameraShake, which
	 * sets ItemListManager.tooltip's two ports for the runtime mode), after SET_GAME_SERVER set them.
	 */
	void refresh(int dummy) {
		Location.updateCameraShake((byte) dummy);
	}

	/**
	 * Clears the scene loader's state on logout, as the disconnect paths of ArchiveLoader do with
	 * SceneLoader.reset before they send their packet.
	 */
	static void reset(int dummy) {
		SceneLoader.reset(dummy);
	}
}
