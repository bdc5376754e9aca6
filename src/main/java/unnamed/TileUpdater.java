package unnamed;

/**
 * Puts a scripted location on the map: the location of the kind on tile x, y of the plane
 * becomes the one with this id, shape and rotation (id -1 takes it away), through the same queue
 * as the server's location changes (LocationUpdater).
 */
public class TileUpdater {

	static void apply(int x, int y, int plane, int kind, int id, int shape, int rotation, int ignored) {
		LocationUpdater.update(plane, x, y, kind, id, shape, rotation, ignored);
	}
}
