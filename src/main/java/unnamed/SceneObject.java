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

	/** Whether any tile the object covers is in the scene's visible area. */
	@Override
	boolean canStep(int dummy) {
		int radius = scene.visibleRadius * 1839550487;
		for (int x = minX; x <= maxX; x++) {
			for (int y = minY; y <= maxY; y++) {
				int column = x - scene.baseTileX * 203496809 + radius;
				int row = y - scene.baseTileY * -443662443 + radius;
				if (column >= 0 && row >= 0 && column < scene.visibleTiles.length && row < scene.visibleTiles[column].length
						&& scene.visibleTiles[column][row]) {
					return true;
				}
			}
		}
		return false;
	}

	/** Whether any tile the object covers is not hidden under a roof of a higher plane. */
	@Override
	boolean canReachTo(GraphicsContext context, int dummy) {
		for (int x = minX; x <= maxX; x++) {
			for (int y = minY; y <= maxY; y++) {
				if (scene.occlusion.isVisible(this, this.plane, x, y)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * A still object's tiles do not change. This is the last name of its group in RenderBatch, so
	 * a subclass that moves overrides any earlier name.
	 */
	@Override
	void recalculateTileBounds() {
	}

	/**
	 * The lights that reach the object are those reaching its centre tile. This is the last name
	 * of its group in RenderBatch, so a subclass overrides any earlier name.
	 */
	@Override
	int computePathFast(MotionTracker[] lights) {
		return buildPath((minX + maxX) / 2, (minY + maxY) / 2, lights, 0);
	}
}
