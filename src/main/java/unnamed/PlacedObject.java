package unnamed;

/**
 * The shadow a placed model casts on the ground: the rectangle its vertices cover seen from above
 * (model units, relative to the model's origin), which the level darkens under the model. A model
 * builds it with AnimSequence.createKey, and the scene adds it with the model and removes it when
 * the model goes; the same object is the key both times, and the plane's ground (Tile) holds it
 * while it is there. Callers name it PlacedObject, ModelKey, AnimHandle, SceneEffect or
 * GroundShadow; those are one chain of subclasses, and createKey makes a GroundShadow, which is
 * all of them.
 */
public class PlacedObject {
	public int minX;
	public int maxX;
	public int minZ;
	public int maxZ;
	/** How dark the ground is made, 0 (none) to 255. */
	public int darkness = 128;

	PlacedObject() {
	}

	/** The rectangle's width and depth, in model units. */
	public int getWidth() {
		return this.maxX - this.minX;
	}

	public int getDepth() {
		return this.maxZ - this.minZ;
	}

	/** Whether the shadow covers world offset (x, z) from the model's origin. */
	public boolean covers(int x, int z) {
		return x >= this.minX && x <= this.maxX && z >= this.minZ && z <= this.maxZ;
	}
}
