package unnamed;

/**
 * A store that keeps its decoded entries in a cache the world map resizes: FlagSet sets the
 * capacity as it opens and closes the map, and ModeKind clears it. DrawCommand.sharedCache, the
 * world map's text and label store, is one. Subclasses keep their entries in entries, taking its
 * lock.
 */
public class ObjectCache {

	/** The decoded entries; replaced by setCapacity. */
	protected HashCache entries = new HashCache(64);

	/** Starts over with an empty cache that keeps up to capacity entries. */
	public void setCapacity(int capacity, int dummy) {
		HashCache fresh = new HashCache(Math.max(1, capacity));
		synchronized (this) {
			this.entries = fresh;
		}
	}

	/** Forgets every decoded entry. */
	public void clear(int dummy) {
		HashCache current;
		synchronized (this) {
			current = this.entries;
		}
		synchronized (current) {
			current.clear(0);
		}
	}
}
