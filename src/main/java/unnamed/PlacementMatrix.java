package unnamed;

/**
 * An object's placement as a matrix (its rotation, then its translation), for drawing. position
 * and translation are the placement's position itself, bounds its position on the ground
 * (Placement.bounds).
 */
public class PlacementMatrix extends Matrix {

	final Bounds position;

	final Bounds translation;

	final Bounds bounds;

	PlacementMatrix(Placement placement) {
		this.position = placement.stats;
		this.translation = placement.stats;
		this.bounds = placement.bounds;
	}
}
