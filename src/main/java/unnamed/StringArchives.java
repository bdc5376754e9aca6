package unnamed;

/**
 * The strings archive that GameFlow opens.
 */
public class StringArchives {
	static ResourceCache2 archive;

	/** The config table GameFlow opens over the config archive. */
	static StringUtil2 stringTable;
}
