package unnamed;

/** RedrawRegions under the name the submenu closing code uses. */
public class MenuRenderer {

	/** RedrawRegions.markDirty: the component areas overlapping the old submenu bounds are drawn again. */
	static void redraw(int x, int y, int width, int height, int dummy) {
		RedrawRegions.markDirty(x, y, width, height, dummy);
	}
}
