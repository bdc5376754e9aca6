package unnamed;

/**
 * Tile x of the position the client reports in its position update (with MapState.plane and
 * EntitySyncManager.y); read as x * -142545757.
 */
public class MapPosition {

	static int x;
}
