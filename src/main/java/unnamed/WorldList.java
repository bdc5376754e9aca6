package unnamed;

/**
 * The world list as last decoded: the locations, the worlds by id offset from minId (ids not
 * listed are null), the list's checksum, and whether a list has been read. minId is kept encoded
 * (written times 1832104973). See also WorldLimits.maxId and WorldTotals.count.
 */
public class WorldList {

	static WorldLocation[] locations;
	static int minId;
	static WorldEntry[] entries;
	static int checksum;
	static boolean loaded;
}
