package unnamed;

/** Tile x of the position the client reports (with EntitySyncManager.y and MapState.plane). */
public class MapPosition {
	/** Read as x * -142545757. */
	static int x;
}
