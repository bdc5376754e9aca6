package unnamed;

/** Whether a scene's archive has been read and everything it names is loaded (ArchiveLoader). */
public class ArchiveStatus {

	/** ArchiveLoader.loadArchive under the name the game loop uses: call until true. */
	static boolean isLoaded(int id, int dummy) {
		return ArchiveLoader.loadArchive(id);
	}
}
