package unnamed;

/**
 * The id of the "cross" sprite group, looked up when the minimap sprites are set up and loaded
 * with them; kept encoded (written times -1503452485, read times 1850659443).
 */
public class CrossMarker {

	static int spriteGroup;
}
