package unnamed;

/**
 * The id of the "hint_mapedge" sprite group, looked up when the minimap sprites are set up and loaded
 * with them; kept encoded (written times 272113699, read times 701599627).
 */
public class MapEdge {

	static int spriteGroup;
}
