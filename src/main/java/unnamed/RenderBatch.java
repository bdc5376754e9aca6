package unnamed;

/**
 * An object that stands in the scene: the scene it belongs to, the ground level and the plane it
 * is drawn on, and its placement (a matrix and its position).
 */
public abstract class RenderBatch {

	/** The scene this object stands in. */
	public LevelContext scene;
	/** Ground level under the object. */
	public byte level;
	/** Plane the object is drawn on. */
	public byte plane;
	/** Position and orientation in the scene. */
	final Placement placement = new Placement();
	/** The placement as a matrix; getTransform brings it up to date. */
	private final PlacementMatrix transform = new PlacementMatrix(placement);

	RenderBatch(LevelContext scene) {
		this.scene = scene;
	}

	/** Moves the object to the given position. */
	void setTranslation(Bounds position) {
		placement.stats.set(position);
	}

	/** The object's placement: its matrix, and its position in its stats. */
	Placement getPlacement() {
		return placement;
	}

	/**
	 * Whether the object takes part in the scene: true unless its kind says otherwise (a player
	 * without a name, an npc without a definition, a loc that is switched off).
	 */
	boolean isActive(int unused) {
		return true;
	}

	/**
	 * Whether the screen point, already inside one of the object's pick areas, hits the drawn
	 * object. Objects with no finer test of their own (locs and scene objects have one) count
	 * the pick area.
	 */
	boolean hitTest(GraphicsContext context, int x, int y) {
		return true;
	}

	/** The same as the three-argument hitTest, for callers with a trailing argument. */
	boolean hitTest(GraphicsContext context, int x, int y, int unused) {
		return this.hitTest(context, x, y);
	}

	/** The same as getPlacement, under the name some callers use. */
	Placement getCoordinates() {
		return placement;
	}

	/**
	 * The screen areas the object was last drawn over, for picking; none until it is drawn. boxes
	 * and regions are the same array under the names callers use; setPickAreas sets both.
	 */
	ProjectedBox[] boxes = new ProjectedBox[0];
	ProjectedBox[] regions = this.boxes;

	void setPickAreas(ProjectedBox[] areas) {
		this.boxes = areas;
		this.regions = areas;
	}

	/** Picking order among objects under the pointer, higher first; stored as priority * 1675363713 (read * 2044869249). */
	int priority;

	/** The object's placement as a matrix; its position, translation and bounds are the placement's position. */
	PlacementMatrix getTransform() {
		transform.setFrom(placement);
		return transform;
	}
}
