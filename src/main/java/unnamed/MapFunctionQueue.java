package unnamed;

/**
 * Queues the map function icon of a location for the minimap: see
 * {@link SceneRenderer#queueLocSpawn}, which returns true only when one was queued.
 */
public class MapFunctionQueue {

	static boolean queue(Loc loc, CacheStore2 types, int x, int y, short ignored) {
		return SceneRenderer.queueLocSpawn(loc, types, x, y);
	}
}
