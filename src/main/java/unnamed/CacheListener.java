/*
 * Callbacks for values added to, removed from, evicted from or cleared from a cache.
 */
package unnamed;

public interface CacheListener {
	public abstract void onAdded(Object value);

	public abstract void onRemoved(Object value);

	void onEvicted(Object value, int ignored);

	void onCleared(Object value);
}
