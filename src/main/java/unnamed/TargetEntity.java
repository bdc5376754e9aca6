/*
 * Draws another actor's model at this object's placement instead of owning a model. The
 * constructor gives it a single-tile span taken from x and z shifted right by 9. playAnimation and
 * playDirect copy the transform into the context's temp matrix and shift it along y by minus the
 * tile skin's height when a skin exists. They then render the target's model; the tick getters
 * report that model's tick count, or 0. Most other hooks do nothing or return fixed values.
 */
package unnamed;

public class TargetEntity extends SceneObject {

	/**
	 * target.model is checked for null before each use; target itself is not.
	 */
	ActorRef	target;

	TargetEntity(LevelContext context, ActorRef target, int plane, int level, int x, int y, int z) {
		// Shifting by 9 turns a world coordinate into a tile index used as both min and max, e.g.
		// x = 1300 gives tile 2.
		super(context, plane, level, x, y, z, x >> 9, x >> 9, z >> 9, z >> 9, false, (byte) 0);
		try {
			this.target = target;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apu.<init>()");
		}
	}

	@Override
	boolean canPlace(GraphicsContext context, int tileX, int tileZ) {
		return false;
	}

	@Override
	boolean isStatic() {
		return false;
	}

	/**
	 * 0 when the target has no model, otherwise that model's tick count; getTicks and
	 * getTotalTicks return the same.
	 */
	@Override
	public int getTicksAt(int dummy) {
		try {
			if (null == this.target.model) {
				return 0;
			} else {
				return this.target.model.getTickCount();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apu.bd()");
		}
	}

	@Override
	CollisionPool playAnimation(GraphicsContext context, int dummy) {
		try {
			if (this.target.model == null) {
				return null;
			} else {
				// Works on the context's temp matrix, so the entity's own transform is left
				// unchanged.
				Matrix matrix = context.getTempMatrix();
				Matrix transform = this.getTransform();
				Placement placement = this.getPlacement();
				matrix.copy(transform);
				// world coordinates to tile indices
				TileData tile = scene.sceneTiles[this.plane][(int) placement.stats.x >> 9][(int) placement.stats.z >> 9];
				// The height shift needs both a tile and a skin; otherwise the plain transform is
				// used.
				if (null != tile && null != tile.skin) {
					matrix.translate(0.0F, -tile.skin.height, 0.0F);
				}

				// Renders with no draw state and always returns null, so no collision pool is
				// handed back.
				this.target.model.render(matrix, null, 0);
				return null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apu.fu()");
		}
	}

	@Override
	public Overlay getOverlay(GraphicsContext context) {
		return null;
	}

	@Override
	boolean canMove(GraphicsContext context, int tileX, int tileZ, byte dummy) {
		try {
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apu.fs()");
		}
	}

	/**
	 * Attaching, moving and per-frame updating are empty here, where the animated entity throws or
	 * rebuilds.
	 */
	@Override
	void attachTo(int dummy) {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apu.fq()");
		}
	}

	@Override
	boolean isTall(int dummy) {
		try {
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apu.bc()");
		}
	}

	@Override
	public int getTicks() {
		if (null == this.target.model) {
			return 0;
		} else {
			return this.target.model.getTickCount();
		}
	}

	@Override
	void moveTo(GraphicsContext context, RenderBatch batch, int x, int y, int z, boolean enabled, byte dummy) {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apu.fv()");
		}
	}

	@Override
	void updateFrame(GraphicsContext context, int dummy) {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apu.fi()");
		}
	}

	@Override
	public Overlay getSprite(GraphicsContext context, int dummy) {
		try {
			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apu.ff()");
		}
	}

	@Override
	void onRemove() {
	}

	@Override
	boolean isOccluding() {
		return true;
	}

	@Override
	boolean isHidden(int dummy) {
		try {
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apu.fw()");
		}
	}

	@Override
	boolean isFixed() {
		return true;
	}

	@Override
	boolean isWalkable(int dummy) {
		try {
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apu.bh()");
		}
	}

	@Override
	void addEffect(GraphicsContext context, RenderBatch batch, int x, int y, int z, boolean enabled) {
	}

	@Override
	void onUpdate(GraphicsContext context) {
	}

	@Override
	public int getTotalTicks() {
		if (null == this.target.model) {
			return 0;
		} else {
			return this.target.model.getTickCount();
		}
	}

	/**
	 * Same steps as playAnimation without the error wrapping.
	 */
	@Override
	CollisionPool playDirect(GraphicsContext context) {
		if (this.target.model == null) {
			return null;
		} else {
			Matrix matrix = context.getTempMatrix();
			Matrix transform = this.getTransform();
			Placement placement = this.getPlacement();
			matrix.copy(transform);
			TileData tile = scene.sceneTiles[this.plane][(int) placement.stats.x >> 9][(int) placement.stats.z >> 9];
			if (null != tile && null != tile.skin) {
				matrix.translate(0.0F, -tile.skin.height, 0.0F);
			}

			this.target.model.render(matrix, null, 0);
			return null;
		}
	}

	/**
	 * Always false, so the object never reports itself finished.
	 */
	@Override
	boolean isFinished() {
		return false;
	}

}
