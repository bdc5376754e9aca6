package unnamed;

/**
 * The machine the client runs on, as the native-library loader needs it: the operating system and
 * processor family whose library builds are loaded.
 */
public class GameHost {

	/** The lower-case OS name and processor architecture; null until prepare runs. */
	static String osName;
	static String osArch;

	/** Reads the host's OS and architecture once, before a native library is loaded. */
	static void prepare() {
		if (osName == null) {
			osName = System.getProperty("os.name", "").toLowerCase();
			osArch = System.getProperty("os.arch", "").toLowerCase();
		}
	}
}
