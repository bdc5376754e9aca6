package unnamed;

/**
 * An animated scenery loc covering a rectangle of tiles (the scene places one where the loc has an
 * animation to run; a still one is a SceneObject2). Its model, size and animation come from its
 * EntityMover, the same way as an animated wall's or wall decoration's.
 */
public class SceneObjectAlt extends SceneObject implements AnimatedLoc {

	final EntityMover renderState;
	/** Whether the object is drawn with the loc's transparency. */
	final boolean hasTransparency;
	/** Whether the object casts a shadow on the ground. */
	final boolean castsShadow;
	/** The bounding shape of the last drawn model; null until the first draw. */
	Overlay overlay;
	/** Whether the last draw was animated, so the object needs drawing again. */
	boolean drawn = true;

	public SceneObjectAlt(LevelContext scene, GraphicsContext context, CacheStore2 store, LocDefinition def, int plane,
			int renderPlane, int x, int y, int z, boolean opaque, int minX, int maxX, int minY, int maxY, int type,
			int rotation, int animationId, int startFrame, boolean castsShadow) {
		super(scene, plane, renderPlane, x, y, z, minX, maxX, minY, maxY, 1 == def.mode * 1665297811, 0);
		this.renderState = new EntityMover(context, store, def, type, rotation, renderPlane, this, opaque, animationId,
				startFrame);
		this.hasTransparency = def.interactType * 1775580225 != 0 && !opaque;
		this.castsShadow = castsShadow;
		this.setPickAreaCount(1, 0);
	}

	@Override
	CollisionPool createInteraction(GraphicsContext context, int dummy) {
		AnimSequence model = this.renderState.resolveModel(context, 2048, false, true, 0);
		if (model == null) {
			return null;
		}
		Matrix matrix = this.getTransform();
		Placement placement = this.getPlacement();
		CollisionPool pool = CollisionPool.acquire(this.hasTransparency);
		this.renderState.drawModelAt(context, model, matrix, this.minX, this.maxX, this.minY, this.maxY, true, 0);
		model.render(matrix, this.lights[0], 0);
		if (this.renderState.overlay != null) {
			context.addEffect(this.renderState.overlay.getSyncedRoot());
		}
		this.drawn = model.isAnimated() || this.renderState.overlay != null;
		if (this.overlay == null) {
			this.overlay = CacheStore2.createSnapshot((int) placement.stats.x, (int) placement.stats.y,
					(int) placement.stats.z, model, 0);
		} else {
			ArraySorter4.drawSprite(this.overlay, (int) placement.stats.x, (int) placement.stats.y,
					(int) placement.stats.z, model, 0);
		}
		return pool;
	}

	@Override
	void onPlace(GraphicsContext context, int dummy) {
		AnimSequence model = this.renderState.resolveModel(context, 262144, false, true, 0);
		if (model != null) {
			this.renderState.drawModelAt(context, model, this.getTransform(), this.minX, this.maxX, this.minY,
					this.maxY, false, 0);
		}
	}

	@Override
	Overlay getBounds(GraphicsContext context, int dummy) {
		return this.overlay;
	}

	@Override
	boolean hitTest(GraphicsContext context, int x, int y) {
		AnimSequence model = this.renderState.resolveModel(context, 131072, false, false, 0);
		return model != null && model.hitTest(x, y, this.getTransform(), false, 0);
	}

	@Override
	boolean isModelPending(int dummy) {
		return false;
	}

	@Override
	boolean isModelReady(int dummy) {
		return this.drawn;
	}

	@Override
	boolean isVisibleAt(int dummy) {
		return false;
	}

	@Override
	int getModelSize(int dummy) {
		return this.renderState.getDelay(0);
	}

	@Override
	int getOverheadHeight(short dummy) {
		return this.renderState.negDelayOffset(0);
	}

	/** An animated loc takes no highlight. */
	@Override
	void clearVisibility(int dummy) {
		throw new IllegalStateException();
	}

	/** An animated loc is not merged with its neighbours. */
	@Override
	void attachModel(GraphicsContext context, RenderBatch other, int x, int y, int z, boolean merge, byte dummy) {
		throw new IllegalStateException();
	}

	@Override
	public EntityMover mover() {
		return this.renderState;
	}

	/** The loc's size, as AnimatedLoc.lookup gives it. */
	@Override
	public int getPosition() {
		return this.renderState.size * -1230526843;
	}
}
