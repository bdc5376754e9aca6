package unnamed;

import java.io.File;
import java.util.Hashtable;

/**
 * The directory the cache files live in, set by CameraMode.setCacheFile, and the files under it
 * that CacheFileProvider.openCacheFile has already checked, by their local path.
 */
public class CacheDirectory {
	static File baseDir;
	/** Set once baseDir is known to exist. */
	static boolean available = false;
	static Hashtable openFiles = new Hashtable(16);
}
