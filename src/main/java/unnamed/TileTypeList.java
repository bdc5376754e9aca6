/*
 * Keeps one fixed array of location shapes and gives callers copies of it, so the shared array is
 * read but never handed out.
 */
package unnamed;

/**
 * All location shapes, indexed by id.
 */
public class TileTypeList {

	/**
	 * The 23 entries are looked up by position, so reordering or inserting one shifts every later
	 * shape to another index.
	 */
	static final TileType[] ALL = { ConstantsHolder.WALL_STRAIGHT, ConstantsHolder.WALL_DIAGONAL_CORNER,
			ConstantsHolder.WALL_CORNER, ConstantsHolder.WALL_SQUARE_CORNER, ConstantsHolder.WALL_DECOR_STRAIGHT,
			ConstantsHolder.WALL_DECOR_OFFSET, ConstantsHolder.WALL_DECOR_DIAGONAL_OFFSET,
			ConstantsHolder.WALL_DECOR_DIAGONAL, ConstantsHolder.WALL_DECOR_DIAGONAL_BOTH, ConstantsHolder.WALL_DIAGONAL,
			ConstantsHolder.CENTREPIECE, ConstantsHolder.CENTREPIECE_DIAGONAL, ConstantsHolder.ROOF_SLOPED,
			ConstantsHolder.ROOF_SLOPED_OUTER_CORNER, ConstantsHolder.ROOF_SLOPED_INNER_CORNER,
			ConstantsHolder.ROOF_SLOPED_HARD_INNER_CORNER, ConstantsHolder.ROOF_SLOPED_HARD_OUTER_CORNER,
			ConstantsHolder.ROOF_FLAT, ConstantsHolder.ROOF_OVERHANG, ConstantsHolder.ROOF_OVERHANG_OUTER_CORNER,
			ConstantsHolder.ROOF_OVERHANG_INNER_CORNER, ConstantsHolder.ROOF_OVERHANG_HARD_OUTER_CORNER,
			ConstantsHolder.FLOOR_DECORATION };

	static TileType[] all(int dummy) {
		// The clone is shallow: callers may reorder or overwrite their copy without touching ALL,
		// but the TileType objects are shared.
		return ALL.clone();
	}
}
