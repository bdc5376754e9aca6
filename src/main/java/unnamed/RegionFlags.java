package unnamed;

/**
 * One flag for each 8x8 chunk of the loaded map, made when the map is loaded; the player's chunk
 * is looked up in it.
 */
public class RegionFlags {

	public static boolean[][] flags;
}
