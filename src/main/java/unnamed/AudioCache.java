package unnamed;

/**
 * The decoded sounds that the sound manager (Services.videoDriver) keeps between plays.
 */
public class AudioCache {

	/**
	 * Empties the sound manager's two caches of decoded sounds, so later plays load them again.
	 * Before the sound manager exists, or in lite builds where it is never initialized, there is
	 * nothing to empty.
	 */
	static void clearCache(int dummy) {
		if (Services.videoDriver != null && Services.videoDriver.getPrimaryCache((byte) 0) != null) {
			Services.videoDriver.getPrimaryCache((byte) 0).clear(0);
			Services.videoDriver.getSecondaryCache(0).clear(0);
		}
	}
}
