package unnamed;

/**
 * Gets told of the paths (models) a loader adds to or drops from its caches.
 */
public interface PacketSink {
	void release(Path path);
	void insert(Path path, int index, int value, boolean directMode, int extra);
	void remove(Path path, int index);
	void append(Path path, int index, int value, boolean directMode);
	void prepend(Path path, int index, int value, boolean directMode);
	void enqueue(Path path, int index, int value, boolean directMode);
	void clear(Path path);
	void discard(Path path);
	void drop(Path path);
	void unlink(Path path);
}
