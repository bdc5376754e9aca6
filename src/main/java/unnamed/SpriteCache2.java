package unnamed;

import java.io.File;

/**
 * The folder the cache and the preference files live in (client.openCache sets it), and the time
 * the last frame took.
 */
public class SpriteCache2 {

	/** The cache folder: the client.cache setting, else a folder under the user's home. */
	static File directory;
	/** How long the last tick and frame took (ms); read as frameTime * 953915419. */
	static int frameTime;
}
