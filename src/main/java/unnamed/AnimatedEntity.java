/*
 * Plays one sequence definition as an animated scene object over a fixed span of tiles. The
 * constructor looks up the definition, starts an animator if the definition has an animation, and
 * allocates one draw state. Each frame, loadSequence or one of its three twins builds an
 * AnimSequence from the definition, two tiles, the placement and the animator. applyAnimation then
 * feeds that frame's parts and commands into an AnimationModel. playAnimation and playDirect also
 * render the frame into renderArgs[0], record whether it finished and its tick count, and release
 * it. Many scene hooks return fixed answers or throw IllegalStateException.
 */
package unnamed;

public class AnimatedEntity extends SceneObject {

	/**
	 * Stored scaled by 316798551. The play paths test it for zero scaled by -1523755673, and
	 * sequence building passes it on scaled by 1789605888.
	 */
	int		rawFlags;
	/**
	 * Null when the definition's animation id is -1, so every animator check tests for null first.
	 */
	Animator	animator;
	/**
	 * Written scaled by 1799667919 and read back scaled by -1109899729 in getMode, getVariant,
	 * getTypeId and getOwnerIndex.
	 */
	int		variant;
	/**
	 * Tick count of the last rendered frame, written by playAnimation and playDirect and read
	 * through the three tick getters.
	 */
	int		ticks;
	/**
	 * Sequence definition id, stored scaled; every lookup multiplies it by -1721661179 first.
	 */
	int		sequence;
	/**
	 * Starts true, so isWalkable and isFinished report true until the first render stores the
	 * frame's own flag.
	 */
	boolean		finished;
	
	/**
	 * Made on demand by applyAnimation or applyFrame, and remade when its disposed flag is set;
	 * the reset methods keep the reference.
	 */
	AnimationModel	model;
	/** Draw state of the entity's model; setDrawPriority allocates it. */
	ModelDrawState[]	renderArgs;

	public AnimatedEntity(LevelContext context, int sequenceId, int startFrame, int plane, int level, int x, int y, int z, int minTileX, int maxTileX, int minTileZ, int maxTileZ, int flags, boolean restart, int variant) {
		super(context, plane, level, x, y, z, minTileX, maxTileX, minTileZ, maxTileZ, false, (byte) 0);
		try {
			// The defaults are set first and then overwritten by the scaled arguments, so only
			// ticks and finished keep their initial values.
			this.rawFlags = 0;
			this.ticks = 0;
			this.finished = true;
			this.variant = 0;
			this.sequence = sequenceId * -245965875;
			this.rawFlags = flags * 316798551;
			this.variant = variant * 1799667919;
			// The lookup reads sequence back, so it must stay after that field is assigned.
			SequenceDefinition definition = DefinitionRegistry.sequences.get(this.sequence * -1721661179, 2092226116);
			int animationId = definition.animationId * 808300199;
			// If the id is -1, no animator is made, so the idle checks report true and frames are
			// built without one.
			if (animationId != -1) {
				this.animator = new AnimatorImpl(this, false);
				int mode;
				// The start mode is 0 when the definition resets on start and 2 otherwise, and
				// restart forces 1; e.g. resetOnStart false with restart true gives 1.
				if (definition.resetOnStart) {
					mode = 0;
				} else {
					mode = 2;
				}

				if (restart) {
					mode = 1;
				}

				this.animator.start(animationId, startFrame, mode, false, -1443939205);
			}

			// Runs even without an animator, so renderArgs[0] exists before any render path writes
			// into it.
			this.setDrawPriority(1, -1908748203);
		} catch (RuntimeException e) {
			// Each runtime failure is rethrown through ErrorWrapper tagged with a location string,
			// as in the other wrapped methods.
			throw ErrorWrapper.wrap(e, "apq.<init>()");
		}
	}

	/**
	 * Unscales the stored tick count; it is 0 before the first render.
	 */
	@Override
	public int getTicksAt(int dummy) {
		try {
			return -96497379 * this.ticks;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apq.bd()");
		}
	}

	@Override
	final boolean isHidden(int dummy) {
		try {
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apq.fw()");
		}
	}

	/**
	 * True only while an animator exists and hasDelay is false; hasQueue, isRunningScript and
	 * isAnimating run the exact same test.
	 */
	public final boolean isBusy() {
		return null != this.animator && !this.animator.hasDelay((byte) 1);
	}

