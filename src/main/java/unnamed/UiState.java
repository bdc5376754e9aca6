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

	/**
	 * The camera move packet (local tile x and y, height times 4, speed, acceleration in the
	 * order the packet passes them): CameraMotion.moveTo.
	 */
	static void setItem(int x, int y, int height, int speed, int acceleration, int dummy) {
		CameraMotion.moveTo(x, y, height, speed, acceleration);
	}

	/** The login target the server-address packet refreshes after it names a new game server. */
	static final LoginTarget loginScreen = new LoginTarget();
}
