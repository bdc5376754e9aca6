package unnamed;

/**
 * The store of the DEFAULT variable kind (Services.uiStateHolder), which ExpiringIntCache sizes
 * its per-variable arrays from.
 */
public class DefaultCacheStore extends CacheStore {

	public DefaultCacheStore(Bits game, EventTag kind, ConfigSource config, ResourceCache2 archive) {
		super(game, kind, config, archive);
	}

	/** How many variables of this kind there are (readCount). */
	public int size(int dummy) {
		return this.readCount(dummy);
	}

	/** The definition of variable index (getSprite). */
	public Object get(int index, int dummy) {
		return this.getSprite(index, dummy);
	}

	/** Forgets every decoded definition (reset). */
	public void clearCached(int dummy) {
		this.reset(dummy);
	}
}
