package unnamed;

/** Ground height lookups for things that move over the map. */
public class CollisionUtil {

	/** The ground height at fine position x, y of the plane: ComponentFactory.sampleTileValue. */
	static int getTileHeight(int x, int y, int plane, byte ignored) {
		return ComponentFactory.sampleTileValue(x, y, plane, ignored);
	}
}