	/**
	 * Always throws, and the catch wraps it, so this entity cannot be attached.
	 */
	@Override
	final void attachTo(int dummy) {
		try {
			throw new IllegalStateException();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apq.fq()");
		}
	}

	/**
	 * Builds the frame with flags 5|2048 when rawFlags is nonzero and 0|2048 otherwise; e.g.
	 * rawFlags 0 gives 2048 and any other value gives 2053. Returns null when no frame is built.
	 */
	@Override
	CollisionPool playAnimation(GraphicsContext context, int dummy) {
		try {
			AnimSequence animation = this.loadSequence(context, ((-1523755673 * this.rawFlags == 0) ? 0 : 5) | 2048, this.sequence * -1721661179, 87404766);
			if (null == animation) {
				return null;
			} else {
				Matrix transform = this.getTransform();
				this.applyAnimation(context, animation, transform, 55014237);
				// The pool is acquired before rendering and returned as is; playDirect does the
				// same.
				CollisionPool result = CollisionPool.acquire(false);
				// Writes into the first draw state, so setDrawPriority must have run with a count
				// of at least 1.
				animation.render(transform, renderArgs[0], 0);
				if (this.model != null) {
					// The model's synced root goes to the context only if applyAnimation left a
					// model in place.
					context.addEffect(this.model.getSyncedRoot());
				}

				// Both values are read from the frame before release(), which is the last use of
				// the sequence here.
				this.finished = animation.hasFinished();
				this.ticks = animation.getTickCount() * 1687009589;
				animation.release();
				return result;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apq.fu()");
		}
	}

	@Override
	public Overlay getSprite(GraphicsContext context, int dummy) {
		try {
			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apq.ff()");
		}
	}

	/**
	 * Reports the finished flag from the last render, which is true before any render.
	 */
	@Override
	boolean isWalkable(int dummy) {
		try {
			return this.finished;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apq.bh()");
		}
	}

	/**
	 * Rebuilds the frame with flags 0 and updates the model only, with no render and no change to
	 * finished or ticks; onUpdate does the same.
	 */
	@Override
	void updateFrame(GraphicsContext context, int dummy) {
		try {
			AnimSequence animation = this.loadSequence(context, 0, -1721661179 * this.sequence, 319119717);
			if (animation != null) {
				this.applyAnimation(context, animation, this.getTransform(), 196635677);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apq.fi()");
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
			throw ErrorWrapper.wrap(e, "apq.fs()");
		}
	}

	/**
	 * Advances only while an animator exists and is not finished; advanceAnim takes the same step.
	 */
	public final void setAnimOffset(int offset, int dummy) {
		try {
			if (this.animator != null && !this.animator.isFinished(2050133080)) {
				this.animator.advance(offset, (byte) 39);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apq.s()");
		}
	}

	@Override
	boolean isTall(int dummy) {
		try {
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apq.bc()");
		}
	}

	/**
	 * True with no animator or a finished one; isIdle runs the same test.
	 */
	public final boolean isQueueEmpty(byte dummy) {
		try {
			return null == this.animator || this.animator.isFinished(1748250199);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apq.k()");
		}
	}

	@Override
	final boolean isStatic() {
		return false;
	}

	public final boolean hasQueue(byte dummy) {
		try {
			return null != this.animator && !this.animator.hasDelay((byte) 1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apq.h()");
		}
	}

	@Override
	final void addEffect(GraphicsContext context, RenderBatch batch, int x, int y, int z, boolean enabled) {
		throw new IllegalStateException();
	}

	/**
	 * Resets the model but keeps it, so applyAnimation reuses it unless it is disposed;
	 * clearModel, disposeModel and releaseModel do the same.
	 */
	public void resetModel(byte dummy) {
		try {
			if (null != this.model) {
				this.model.reset();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apq.u()");
		}
	}

	@Override
	final void onRemove() {
		throw new IllegalStateException();
	}

	@Override
	public int getTicks() {
		return -96497379 * this.ticks;
	}

	public int getMode(int dummy) {
		try {
			return -1109899729 * this.variant;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apq.y()");
		}
	}

	@Override
	boolean isFinished() {
		return this.finished;
	}

	@Override
	final void moveTo(GraphicsContext context, RenderBatch batch, int x, int y, int z, boolean enabled, byte dummy) {
		try {
			throw new IllegalStateException();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apq.fv()");
		}
	}

	@Override
	boolean isOccluding() {
		return false;
	}

	@Override
	boolean isFixed() {
		return false;
	}

	@Override
	boolean canPlace(GraphicsContext context, int tileX, int tileZ) {
		return false;
	}

	public int getVariant() {
		return -1109899729 * this.variant;
	}

	public final void advanceAnim(int offset) {
		if (this.animator != null && !this.animator.isFinished(2073793529)) {
			this.animator.advance(offset, (byte) 88);
		}

	}

	@Override
	void onUpdate(GraphicsContext context) {
		AnimSequence animation = this.loadSequence(context, 0, -1721661179 * this.sequence, 831485997);
		if (animation != null) {
			this.applyAnimation(context, animation, this.getTransform(), 172849070);
		}

	}

	public final boolean isRunningScript() {
		return null != this.animator && !this.animator.hasDelay((byte) 1);
	}

	public final boolean isAnimating() {
		return null != this.animator && !this.animator.hasDelay((byte) 1);
	}

	public final boolean isIdle() {
		return null == this.animator || this.animator.isFinished(2104123617);
	}

	public int getTypeId() {
		return -1109899729 * this.variant;
	}

	@Override
	public int getTotalTicks() {
		return -96497379 * this.ticks;
	}

	/**
	 * Same steps as playAnimation, without the error wrapping.
	 */
	@Override
	CollisionPool playDirect(GraphicsContext context) {
		AnimSequence animation = this.loadSequence(context, ((-1523755673 * this.rawFlags == 0) ? 0 : 5) | 2048, this.sequence * -1721661179, -960301967);
		if (null == animation) {
			return null;
		} else {
			Matrix transform = this.getTransform();
			this.applyAnimation(context, animation, transform, -1188896653);
			CollisionPool result = CollisionPool.acquire(false);
			animation.render(transform, renderArgs[0], 0);
			if (this.model != null) {
				context.addEffect(this.model.getSyncedRoot());
			}

			this.finished = animation.hasFinished();
			this.ticks = animation.getTickCount() * 1687009589;
			animation.release();
			return result;
		}
	}

	/**
	 * Combines the definition, the tile at plane, the tile at level+1 and the truncated placement
	 * position. The animator is passed only while it exists and is unfinished; otherwise null is
	 * passed, so a finished animation is built without animator state.
	 */
	AnimSequence loadSequence(GraphicsContext context, int flags, int sequenceId, int dummy) {
		try {
			SequenceDefinition definition = DefinitionRegistry.sequences.get(sequenceId, 2093737457);
			Tile tile = scene.tiles[this.plane];
			Tile upperTile;
			// At level 3 or above no upper tile is looked up and null is passed instead.
			if (this.level < 3) {
				upperTile = scene.tiles[this.level + 1];
			} else {
				upperTile = null;
			}

			// Each axis is cast to int, e.g. 1536.7 becomes 1536.
			Bounds position = this.getPlacement().position;
			return null != this.animator && !this.animator.isFinished(1984430158) ? definition.build(context, flags, rawFlags * 1789605888, tile, upperTile, (int) position.x, (int) position.y, (int) position.z, this.animator, (byte) 2, -1120718428) : definition.build(context, flags, 1789605888 * this.rawFlags, tile, upperTile, (int) position.x, (int) position.y, (int) position.z, null, (byte) 2, -1025291531);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apq.d()");
		}
	}

	/**
	 * Same as loadSequence without the error wrapping, as are buildSequence and resolveSequence.
	 */
	AnimSequence createSequence(GraphicsContext context, int flags, int sequenceId) {
		SequenceDefinition definition = DefinitionRegistry.sequences.get(sequenceId, 2121149644);
		Tile tile = scene.tiles[this.plane];
		Tile upperTile;
		if (this.level < 3) {
			upperTile = scene.tiles[this.level + 1];
		} else {
			upperTile = null;
		}

		Bounds position = this.getPlacement().position;
		return null != this.animator && !this.animator.isFinished(1998713807) ? definition.build(context, flags, 1789605888 * this.rawFlags, tile, upperTile, (int) position.x, (int) position.y, (int) position.z, this.animator, (byte) 2, -1878328396) : definition.build(context, flags, 1789605888 * this.rawFlags, tile, upperTile, (int) position.x, (int) position.y, (int) position.z, null, (byte) 2, -1370845589);
	}

	AnimSequence buildSequence(GraphicsContext context, int flags, int sequenceId) {
		SequenceDefinition definition = DefinitionRegistry.sequences.get(sequenceId, 2140141187);
		Tile tile = scene.tiles[this.plane];
		Tile upperTile;
		if (this.level < 3) {
			upperTile = scene.tiles[this.level + 1];
		} else {
			upperTile = null;
		}

		Bounds position = this.getPlacement().position;
		return null != this.animator && !this.animator.isFinished(2141296458) ? definition.build(context, flags, 1789605888 * this.rawFlags, tile, upperTile, (int) position.x, (int) position.y, (int) position.z, this.animator, (byte) 2, -1572305666) : definition.build(context, flags, 1789605888 * this.rawFlags, tile, upperTile, (int) position.x, (int) position.y, (int) position.z, null, (byte) 2, -1491432456);
	}

	AnimSequence resolveSequence(GraphicsContext context, int flags, int sequenceId) {
		SequenceDefinition definition = DefinitionRegistry.sequences.get(sequenceId, 2117373036);
		Tile tile = scene.tiles[this.plane];
		Tile upperTile;
		if (this.level < 3) {
			upperTile = scene.tiles[this.level + 1];
		} else {
			upperTile = null;
		}

		Bounds position = this.getPlacement().position;
		return null != this.animator && !this.animator.isFinished(1778980867) ? definition.build(context, flags, 1789605888 * this.rawFlags, tile, upperTile, (int) position.x, (int) position.y, (int) position.z, this.animator, (byte) 2, -1307379682) : definition.build(context, flags, 1789605888 * this.rawFlags, tile, upperTile, (int) position.x, (int) position.y, (int) position.z, null, (byte) 2, -1668402805);
	}

	/**
	 * Transforms the frame, then gives its parts and commands to the model at the current client
	 * cycle. It then sets the model's bounds from the entity's plane and min/max X and Y.
	 */
	void applyAnimation(GraphicsContext context, AnimSequence animation, Matrix transform, int dummy) {
		try {
			animation.applyTransform(transform);
			ModelPart[] parts = animation.getModelParts();
			ScriptCommands[] commands = animation.getCommands();
			// a released model is recreated when the frame has parts or commands to show
			if ((null == this.model || this.model.disposed) && (null != parts || commands != null)) {
				this.model = AnimationModel.acquire(client.cycleCounter, true);
			}

			// An existing model is updated even when this frame has neither parts nor commands.
			if (this.model != null) {
				this.model.updateA(context, client.cycleCounter, parts, commands, false);
				this.model.setBounds(this.plane, this.minX, this.maxX, this.minY, this.maxY);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apq.o()");
		}
	}

	/**
	 * Same steps as applyAnimation without the error wrapping.
	 */
	void applyFrame(GraphicsContext context, AnimSequence animation, Matrix transform) {
		animation.applyTransform(transform);
		ModelPart[] parts = animation.getModelParts();
		ScriptCommands[] commands = animation.getCommands();
		if ((null == this.model || this.model.disposed) && (null != parts || commands != null)) {
			this.model = AnimationModel.acquire(client.cycleCounter, true);
		}

		if (this.model != null) {
			this.model.updateA(context, client.cycleCounter, parts, commands, false);
			this.model.setBounds(this.plane, this.minX, this.maxX, this.minY, this.maxY);
		}

	}

	public void clearModel() {
		if (null != this.model) {
			this.model.reset();
		}

	}

	public void disposeModel() {
		if (null != this.model) {
			this.model.reset();
		}

	}

	public void releaseModel() {
		if (null != this.model) {
			this.model.reset();
		}

	}

	/** Gives the entity count fresh draw states (one per model it draws), as Npc.ensureDrawStates does. */
	void setDrawPriority(int count, int unused) {
		// Replaces any earlier array, dropping the old draw states.
		this.renderArgs = new ModelDrawState[count];
		for (int i = 0; i < count; i++) {
			this.renderArgs[i] = new ModelDrawState();
		}
	}

	/** The index of the player the graphic belongs to (the spawn packet's last value), as the sound code reads it. */
	public int getOwnerIndex(int dummy) {
		return -1109899729 * this.variant;
	}

	/** Lets go of the graphic's model once it is taken off its tile (as releaseModel). */
	public void unlink(byte dummy) {
		this.releaseModel();
	}
}
