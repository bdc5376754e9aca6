package unnamed;

/**
 * Works out the PathWalker.wallFlags of a wall from its shape type and rotation (a quarter turn
 * each, taken modulo 4): a straight wall (type 0) blocks one side, DIR_WEST turned by the rotation
 * (west, north, east, south); a diagonal wall (1) and a corner post (3) block one corner,
 * DIR_NORTH_WEST turned the same way. An L-shaped wall (2) is placed as two objects, one with
 * rotation + 4 (the + 4 only picks its model) and one with the next rotation, so each blocks one
 * side like a straight wall. Any other type blocks nothing.
 */
public class MathHelper {

	static int combine(int type, int rotation, int dummy) {
		rotation &= 3;
		if (type == 0 || type == 2) {
			return PathWalker.DIR_WEST << rotation;
		} else if (type == 1 || type == 3) {
			return PathWalker.DIR_NORTH_WEST << rotation;
		}
		return 0;
	}
}
