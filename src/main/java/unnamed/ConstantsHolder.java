package unnamed;

/**
 * The location shapes by name, and the shapes some rules single out.
 */
public class ConstantsHolder {

	public static final TileType WALL_STRAIGHT = new TileType(0, 0);
	public static final TileType WALL_DIAGONAL_CORNER = new TileType(1, 0);
	public static final TileType WALL_CORNER = new TileType(2, 0);
	public static final TileType WALL_SQUARE_CORNER = new TileType(3, 0);
	public static final TileType WALL_DECOR_STRAIGHT = new TileType(4, 1);
	public static final TileType WALL_DECOR_OFFSET = new TileType(5, 1);
	public static final TileType WALL_DECOR_DIAGONAL_OFFSET = new TileType(6, 1);
	public static final TileType WALL_DECOR_DIAGONAL = new TileType(7, 1);
	public static final TileType WALL_DECOR_DIAGONAL_BOTH = new TileType(8, 1);
	public static final TileType WALL_DIAGONAL = new TileType(9, 2);
	public static final TileType CENTREPIECE = new TileType(10, 2);
	public static final TileType CENTREPIECE_DIAGONAL = new TileType(11, 2);
	public static final TileType ROOF_SLOPED = new TileType(12, 2);
	public static final TileType ROOF_SLOPED_OUTER_CORNER = new TileType(13, 2);
	public static final TileType ROOF_SLOPED_INNER_CORNER = new TileType(14, 2);
	public static final TileType ROOF_SLOPED_HARD_INNER_CORNER = new TileType(15, 2);
	public static final TileType ROOF_SLOPED_HARD_OUTER_CORNER = new TileType(16, 2);
	public static final TileType ROOF_FLAT = new TileType(17, 2);
	public static final TileType ROOF_OVERHANG = new TileType(18, 2);
	public static final TileType ROOF_OVERHANG_OUTER_CORNER = new TileType(19, 2);
	public static final TileType ROOF_OVERHANG_INNER_CORNER = new TileType(20, 2);
	public static final TileType ROOF_OVERHANG_HARD_OUTER_CORNER = new TileType(21, 2);
	public static final TileType FLOOR_DECORATION = new TileType(22, 3);
	/** The roof types run from MIN_LAYER to MAX_LAYER. */
	public static final TileType MIN_LAYER = ROOF_SLOPED;
	public static final TileType MAX_LAYER = ROOF_OVERHANG_HARD_OUTER_CORNER;

	/** The diagonal centrepiece is built as a centrepiece turned by 45 degrees. */
	public static final TileType alternateType = CENTREPIECE_DIAGONAL;
	public static final TileType baseType = CENTREPIECE;
	public static final TileType rotatableType = CENTREPIECE_DIAGONAL;
	public static final TileType primaryType = CENTREPIECE_DIAGONAL;
	/** A spawned diagonal centrepiece is placed as a centrepiece. */
	public static final TileType REPLACED = CENTREPIECE_DIAGONAL;
	public static final TileType REPLACEMENT = CENTREPIECE;
	/** The camera's height; read it as cameraY * -397364137. */
	public static int cameraY;
	/** The shape that the hide-floor-decorations option hides. */
	public static final TileType decorationType = FLOOR_DECORATION;

	/**
	 * The options as the menu shows them with the server's option filter on: markup tags are
	 * taken out of each option and an option left blank becomes null (not offered), each one
	 * keeping its index, since the index picks the action. Null when options is null.
	 */
	static String[] filterNames(String[] options, int dummy) {
		if (options == null) {
			return null;
		}
		String[] filtered = new String[options.length];
		for (int i = 0; i < options.length; i++) {
			if (options[i] != null) {
				String plain = options[i].replaceAll("<[^>]*>", "").trim();
				filtered[i] = plain.isEmpty() ? null : plain;
			}
		}
		return filtered;
	}

	/** The same filter on a player's actions (filterNames). */
	static String[] filterActions(String[] actions, int dummy) {
		return filterNames(actions, dummy);
	}
}
