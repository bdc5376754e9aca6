package unnamed;

/**
 * Archives opened while the game starts.
 */
public class NullDescriptor {

	/** The map archive, opened by GameFlow and handed to the map stores. */
	static ResourceCache2 mapArchive;

	/** The id the login reply's optional value is kept under (read sessionId * -1317426994414861647L); nothing in the client sets it, so it reads 0. */
	static long sessionId;
}
