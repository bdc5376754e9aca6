package unnamed;

/**
 * Reads a world map area's static elements, under the name the map view uses.
 */
final class StaticElementsLoader {

	private StaticElementsLoader() {
	}

	/** The same as ArchiveTable.load. */
	static ArchiveTable load(ResourceCache2 archive, String name, boolean includeFlagged, int dummy) {
		return ArchiveTable.load(archive, name, includeFlagged);
	}
}
