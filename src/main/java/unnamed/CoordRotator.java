package unnamed;

/**
 * The y, within its 8x8 chunk, of a location's corner after the chunk is turned: see
 * {@link RenderOp#rotateCoord}.
 */
public class CoordRotator {

	static int rotateY(int x, int y, int rotation, int sizeX, int sizeY, int locRotation, int ignored) {
		return RenderOp.rotateCoord(x, y, rotation, sizeX, sizeY, locRotation, ignored);
	}
}
