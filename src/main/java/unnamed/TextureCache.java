package unnamed;

/** The sprites made with the graphics context, as the session reset empties them. */
public class TextureCache {

	/**
	 * Drops the sprites UpdateTask.loadSprite decoded (InputHandler3.cache) and the fetched web
	 * images (client.imageCache); both are made again on their next use.
	 */
	static void clearCache(int dummy) {
		InputHandler3.cache.clear(0);
		client.imageCache.clear(0);
	}
}
