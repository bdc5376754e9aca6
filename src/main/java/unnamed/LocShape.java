package unnamed;

/**
 * Location shapes under the names the minimap and the flag rules use.
 */
public class LocShape {

	public static final TileType WALL_STRAIGHT = ConstantsHolder.WALL_STRAIGHT;
	public static final TileType WALL_L = ConstantsHolder.WALL_CORNER;
	public static final TileType WALL_CORNER = ConstantsHolder.WALL_SQUARE_CORNER;
	public static final TileType WALL_DIAGONAL = ConstantsHolder.WALL_DIAGONAL;
	public static final TileType diagonalWall = ConstantsHolder.WALL_DIAGONAL;
	public static final TileType diagonalWallDecoration = ConstantsHolder.WALL_DECOR_DIAGONAL;
}
