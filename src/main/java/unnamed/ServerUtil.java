package unnamed;

/**
 * Shared sprites of the frame drawn around labels and loading bars.
 */
public class ServerUtil {
	/** The edge sprite, tiled along the frame's sides; null until OpDispatcher loads it. */
	static StreamReader edgeSprite;

	/**
	 * The low detail preset (ResourceLoader.initSettings, the only preset taking a boolean and a
	 * byte dummy), under the name the preset script op uses; the op passes value == 1.
	 */
	static void applyToggle(boolean enabled, int dummy) {
		ResourceLoader.initSettings(enabled, (byte) dummy);
	}
}
