package unnamed;

/**
 * Holds a view scale that ArchiveLoader.prepare saves and ArchiveLoader.reset puts back.
 */
public class ViewCache {
	static int savedViewScaleB;
}
