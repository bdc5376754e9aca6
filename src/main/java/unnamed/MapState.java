package unnamed;

/** The plane of the position the client reports (with MapPosition.x and EntitySyncManager.y). */
public class MapState {
	/** Read as plane * 1163033025. */
	static int plane;
}
