package unnamed;

/** RedrawRegions under the name the component drag code uses. */
public class ClipRenderer {

	/** RedrawRegions.markDirty: the component areas under the dragged component's new place are drawn again. */
	static void updateDragArea(int x, int y, int width, int height, int dummy) {
		RedrawRegions.markDirty(x, y, width, height, dummy);
	}
}
