package unnamed;

/** The loaded map's ground, as height lookups. */
public class Terrain {

	/**
	 * The ground height at fine position x, y (512 units a tile) of the plane, 0 off the map:
	 * ComponentFactory.sampleTileValue.
	 */
	static int getHeight(int x, int y, int plane, byte ignored) {
		return ComponentFactory.sampleTileValue(x, y, plane, ignored);
	}
}
