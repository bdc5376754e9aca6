package unnamed;

/**
 * The x, within its 8x8 chunk, of a location's corner after the chunk is turned: see
 * {@link StackOps#rotateTileFlip}.
 */
public class TileRotator {

	static int rotateX(int x, int y, int rotation, int sizeX, int sizeY, int locRotation, int ignored) {
		return StackOps.rotateTileFlip(x, y, rotation, sizeX, sizeY, locRotation);
	}
}
