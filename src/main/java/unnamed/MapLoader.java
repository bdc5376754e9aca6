package unnamed;

/**
 * Loads the scene archive the region packet names (ArchiveLoader.loadArchive: fetches and decodes
 * it, and reports whether it is there; the game loop checks it again through ArchiveStatus).
 */
public class MapLoader {
	static final MapLoader instance = new MapLoader();

	boolean load(int id, int dummy) {
		return ArchiveLoader.loadArchive(id);
	}
}
