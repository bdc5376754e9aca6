package unnamed;

/**
 * The world map's scale by zoom level (FlagSet.zoomLevel, half the target zoom): the map keeps it
 * in FlagSet.zoomTable whenever its target zoom changes.
 */
public class ZoomTables {

	/** The pixels one map square takes at this zoom level: twice the level (zoom 3 counts as 2). */
	static float forLevel(int level, int dummy) {
		return level * 2.0F;
	}
}
