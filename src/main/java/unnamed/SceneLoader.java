package unnamed;

/**
 * Starting over with scripted scenes: reset drops the loaded scene file and its decoded parts
 * (ArchiveLoader.reset), as before a new file is loaded and after leaving a scene.
 */
public class SceneLoader {

	/** The same as ArchiveLoader.reset. */
	static void reset(int dummy) {
		ArchiveLoader.reset();
	}
}
