package unnamed;

/**
 * Gets told of the paths (models) a loader adds to or drops from its caches.
 */
public interface PacketSink extends LoadListener {
	/** A handler's file was used: the same as remove. */
	@Override
	default void onAccess(OverlayHandler handler, int unused) {
		remove(handler, unused);
	}

	/** A handler's data was loaded: the same as insert, with the size and the entry id. */
	@Override
	default void onLoaded(OverlayHandler handler, int size, int id, boolean flag, int unused) {
		insert(handler, size, id, flag, unused);
	}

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
