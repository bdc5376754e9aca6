package unnamed;

/**
 * The extra data archive that GameFlow opens.
 */
public class ExtraArchives {
	static ResourceCache2 store;
}
