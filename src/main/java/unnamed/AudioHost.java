package unnamed;

/**
 * Stops the sounds that belong to the scene when it is rebuilt or the session is reset.
 */
public class AudioHost {

	/**
	 * Stops and releases every scene sound, those that follow npcs or players included.
	 */
	static void stopAll(int dummy) {
		Projectile.clearAllLocal(true);
	}

	/**
	 * Same as stopAll; run first when the game state is reset.
	 */
	static void reset(int dummy) {
		stopAll(dummy);
	}
}
