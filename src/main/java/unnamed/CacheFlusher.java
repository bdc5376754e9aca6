package unnamed;

/**
 * The console's flush command: drops the softly held entries of the interface caches (sprites,
 * models, shapes, scene nodes), leaving the hard ones, so their memory can be reclaimed.
 */
final class CacheFlusher {

	private CacheFlusher() {
	}

	/** Trims every interface cache that exists (HashCache.trim drops its soft entries). */
	static void flush(int dummy) {
		HashCache[] caches = { Component.cacheLarge, Component.cacheMedium, Component.cacheTiny, Component.cacheSmall };
		for (HashCache cache : caches) {
			if (cache != null) {
				synchronized (cache) {
					cache.trim(dummy);
				}
			}
		}
	}
}
