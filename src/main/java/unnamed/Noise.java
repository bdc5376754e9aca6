package unnamed;

/**
 * Holds rotateFineX, the x half of turning a fine position (0..4095 within an 8-tile chunk) by a
 * number of quarter turns; StackOps.rotateSizeY and Clock2.mix give the y half.
 */
public class Noise {

	/**
	 * Only the low two bits of rotation count. For x = 100, y = 200, rotations 0 to 3 give 100,
	 * 200, 3995 and 3895. The trailing parameter is unused.
	 */
	static int rotateFineX(int x, int y, int rotation, int unused) {
		rotation &= 3;
		if (rotation == 0) {
			return x;
		} else if (rotation == 1) {
			return y;
		} else {
			return rotation == 2 ? 4095 - x : 4095 - y;
		}
	}
}
