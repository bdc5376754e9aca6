/*
 * A linkable node holding a rectangle (minX, minY, maxX, maxY), a layer and a visibility flag.
 */
package unnamed;

public class BoundingBox extends LinkedNode2 {

	boolean visible;
	int minY;
	int maxY;
	int maxX;
	int layer;
	int minX;

	BoundingBox(int minX, int minY, int maxX, int maxY, int layer, boolean visible) {
		try {
			// Each int is stored multiplied by a fixed constant, with overflow wrapping, so the
			// fields never hold the raw arguments.
			this.minX = minX * 1368190821;
			this.minY = minY * -481389357;
			this.maxX = maxX * 414880453;
			this.maxY = maxY * 1856556793;
			this.layer = layer * 1868324357;
			this.visible = visible;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "agy.<init>(" + ')');
		}
	}
}
