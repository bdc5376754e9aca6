package unnamed;

/** RedrawRegions under the name the menu open/close code uses. */
public class RegionInvalidator {

	/** RedrawRegions.markDirty: the component areas overlapping the old menu bounds are drawn again. */
	static void invalidate(int x, int y, int width, int height, int dummy) {
		RedrawRegions.markDirty(x, y, width, height, dummy);
	}
}
