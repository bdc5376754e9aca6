package unnamed;

/**
 * Told by an OverlayHandler when its file is used and when its data has been loaded.
 */
public interface LoadListener {
	void onAccess(OverlayHandler handler, int unused);

	/** size is the byte length of the loaded data; id the entry it belongs to. */
	void onLoaded(OverlayHandler handler, int size, int id, boolean flag, int unused);
}
