package unnamed;

/** The models EventDispatcher3 built, as the session reset empties them. */
public class MapCache {

	/** Drops the built models (ModelCache2.cache, under its lock); they are built again when next asked for. */
	static void clearCache(int dummy) {
		synchronized (ModelCache2.cache) {
			ModelCache2.cache.clear(0);
		}
	}
}
