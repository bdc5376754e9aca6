package unnamed;

/**
 * ArraySorter2.isPlaceable under the names the minimap drawing uses: whether the map scene sprites
 * of the locs on a tile are loaded, so that the tile can be drawn.
 */
public class TileLoader {

	static boolean isLoaded(int plane, int x, int y, int dummy) {
		return ArraySorter2.isPlaceable(plane, x, y, dummy);
	}

	static boolean hidden(int plane, int x, int y, int dummy) {
		return ArraySorter2.isPlaceable(plane, x, y, dummy);
	}
}
