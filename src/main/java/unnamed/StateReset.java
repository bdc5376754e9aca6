package unnamed;

/**
 * What the logout reset (RequestWorker.resetGameState) clears before it rebuilds the stats: the
 * scene loader's state, as the logout and scene-disconnect paths clear it (UiState.reset,
 * SceneLoader.reset in AnimatedSceneEntity.sendLogout and ArchiveLoader.disconnectScene).
 */
final class StateReset {

	private StateReset() {
	}

	/** SceneLoader.reset: loaded scene data dropped and the load stage cleared. */
	static void clear(int dummy) {
		SceneLoader.reset(dummy);
	}
}
