package unnamed;

/**
 * Location shapes some rules single out. primary and secondary are the two corner wall shapes,
 * whose collision and minimap masks take the upper four bits; settings is the shape a
 * LocationObject (a floor decoration) is built as; first to last is the range of roof shapes,
 * and extra the diagonal wall, that ViewBounds.isInRange accepts.
 */
public class LayerConfig {
	public static final TileType primary = ConstantsHolder.WALL_DIAGONAL_CORNER;
	public static final TileType secondary = ConstantsHolder.WALL_SQUARE_CORNER;
	public static final TileType settings = ConstantsHolder.FLOOR_DECORATION;
	public static final TileType first = ConstantsHolder.ROOF_SLOPED;
	public static final TileType last = ConstantsHolder.ROOF_OVERHANG_HARD_OUTER_CORNER;
	public static final TileType extra = ConstantsHolder.WALL_DIAGONAL;
}
