package unnamed;

/**
 * The strings archive that GameFlow opens.
 */
public class StringArchives {
	static ResourceCache2 archive;
}
