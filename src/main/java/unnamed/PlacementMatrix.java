package unnamed;

/**
 * An object's placement as a matrix (its rotation, then its translation), for drawing. position,
 * translation and bounds are the placement's position itself, under the names callers read it by.
 */
public class PlacementMatrix extends Matrix {

	final Bounds position;

	final Bounds translation;

	final Bounds bounds;

	PlacementMatrix(Placement placement) {
		this.position = placement.stats;
		this.translation = placement.stats;
		this.bounds = placement.stats;
	}
}
