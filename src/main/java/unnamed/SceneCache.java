package unnamed;

/**
 * The models built for the world map's view, kept by key in a cache whose size the map sets as it
 * opens and closes (models.setLimit), and dropped with the other toolkit-bound caches when the
 * toolkit is torn down (clear).
 */
public class SceneCache {

	/** The world map's models. */
	public static final SceneCache models = new SceneCache();

	/** The built models by key; replaced by setLimit. */
	HashCache entries = new HashCache(64);

	/** Starts over with an empty cache that keeps up to limit models. */
	public synchronized void setLimit(int limit, int dummy) {
		this.entries = new HashCache(Math.max(1, limit));
	}

	/** The same as setLimit, under the name LoadPhase uses (CalendarHolder.spriteCache). */
	public void setSize(int limit, int dummy) {
		this.setLimit(limit, dummy);
	}

	/** Drops every model of the world map's view. */
	static void clear(int dummy) {
		synchronized (models) {
			models.entries.clear(0);
		}
	}
}
