package unnamed;

/**
 * Screen-space bounds with a layer and visibility flag, linkable as a Node. The same class holds
 * a model's box in model space (a loc's or NPC's shape): built by the six-int constructor, whose
 * bounds are stored plainly and read plainly (ProjectedBox).
 */
public class BoundingBox extends LinkedNode2 {

	boolean visible;
	int minY;
	int maxY;
	int maxX;
	int layer;
	int minX;
	/** The shape's depth bounds, stored plainly. */
	int minZ;
	int maxZ;

	/** A shape box in model space; every bound is stored as it is given. */
	BoundingBox(int minX, int maxX, int minY, int maxY, int minZ, int maxZ) {
		this.minX = minX;
		this.maxX = maxX;
		this.minY = minY;
		this.maxY = maxY;
		this.minZ = minZ;
		this.maxZ = maxZ;
	}

	BoundingBox(int minX, int minY, int maxX, int maxY, int layer, boolean visible) {
		try {
			// Each field is stored through its own multiplier, so reads must use the matching one.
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
