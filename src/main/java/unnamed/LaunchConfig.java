package unnamed;

/**
 * Archives opened while the game starts.
 */
public class LaunchConfig {

	/** The particle archive, opened by GameFlow and read by the particle definitions. */
	static ResourceCache2 particleArchive;
}
