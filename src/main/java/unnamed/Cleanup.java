package unnamed;

/**
 * What the script logout op clears after saving: the loading state and caches of the session
 * (FadeEffect.clearGameState) and the scene's camera loader (ScriptRunner2.clearPending), as
 * MapUpdater.logout does while it keeps the connections.
 */
final class Cleanup {

	private Cleanup() {
	}

	static void run(int dummy) {
		FadeEffect.clearGameState((byte) dummy);
		ScriptRunner2.clearPending(dummy);
	}
}
