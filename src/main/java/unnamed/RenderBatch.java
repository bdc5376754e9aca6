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

	/** Moves the object to the given coordinates. */
	void setPosition(float x, float y, float z) {
		placement.stats.set(x, y, z);
	}

	/** Moves and turns the object to the given placement (copied). */
	void setPlacement(Placement placement) {
		if (placement != this.placement) {
			this.placement.copyFrom(placement);
		}
	}

	/** setTranslation under the name some subclasses use. */
	void setStats(Bounds position) {
		setTranslation(position);
	}

	/** The object's placement: its matrix, and its position in its stats. */
	Placement getPlacement() {
		return placement.ground();
	}

	/**
	 * Whether the object takes part in the scene: true unless its kind says otherwise (a player
	 * without a name, an npc without a definition, a loc that is switched off).
	 */
	boolean isActive(int unused) {
		return true;
	}

	/** The same as getPlacement, under the name some callers use. */
	Placement getCoordinates() {
		return placement.ground();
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

	/** The object's placement as a matrix; its position and translation are the placement's position, its bounds the ground position. */
	PlacementMatrix getTransform() {
		transform.setFrom(placement.ground());
		return transform;
	}

	/**
	 * What the last draw of each of the object's models left, one per model (see
	 * setPickAreaCount). lights, renderSlots, hitAreas, transforms and contexts are the same array under the
	 * names the subclasses use.
	 */
	ModelDrawState[] lights = new ModelDrawState[0];
	ModelDrawState[] renderSlots = lights;
	ModelDrawState[] hitAreas = lights;
	ModelDrawState[] transforms = lights;
	ModelDrawState[] contexts = lights;
	ModelDrawState[] renderTargets = lights;

	/** Gives the object count models to draw and pick: a draw state for each, which is its pick area. */
	void setPickAreaCount(int count, int dummy) {
		ModelDrawState[] states = new ModelDrawState[count];
		for (int i = 0; i < count; i++) {
			states[i] = new ModelDrawState();
		}
		lights = renderSlots = hitAreas = transforms = contexts = renderTargets = states;
		setPickAreas(states);
	}

	/** setPickAreaCount under the names the subclasses' constructors use. */
	void setRenderFlags(int count, int dummy) {
		setPickAreaCount(count, dummy);
	}

	void setDrawPriority(int count, int dummy) {
		setPickAreaCount(count, dummy);
	}

	void setPriority(int count, int dummy) {
		setPickAreaCount(count, dummy);
	}

	void updateFlags(int count, int dummy) {
		setPickAreaCount(count, dummy);
	}

	void configure(int count, int dummy) {
		setPickAreaCount(count, dummy);
	}

	void setState(int count, int dummy) {
		setPickAreaCount(count, dummy);
	}

	/**
	 * Fills lights with the scene's lights (its emitters' trackers) that reach the centre of tile
	 * tileX, tileY, nearest first and as many as fit, and returns how many it put there. A light
	 * reaches as far as its scale, in the same units as positions.
	 */
	int buildPath(int tileX, int tileY, MotionTracker[] lights, int dummy) {
		int shift = scene.tileShift * -566954261;
		float centreX = (tileX << shift) + (1 << shift >> 1);
		float centreZ = (tileY << shift) + (1 << shift >> 1);
		int count = 0;
		float[] distances = new float[lights.length];
		for (ToneSynth emitter : scene.soundEmitters) {
			MotionTracker light = emitter.tracker;
			if (light == null) {
				continue;
			}
			float dx = light.motion.x - centreX;
			float dz = light.motion.z - centreZ;
			float distance = dx * dx + dz * dz;
			float radius = light.scale * -1271597625;
			if (distance > radius * radius) {
				continue;
			}
			// Insertion into the nearest-first list; a light farther than all of a full list is dropped.
			int slot = count < lights.length ? count++ : lights.length;
			while (slot > 0 && distances[slot - 1] > distance) {
				if (slot < lights.length) {
					lights[slot] = lights[slot - 1];
					distances[slot] = distances[slot - 1];
				}
				slot--;
			}
			if (slot < lights.length) {
				lights[slot] = light;
				distances[slot] = distance;
			}
		}
		return count;
	}

	/**
	 * How far the pick areas' radii are shifted up while a screen point is tested against them:
	 * the draws record them in screen pixels (ProjectedBox), so none.
	 */
	int scaleShift(int dummy) {
		return 0;
	}

	/*
	 * Each group below is one overridable method that the subclasses override under different
	 * names. Callers use the first name of a group; each name calls the next, so a subclass
	 * overrides any one of them and the first name reaches its code. The last gives what an
	 * object that overrides none of them has (in the tile-visibility, occluder, path and
	 * tile-bounds groups every kind overrides one, and the last calls the first).
	 */
	// Whether the object is still waiting for its model (false once it can be drawn).
	boolean isModelPending(int dummy) {
		return isTall(0);
	}
	boolean isTall(int dummy) {
		return isBlocked(0);
	}
	boolean isBlocked(int dummy) {
		return isModelFinished(0);
	}
	boolean isModelFinished(int dummy) {
		return blocksMovement(0);
	}
	boolean blocksMovement(int dummy) {
		return isInCombat(0);
	}
	boolean isInCombat(int dummy) {
		return canMerge(0);
	}
	boolean canMerge(int dummy) {
		return needsLoading();
	}
	boolean needsLoading() {
		return needsRefresh();
	}
	boolean needsRefresh() {
		return needsModel();
	}
	boolean needsModel() {
		return isModelMissing();
	}
	boolean isModelMissing() {
		return isComplete();
	}
	boolean isComplete() {
		return canMove();
	}
	boolean canMove() {
		return isLocked();
	}
	boolean isLocked() {
		return isCastingShadow();
	}
	boolean isCastingShadow() {
		return isOccluding();
	}
	boolean isOccluding() {
		return isFixed();
	}
	boolean isFixed() {
		return isBlocking();
	}
	boolean isBlocking() {
		return isObstacle();
	}
	boolean isObstacle() {
		return isDead();
	}
	/** None to wait for. */
	boolean isDead() {
		return false;
	}

	// Whether the object's model is ready (or its animation done).
	boolean isModelReady(int dummy) {
		return isWalkable(0);
	}
	boolean isWalkable(int dummy) {
		return wasDrawn(0);
	}
	boolean wasDrawn(int dummy) {
		return isModelFlagged(0);
	}
	boolean isModelFlagged(int dummy) {
		return isAnimationDone(0);
	}
	boolean isAnimationDone(int dummy) {
		return isLocked(0);
	}
	boolean isLocked(int dummy) {
		return isVisible(0);
	}
	boolean isVisible(int dummy) {
		return isModelActive();
	}
	boolean isModelActive() {
		return isModelLoaded();
	}
	boolean isModelLoaded() {
		return hasFlaggedModel();
	}
	boolean hasFlaggedModel() {
		return isVisibleFlag();
	}
	boolean isVisibleFlag() {
		return hasPendingUpdate();
	}
	boolean hasPendingUpdate() {
		return isFinished();
	}
	boolean isFinished() {
		return hasActiveAnimation();
	}
	boolean hasActiveAnimation() {
		return isMovingCheck();
	}
	/** A still object: nothing to draw again. */
	boolean isMovingCheck() {
		return false;
	}

	// Whether the object is shown (highlighted, active).
	boolean isVisibleAt(int dummy) {
		return isHidden(0);
	}
	boolean isHidden(int dummy) {
		return isStationary(0);
	}
	boolean isStationary(int dummy) {
		return isSolid(0);
	}
	boolean isSolid(int dummy) {
		return isHidden();
	}
	boolean isHidden() {
		return isVisible();
	}
	boolean isVisible() {
		return isTransparent();
	}
	boolean isTransparent() {
		return isStatic();
	}
	boolean isStatic() {
		return isEnabled();
	}
	/** Not highlighted. */
	boolean isEnabled() {
		return false;
	}

	// The size of the object's model (or its animation ticks).
	int getModelSize(int dummy) {
		return getTicksAt(0);
	}
	int getTicksAt(int dummy) {
		return getSpan(0);
	}
	int getSpan(int dummy) {
		return getModelHeight(0);
	}
	int getModelHeight(int dummy) {
		return getCurrentFrame(0);
	}
	int getCurrentFrame(int dummy) {
		return getDepth(0);
	}
	int getDepth(int dummy) {
		return getHealthWithArg(0);
	}
	int getHealthWithArg(int dummy) {
		return getModelDepth();
	}
	int getModelDepth() {
		return getModelSpan();
	}
	int getModelSpan() {
		return getModelWidth();
	}
	int getModelWidth() {
		return modelSize();
	}
	int modelSize() {
		return getTicks();
	}
	int getTicks() {
		return getTotalTicks();
	}
	int getTotalTicks() {
		return getLevel();
	}
	int getLevel() {
		return getHeightLevel();
	}
	int getHeightLevel() {
		return getMinX();
	}
	int getMinX() {
		return getMaxY();
	}
	int getMaxY() {
		return getFrame();
	}
	int getFrame() {
		return getFrameIndex();
	}
	int getFrameIndex() {
		return getHealth();
	}
	int getHealth() {
		return getCurrentHealth();
	}
	/** None. */
	int getCurrentHealth() {
		return 0;
	}

	/** The object's width in tiles (an actor's size); a plain object covers one tile. */
	int getSize(int dummy) {
		return 1;
	}

	// The height the object stands out of the ground (actors: overhead height; locs: animation offset).
	int getOverheadHeight(short dummy) {
		return getLayer((short) 0);
	}
	int getLayer(short dummy) {
		return getOffsetX((short) 0);
	}
	int getOffsetX(short dummy) {
		return getPlaneLevel();
	}
	int getPlaneLevel() {
		return getBaseLevel();
	}
	int getBaseLevel() {
		return getTopLevel();
	}
	int getTopLevel() {
		return getMinLevel();
	}
	int getMinLevel() {
		return getMinY();
	}
	int getMinY() {
		return getWidthBase();
	}
	int getWidthBase() {
		return getHeightBase();
	}
	int getHeightBase() {
		return getDepthBase();
	}
	int getDepthBase() {
		return getOverheadHeightA();
	}
	int getOverheadHeightA() {
		return getOverheadHeightB();
	}
	int getOverheadHeightB() {
		return getOverheadHeightC();
	}
	int getOverheadHeightC() {
		return getOverheadHeightD();
	}
	/** A still object stands on the ground. */
	int getOverheadHeightD() {
		return 0;
	}

	// Prepares the object's model for the frame (placing, shadow).
	void onPlace(GraphicsContext context, int dummy) {
		updateFrame(context, 0);
	}
	void updateFrame(GraphicsContext context, int dummy) {
		drawShadow(context, 0);
	}
	void drawShadow(GraphicsContext context, int dummy) {
		clearState(context, 0);
	}
	void clearState(GraphicsContext context, int dummy) {
		renderIdle(context, 0);
	}
	void renderIdle(GraphicsContext context, int dummy) {
		preloadModel(context, 0);
	}
	void preloadModel(GraphicsContext context, int dummy) {
		addToScene(context, 0);
	}
	void addToScene(GraphicsContext context, int dummy) {
		addToSceneNoMerge(context);
	}
	void addToSceneNoMerge(GraphicsContext context) {
		onInit(context);
	}
	void onInit(GraphicsContext context) {
		drawOutline(context);
	}
	void drawOutline(GraphicsContext context) {
		onFrame(context);
	}
	void onFrame(GraphicsContext context) {
		onUpdate(context);
	}
	void onUpdate(GraphicsContext context) {
		handlePlace(context);
	}
	void handlePlace(GraphicsContext context) {
		prepareModel(context);
	}
	/** Nothing to prepare. */
	void prepareModel(GraphicsContext context) {
	}

	// Takes the object out of view (clears its highlight).
	void clearVisibility(int dummy) {
		attachTo(0);
	}
	void attachTo(int dummy) {
		deactivate(0);
	}
	void deactivate(int dummy) {
		throwUnsupportedUpdate(0);
	}
	void throwUnsupportedUpdate(int dummy) {
		detach(0);
	}
	void detach(int dummy) {
		onLayerChanged(0);
	}
	void onLayerChanged(int dummy) {
		hide();
	}
	void hide() {
		onReset();
	}
	void onReset() {
		reset2();
	}
	void reset2() {
		clearHighlight();
	}
	void clearHighlight() {
		onRemove();
	}
	void onRemove() {
		detachAll();
	}
	/** No highlight to clear. */
	void detachAll() {
	}

	// The object's bounding shape, for culling and picking.
	Overlay getBounds(GraphicsContext context, int dummy) {
		return getSprite(context, 0);
	}
	Overlay getSprite(GraphicsContext context, int dummy) {
		return getCachedBounds(context, 0);
	}
	Overlay getCachedBounds(GraphicsContext context, int dummy) {
		return getOverlay(context, 0);
	}
	Overlay getOverlay(GraphicsContext context, int dummy) {
		return createSprite(context, 0);
	}
	Overlay createSprite(GraphicsContext context, int dummy) {
		return getModelFor(context, 0);
	}
	Overlay getModelFor(GraphicsContext context, int dummy) {
		return getModel(context, 0);
	}
	Overlay getModel(GraphicsContext context, int dummy) {
		return getModelRef(context);
	}
	Overlay getModelRef(GraphicsContext context) {
		return getModel(context);
	}
	Overlay getModel(GraphicsContext context) {
		return getBounds(context);
	}
	Overlay getBounds(GraphicsContext context) {
		return computeBounds(context);
	}
	Overlay computeBounds(GraphicsContext context) {
		return fetchOverlay(context);
	}
	Overlay fetchOverlay(GraphicsContext context) {
		return getOverlay(context);
	}
	Overlay getOverlay(GraphicsContext context) {
		return createOverlay(context);
	}
	/** No shape of its own (an actor is picked by its models). */
	Overlay createOverlay(GraphicsContext context) {
		return null;
	}

	// Draws the object and returns its pick entry (null when nothing was drawn).
	CollisionPool createInteraction(GraphicsContext context, int dummy) {
		return draw(context, 0);
	}
	CollisionPool draw(GraphicsContext context, int dummy) {
		return render(context);
	}
	CollisionPool render(GraphicsContext context) {
		return playAnimation(context, 0);
	}
	CollisionPool playAnimation(GraphicsContext context, int dummy) {
		return drawModel(context, 0);
	}
	CollisionPool drawModel(GraphicsContext context, int dummy) {
		return getPlacement(context, 0);
	}
	CollisionPool getPlacement(GraphicsContext context, int dummy) {
		return renderModel(context, 0);
	}
	CollisionPool renderModel(GraphicsContext context, int dummy) {
		return buildModelFull(context, 0);
	}
	CollisionPool buildModelFull(GraphicsContext context, int dummy) {
		return buildModelAt(context);
	}
	CollisionPool buildModelAt(GraphicsContext context) {
		return buildPlacement(context);
	}
	CollisionPool buildPlacement(GraphicsContext context) {
		return renderModel(context);
	}
	CollisionPool renderModel(GraphicsContext context) {
		return createInteractionAt(context);
	}
	CollisionPool createInteractionAt(GraphicsContext context) {
		return playDirect(context);
	}
	CollisionPool playDirect(GraphicsContext context) {
		return buildInteraction(context);
	}
	/** Nothing drawn. */
	CollisionPool buildInteraction(GraphicsContext context) {
		return null;
	}

	/** Whether the object is busy (mid-animation) this frame; a plain object never is. */
	public boolean isBusy() {
		return false;
	}

	// Joins the object's model with a neighbour's at the given offset.
	void attachModel(GraphicsContext context, RenderBatch other, int x, int y, int z, boolean merge, byte dummy) {
		attachTo(context, other, x, y, z, merge, (byte) 0);
	}
	void attachTo(GraphicsContext context, RenderBatch other, int x, int y, int z, boolean merge, byte dummy) {
		moveTo(context, other, x, y, z, merge, (byte) 0);
	}
	void moveTo(GraphicsContext context, RenderBatch other, int x, int y, int z, boolean merge, byte dummy) {
		linkModel(context, other, x, y, z, merge, (byte) 0);
	}
	void linkModel(GraphicsContext context, RenderBatch other, int x, int y, int z, boolean merge, byte dummy) {
		onShapeAdded(context, other, x, y, z, merge, (byte) 0);
	}
	void onShapeAdded(GraphicsContext context, RenderBatch other, int x, int y, int z, boolean merge, byte dummy) {
		addEffect(context, other, x, y, z, merge);
	}
	void addEffect(GraphicsContext context, RenderBatch other, int x, int y, int z, boolean merge) {
		onShapeRemoved(context, other, x, y, z, merge);
	}
	void onShapeRemoved(GraphicsContext context, RenderBatch other, int x, int y, int z, boolean merge) {
		linkModelOther(context, other, x, y, z, merge);
	}
	void linkModelOther(GraphicsContext context, RenderBatch other, int x, int y, int z, boolean merge) {
		linkModel(context, other, x, y, z, merge);
	}
	void linkModel(GraphicsContext context, RenderBatch other, int x, int y, int z, boolean merge) {
		attach(context, other, x, y, z, merge);
	}
	void attach(GraphicsContext context, RenderBatch other, int x, int y, int z, boolean merge) {
		attachChild(context, other, x, y, z, merge);
	}
	/** Nothing to join. */
	void attachChild(GraphicsContext context, RenderBatch other, int x, int y, int z, boolean merge) {
	}
	/** Joins with a neighbour's model, as attach; an actor that cannot join overrides it. */
	void drawCharacterUnsupported(GraphicsContext context, RenderBatch other, int x, int y, int z, boolean merge) {
		attach(context, other, x, y, z, merge);
	}
	/** drawCharacterUnsupported with a dummy, as attachModel. */
	void drawCharacterUnsupportedAt(GraphicsContext context, RenderBatch other, int x, int y, int z, boolean merge, byte dummy) {
		attachModel(context, other, x, y, z, merge, dummy);
	}

	// Whether the screen point hits the drawn object.
	boolean hitTest(GraphicsContext context, int x, int y, int dummy) {
		return canMove(context, x, y, (byte) 0);
	}
	boolean canMove(GraphicsContext context, int x, int y, byte dummy) {
		return isInside(context, x, y, (byte) 0);
	}
	boolean isInside(GraphicsContext context, int x, int y, byte dummy) {
		return hitTestArea(context, x, y, (byte) 0);
	}
	boolean hitTestArea(GraphicsContext context, int x, int y, byte dummy) {
		return containsScreenPoint(context, x, y, (byte) 0);
	}
	boolean containsScreenPoint(GraphicsContext context, int x, int y, byte dummy) {
		return isReachable(context, x, y, (byte) 0);
	}
	boolean isReachable(GraphicsContext context, int x, int y, byte dummy) {
		return isPassable(context, x, y, (byte) 0);
	}
	boolean isPassable(GraphicsContext context, int x, int y, byte dummy) {
		return hitTest(context, x, y);
	}
	boolean hitTest(GraphicsContext context, int x, int y) {
		return canPlace(context, x, y);
	}
	boolean canPlace(GraphicsContext context, int x, int y) {
		return isInView(context, x, y);
	}
	boolean isInView(GraphicsContext context, int x, int y) {
		return hitTestAt(context, x, y);
	}
	/** Nothing drawn to hit. */
	boolean hitTestAt(GraphicsContext context, int x, int y) {
		return false;
	}

	// Whether the object's tile is in the visible area.
	boolean canStep(int dummy) {
		return isWalkableHere();
	}
	boolean isWalkableHere() {
		return isStandable();
	}
	boolean isStandable() {
		return isPassable();
	}
	boolean isPassable() {
		return isTraversable();
	}
	boolean isTraversable() {
		return canStep(0);
	}

	// Whether the object is not hidden behind an occluder.
	boolean canReachTo(GraphicsContext context, int dummy) {
		return canStepTo(context);
	}
	boolean canStepTo(GraphicsContext context) {
		return canMoveTo(context);
	}
	boolean canMoveTo(GraphicsContext context) {
		return canReachTo(context, 0);
	}

	// Fills path with the tiles the object is seen from and returns their count.
	int computePathBuffered(MotionTracker[] path, byte dummy) {
		return computePath(path);
	}
	int computePath(MotionTracker[] path) {
		return computePathFast(path);
	}
	int computePathFast(MotionTracker[] path) {
		return computePathBuffered(path, (byte) 0);
	}

	// Brings the tiles the object covers up to date.
	void updateBounds(byte dummy) {
		updateTileBounds((byte) 0);
	}
	void updateTileBounds(byte dummy) {
		updateBoundsNow();
	}
	void updateBoundsNow() {
		recalculateTileBounds();
	}
	void recalculateTileBounds() {
		updateBounds((byte) 0);
	}
}
