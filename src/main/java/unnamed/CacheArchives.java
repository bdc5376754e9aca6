package unnamed;

/**
 * Two archives that GameFlow opens: the animation frames and the binary files.
 */
public class CacheArchives {
	static ResourceCache2 frameArchive;
	static ResourceCache2 binaryArchive;
}
