package unnamed;

/** RedrawRegions under the name the game state's tooltip drawing uses. */
public class DirtyRegions {

	/** RedrawRegions.markDirty: the component areas overlapping the rectangle are drawn again. */
	static void mark(int x, int y, int width, int height, int dummy) {
		RedrawRegions.markDirty(x, y, width, height, dummy);
	}
}
