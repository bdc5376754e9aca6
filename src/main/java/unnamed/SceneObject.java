package unnamed;

/**
 * A scene object that covers a rectangle of tiles: actors, projectiles, locations and effects.
 */
public abstract class SceneObject extends RenderBatch {

	/** Tiles covered by the object, inclusive. */
	public short minX;
	public short maxX;
	public short minY;
	public short maxY;
	/** Whether the object is drawn as one with its tile. */
	boolean attached;

	SceneObject(LevelContext scene, int level, int plane, int x, int y, int z, int minX, int maxX, int minY,
			int maxY, boolean attached, int dummy) {
		super(scene);
		this.level = (byte) level;
		this.plane = (byte) plane;
		this.placement.stats.set(x, y, z);
		this.minX = (short) minX;
		this.maxX = (short) maxX;
		this.minY = (short) minY;
		this.maxY = (short) maxY;
		this.attached = attached;
	}

	/** The placement: the same as getPlacement. */
	Placement getBounds() {
		return getPlacement();
	}

	/** The placement as a matrix: the same as getTransform. */
	PlacementMatrix computeBounds() {
		return getTransform();
	}
}
