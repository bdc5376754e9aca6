package unnamed;

/**
 * Archives opened while the game starts.
 */
public class NullDescriptor {

	/** The map archive, opened by GameFlow and handed to the map stores. */
	static ResourceCache2 mapArchive;
}
