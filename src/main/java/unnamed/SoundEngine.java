package unnamed;

/**
 * Holds what sequence playback shares: the source that sequences are looked up in, and the script
 * source that is active.
 */
public class SoundEngine {

	public static SoundBackend backend;
	public static DefinitionCache2 activeSource;
}
