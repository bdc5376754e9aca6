package unnamed;

/** Constants.findLineBlockFraction under the name the tile picking uses. */
public class RayCaster {

	/**
	 * The fraction along the line from the first point to the second at which it first goes under
	 * the ground, found to steps levels of tenths, or -1 when it never does.
	 */
	static float intersect(float x1, float y1, float z1, float x2, float y2, float z2, int steps, int dummy) {
		return Constants.findLineBlockFraction(x1, y1, z1, x2, y2, z2, steps);
	}
}
