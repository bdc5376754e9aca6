package unnamed;

/**
 * The materials archive that GameFlow opens.
 */
public class MaterialArchives {
	static ResourceCache2 archive;
}
