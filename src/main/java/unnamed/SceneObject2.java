/*
 * Models one placed location object in the scene. The constructor looks up its definition, builds
 * a model and an optional pending effect through createRenderable, and stores flags taken from the
 * definition, the graphics context and the animation setting. Most instance methods read those
 * fields or model, and several sets of methods do the same work under different names: the effect
 * emitters, the interaction builders, the hit tests and the overlay getters. Queries that need the
 * model give a fixed answer when model is null, and each fresh build reads the definition again
 * through regionLoader. Two static helpers sit alongside: buildMinimapImage renders the minimap in
 * chunks and queues icons, and pushTransparentColor pushes a colour onto a script stack.
 */
package unnamed;

public class SceneObject2 extends SceneObject implements SceneRenderable {
	/**
	 * Stored already multiplied by a constant, and every reader multiplies it by another constant
	 * before use, so any new read must go through the same multiplication that getTypeId uses.
	 */
	final int configId;

	final boolean usesAltLayer;

	/**
	 * Set from the constructor's animationRate cast to byte, so values above 127 wrap: 200 is
	 * stored and returned as -56. Model builds compare it against alternateType's id.
	 */
	final byte width;

	/**
	 * Set from mainFrame cast to byte. Model builds pass it to buildModel unchanged, or plus 4
	 * when width matches alternateType's id.
	 */
	final byte height;

	/**
	 * Decided once in the constructor. When true and no pending effect is left, the effect
	 * emitters build a model again to get a new effect.
	 */
	boolean animated;

	/**
	 * When true, the constructor adds flag bit 65536 to the model. clearHighlight and
	 * clearVisibility reset both the field and that bit.
	 */
	boolean highlighted;

	final boolean solid;

	/**
	 * True only when the definition's interactType is nonzero and the object is not on the
	 * alternate layer; the interaction builders pass it to CollisionPool.acquire.
	 */
	boolean clipped;

	/**
	 * Null when createRenderable returned null in the constructor; every method that uses the
	 * model checks for this first.
	 */
	AnimSequence model;

	/**
	 * Effect returned together with the constructor's model; the first effect-emitting call hands
	 * it out and clears it.
	 */
	SceneEffect pendingAnimation;

	/**
	 * Built lazily by getOverlay or fetchOverlay; nothing in this class resets it, so the first
	 * snapshot is kept.
	 */
	Overlay cachedShape;

	/**
	 * Looked up again on every model build, hit test and interaction build instead of keeping the
	 * definition.
	 */
	CacheStore2 regionLoader;

	@Override
	public boolean isEnabled(byte filler) {
		try {
			return this.animated;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					new StringBuilder().append("agn.d(").append(')').toString());
		}
	}

	@Override
	public int getConfigId(byte dummy) {
		try {
			return configId * 1075410213;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					new StringBuilder().append("agn.y(").append(')').toString());
		}
	}

	@Override
	boolean isModelPending(int i) {
		try {
			if (null != this.model) {
				return !this.model.isReady();
			} else {
				return true;
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					new StringBuilder().append("agn.bc(").append(')').toString());
		}
	}

	public SceneObject2(LevelContext level, GraphicsContext ctx, CacheStore2 objectIndex, LocDefinition def, int tileX,
			int tileY, int gridX, int gridY, int origTileX, boolean altLayer, int x, int y, int z,
			int rotationCount, int animationRate, int mainFrame, boolean highlight, boolean solid) {
		// The superclass receives position data, a flag derived from the definition's mode, and a
		// target mode resolved from animationRate and mainFrame, all before any field of this
		// class is set.
		super(level, tileX, tileY, gridX, gridY, origTileX, x, y, z, rotationCount, 1 == def.mode * 1665297811,
				ClientStateSync.resolveTargetMode(animationRate, mainFrame, 853452249));
		try {
			// Assigned first because createRenderable, called further down, reads the definition
			// through this field.
			this.regionLoader = objectIndex;
			this.configId = 1317972533 * def.id;
			// Truncated to byte and used by createRenderable to index the tile arrays, so it must
			// be set before the model is built.
			this.plane = (byte) tileY;
			// Set before clipped and animated, since both conditions test it.
			this.usesAltLayer = altLayer;
			this.width = (byte) animationRate;
			this.height = (byte) mainFrame;
			this.clipped = 1775580225 * def.interactType != 0 && !this.usesAltLayer;
			this.highlighted = highlight;
			// All four must hold: the context supports animation, the definition is animated, the
			// object is not on the alternate layer, and the animation setting is nonzero.
			this.animated = ctx.supportsAnimation() && def.animated && !this.usesAltLayer
					&& 0 != PlayerData.interfaceManager.animationSetting.getValue(-1174984332);
			this.solid = solid;
			// Base flags are 2048; highlighting adds 65536 and an offset definition adds 524288,
			// so with both the value is 2048 | 65536 | 524288 = 591872.
			int modelFlags = 2048;
			if (this.highlighted) {
				modelFlags |= 65536;
			}
			if (def.hasOffset) {
				modelFlags |= 524288;
			}
			// The animated flag becomes createRenderable's isPreview argument, and the second
			// element of the returned pair becomes pendingAnimation.
			Pair modelResult =
					this.createRenderable(ctx, modelFlags, this.animated, 786009581);
			if (null != modelResult) {
				this.model = (AnimSequence) modelResult.first;
				this.pendingAnimation = (SceneEffect) modelResult.second;
				if (this.highlighted || def.hasOffset) {
					// The model is replaced by the result of copy with the same flags, and any
					// offsets are then applied to that result.
					this.model = this.model.copy((byte) 0, modelFlags, false);
					if (def.hasOffset) {
						LocationOffset offsets = client.world.getOffsets((short) 12244);
						this.model.applyOffsets(offsets.offsetX * 1632710857,
								offsets.offsetY * 912004423, offsets.offsetZ * 1381200135,
								862184521 * offsets.offsetW);
					}
				}
			}
			// Runs whether or not a model was built, after model has been assigned.
			this.updateFlags(1, -1936856128);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					new StringBuilder().append("agn.<init>(").append(')').toString());
		}
	}

	@Override
	public int getModelSize(int dummy) {
		try {
			return null != this.model ? this.model.getSize() : 0;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					new StringBuilder().append("agn.bd(").append(')').toString());
		}
	}

	/**
	 * Called by the hit tests with flags 131072 and by the overlay getters with flags 0.
	 */
	AnimSequence getModelOrNull(GraphicsContext ctx, int modelFlags, int el) {
		try {
			// The stored model is reused only when missingFlags reports no difference. Otherwise a
			// renderable is built for this call and not stored, so repeated calls with other flags
			// rebuild every time.
			if (this.model != null
					&& 0 == ctx.missingFlags(this.model.getFlags(), modelFlags)) {
				return this.model;
			} else {
				Pair modelResult = this.createRenderable(ctx,
						modelFlags, false, 525680884);
				if (null != modelResult) {
					// Only the model half of the pair is returned; any effect in the second half
					// is dropped.
					return (AnimSequence) modelResult.first;
				} else {
					return null;
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					new StringBuilder().append("agn.bv(").append(')').toString());
		}
	}

	/**
	 * Same steps as createRenderable, without the exception wrapping.
	 */
	Pair buildLocModel(GraphicsContext ctx, int modelFlags, boolean isPreview) {
		LocDefinition def = this.regionLoader
				.getDefinition(1075410213 * this.configId, (byte) -69);
		Tile sceneTile;
		Tile neighborTile;
		// The alternate layer uses altTiles at this plane with plane 0 of the main tiles as the
		// neighbour; otherwise the neighbour is the next plane up.
		if (this.usesAltLayer) {
			sceneTile = scene.altTiles[(int) this.plane];
			neighborTile = scene.tiles[0];
		} else {
			sceneTile = scene.tiles[(int) this.plane];
			// Plane 3 gets a null neighbour, so the index plane + 1 is only used for planes 0 to
			// 2.
			if (this.plane < 3) {
				neighborTile = scene.tiles[1 + this.plane];
			} else {
				neighborTile = null;
			}
		}
		Bounds cubeBounds = this
				.getBounds().origin;

		// When width equals alternateType's id, buildModel gets baseType's id and height + 4
		// (height 1 becomes 5); otherwise it gets width and height as they are.
		Pair resultPair = def.buildModel(ctx, modelFlags,
				ConstantsHolder.alternateType.id * -145363503 != width
						? (int) width
						: -145363503 * ConstantsHolder.baseType.id,
				-145363503 * ConstantsHolder.alternateType.id == width
						? 4 + height
						: (int) height,
				sceneTile, neighborTile, (int) cubeBounds.x, (int) cubeBounds.y,
				(int) cubeBounds.z, isPreview, null, -562650057);
		return resultPair;
	}

	/** The extent in tiles: the same as getExtentTiles. */
	public int getTileSpan(int dummy) {
		return getExtentTiles(dummy);
	}

	public int getExtentTiles(int dummy) {
		try {
			// Integer division, so an extent of 250 gives 62; with no model the answer is a fixed
			// 15.
			return this.model != null ? this.model.getExtent() / 4 : 15;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					new StringBuilder().append("agn.bp(").append(')').toString());
		}
	}

	@Override
	CollisionPool createInteraction(GraphicsContext ctx, int mask) {
		try {
			// No interaction is built without a model; callers must handle null.
			if (this.model == null) {
				return null;
			} else {
				Matrix mat = this.computeBounds();
				CollisionPool interaction = CollisionPool.acquire(this.clipped);
				BoundingBox interactionMask = this.regionLoader.getDefinition(this.configId * 1075410213,
						(byte) -124).shape;
				// With a collision shape, the model transform is applied first with no target, and
				// applyCollision then fills transforms[0] from the shape. Without a shape, the
				// model writes its transform straight into transforms[0].
				if (interactionMask != null) {
					this.model.applyTransform(mat, null, 0);
					ctx.applyCollision(mat, transforms[0], interactionMask);
				} else {
					this.model.applyTransform(mat, transforms[0], 0);
				}
				return interaction;
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, new StringBuilder()
					.append("agn.fu(").append(')').toString());
		}
	}

	@Override
	void onPlace(GraphicsContext ctx, int dummy) {
		try {
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					new StringBuilder().append("agn.fi(").append(')').toString());
		}
	}

	@Override
	boolean isReachable(GraphicsContext ctx, int sx, int sy, byte zero) {
		try {
			BoundingBox collision = this.regionLoader.getDefinition(1075410213 * this.configId,
					(byte) -121).shape;
			// The definition's collision shape takes priority; the model is only used when the
			// definition has no shape.
			if (null != collision) {
				return ctx.hitTestCollision(sx, sy, this.computeBounds(),
						collision, -2050346624);
			} else {
				// getModelOrNull may build a temporary model with flags 131072 when the stored one
				// lacks them. It returns false when no model can be built.
				AnimSequence modelResult = this.getModelOrNull(ctx,
						131072, 1856473399);
				if (modelResult != null) {
					return modelResult.containsPoint(sx, sy, this.computeBounds(),
							false, 0);
				} else {
					return false;
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, new StringBuilder()
					.append("agn.fs(").append(')').toString());
		}
	}

	@Override
	boolean isVisibleAt(int filler) {
		try {
			return this.highlighted;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					new StringBuilder().append("agn.fw(").append(')').toString());
		}
	}

	@Override
	void attachModel(GraphicsContext ctx, RenderBatch slot, int attachmentPoint,
			int yOffset, int zOffset, boolean copyTransform, byte dummy) {
		try {
			// Only SceneLocation and SceneObject2 parents are handled. If the parent is of another
			// type, or either model is null, nothing is attached and no error is raised.
			if (slot instanceof SceneLocation) {
				SceneLocation parent = (SceneLocation) slot;
				if (null != this.model && null != parent.model) {
					this.model.attach(parent.model, attachmentPoint, yOffset,
							zOffset, copyTransform);
				}
			} else if (slot instanceof SceneObject2) {
				SceneObject2 parent = (SceneObject2) slot;
				if (null != this.model && null != parent.model) {
					this.model.attach(parent.model, attachmentPoint, yOffset,
							zOffset, copyTransform);
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, new StringBuilder()
					.append("agn.fv(").append(')').toString());
		}
	}

	@Override
	void clearVisibility(int dummy) {
		try {
			this.highlighted = false;
			if (this.model != null) {
				// The mask -65537 clears exactly the 65536 bit that the constructor sets for
				// highlighted objects and leaves all other flags alone.
				this.model.setFlags(this.model.getFlags() & -65537);
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					new StringBuilder().append("agn.fq(").append(')').toString());
		}
	}

	@Override
	public int getWidth(int dummy) {
		try {
			return this.width;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					new StringBuilder().append("agn.s(").append(')').toString());
		}
	}

	@Override
	public int getX(byte dummy) {
		try {
			return this.height;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					new StringBuilder().append("agn.h(").append(')').toString());
		}
	}

	@Override
	public void setIndex(int id) {
		try {
			if (null != this.model) {
				this.model.release();
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					new StringBuilder().append("agn.k(").append(')').toString());
		}
	}

	@Override
	boolean hasFlaggedModel() {
		if (null != this.model) {
			return this.model.isFlagged();
		} else {
			return false;
		}
	}

	@Override
	public boolean isValid() {
		return this.solid;
	}

	/**
	 * Each call looks up the definition again and builds a new pair. It never stores the result;
	 * only the constructor keeps what it returns.
	 */
	Pair createRenderable(GraphicsContext ctx, int modelFlags, boolean isPreview, int el) {
		try {
			LocDefinition def = this.regionLoader.getDefinition(1075410213 * this.configId,
					(byte) -57);
			Tile sceneTile;
			Tile neighborTile;
			// Tile choice matches buildLocModel: the alternate layer pairs altTiles with the
			// plane-0 main tiles, and the main layer pairs a plane with the one above it, except
			// on plane 3.
			if (this.usesAltLayer) {
				sceneTile = scene.altTiles[(int) this.plane];
				neighborTile = scene.tiles[0];
			} else {
				sceneTile = scene.tiles[(int) this.plane];
				if (this.plane < 3) {
					neighborTile = scene.tiles[1 + this.plane];
				} else {
					neighborTile = null;
				}
			}
			Bounds cubeBounds = this
					.getBounds().origin;

			// The origin of the object's bounds is truncated to int for the three coordinates, and
			// width and height go through the same alternateType substitution as in buildLocModel.
			Pair resultPair = def.buildModel(ctx, modelFlags,
					ConstantsHolder.alternateType.id * -145363503 != width
							? (int) width
							: -145363503 * ConstantsHolder.baseType.id,
					-145363503 * ConstantsHolder.alternateType.id == width
							? 4 + height : (int) height,
					sceneTile, neighborTile, (int) cubeBounds.x,
					(int) cubeBounds.y, (int) cubeBounds.z, isPreview, null, -562650057);
			return resultPair;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, new StringBuilder()
					.append("agn.be(").append(')').toString());
		}
	}

	@Override
	public boolean isDirty() {
		return this.animated;
	}

	@Override
	public int getModelDepth() {
		return null != this.model ? this.model.getSize() : 0;
	}

	@Override
	public int getTileSpanAlt() {
		return this.height;
	}

	@Override
	public int getTypeId() {
		return this.configId * 1075410213;
	}

	@Override
	public int getObjectId() {
		return this.configId * 1075410213;
	}

	@Override
	public Overlay getOverlay(GraphicsContext ctx, int zero) {
		try {
			Bounds bounds = this
					.getBounds().origin;
			// The snapshot is taken from the origin and the flags-0 model at first use; later
			// position or model changes do not update it.
			if (this.cachedShape == null) {
				this.cachedShape = CacheStore2.createSnapshot((int) bounds.x,
						(int) bounds.y, (int) bounds.z,
						this.getModelOrNull(ctx, 0, 1856473399),
						-1582755363);
			}
			return this.cachedShape;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, new StringBuilder()
					.append("agn.ff(").append(')').toString());
		}
	}

	@Override
	public void decode(GraphicsContext ctx, int dummy) {
		try {
			SceneEffect signal = null;
			// The first call hands out the effect made in the constructor and clears it. Later
			// calls on animated objects build a model with flags 262144 in preview mode just to
			// take its effect. Objects that are not animated and have no pending effect emit
			// nothing.
			if (null == this.pendingAnimation && this.animated) {
				Pair modelResult = this.createRenderable(ctx,
						262144, true, 2079161838);
				signal = modelResult != null ? (SceneEffect) modelResult.second : null;
			} else {
				signal = this.pendingAnimation;
				this.pendingAnimation = null;
			}
			Bounds cubeBounds = this
					.getBounds().origin;
			// The effect is added at this object's plane and its x and z origin; y is not passed.
			if (signal != null) {
				Scene.addEffect(signal, this.plane, (int) cubeBounds.x, (int) cubeBounds.z, null,
						1568752275);
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					new StringBuilder().append("agn.n(").append(')').toString());
		}
	}

	@Override
	public void unload() {
		if (null != this.model) {
			this.model.release();
		}
	}

	@Override
	public int modelSize() {
		return null != this.model ? this.model.getSize() : 0;
	}

	@Override
	public Overlay fetchOverlay(GraphicsContext ctx) {
		Bounds bounds = this
				.getBounds().origin;
		if (this.cachedShape == null) {
			this.cachedShape = CacheStore2.createSnapshot((int) bounds.x, (int) bounds.y,
					(int) bounds.z, this.getModelOrNull(ctx, 0, 1856473399),
					-1582755363);
		}
		return this.cachedShape;
	}

	@Override
	CollisionPool buildInteraction(GraphicsContext ctx) {
		if (this.model == null) {
			return null;
		} else {
			Matrix buff = this.computeBounds();
			CollisionPool interaction = CollisionPool.acquire(this.clipped);
			BoundingBox interactionMask = this.regionLoader.getDefinition(this.configId * 1075410213,
					(byte) -54).shape;
			if (interactionMask != null) {
				this.model.applyTransform(buff, null, 0);
				ctx.applyCollision(buff, transforms[0], interactionMask);
			} else {
				this.model.applyTransform(buff, transforms[0], 0);
			}
			return interaction;
		}
	}

	@Override
	void handlePlace(GraphicsContext ctx) {
	}

	public int extentTiles() {
		return this.model != null ? this.model.getExtent() / 4 : 15;
	}

	@Override
	public boolean isReady() {
		return this.animated;
	}

	/**
	 * Same lookup as getModelOrNull, without the exception wrapping.
	 */
	AnimSequence findModel(GraphicsContext ctx, int modelFlags) {
		if (this.model != null
				&& 0 == ctx.missingFlags(this.model.getFlags(), modelFlags)) {
			return this.model;
		} else {
			Pair modelResult = this.createRenderable(ctx, modelFlags,
					false, 363988941);
			if (null != modelResult) {
				return (AnimSequence) modelResult.first;
			} else {
				return null;
			}
		}
	}

	@Override
	boolean isModelFlagged(int i) {
		try {
			if (null != this.model) {
				return this.model.isFlagged();
			} else {
				return false;
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					new StringBuilder().append("agn.bh(").append(')').toString());
		}
	}

	@Override
	public void free() {
		if (null != this.model) {
			this.model.release();
		}
	}

	/**
	 * Returns 0 for any type other than rotatableType. For that type it returns 1 when the
	 * orientation is even and 2 when it is odd, so orientation 3 gives 2.
	 */
	static byte computeRotation(int type, int orientation) {
		return type != ConstantsHolder.rotatableType.id * -145363503 ?
				(byte) (0)
				: ((orientation & 1) == 0) ? (byte) (1) : (byte) (2);

	}

	/**
	 * Same handoff as decode: a pending effect is used once, after which only animated objects
	 * produce new ones.
	 */
	@Override
	public void encode(GraphicsContext ctx) {
		SceneEffect source = null;
		if (null == this.pendingAnimation && this.animated) {
			Pair updatedPair = this.createRenderable(ctx, 262144, true,
					774228907);
			source = updatedPair != null ? (SceneEffect) updatedPair.second : null;
		} else {
			source = this.pendingAnimation;
			this.pendingAnimation = null;
		}
		Bounds boundsData = this
				.getBounds().origin;

		if (null != source) {
			Scene.addEffect(source, this.plane, (int) boundsData.x,
					(int) boundsData.z, null, 1568752275);
		}
	}

	public int scaledExtent() {
		return this.model != null ? this.model.getExtent() / 4 : 15;
	}

	@Override
	public int widthValue() {
		return this.width;
	}

	@Override
	boolean needsModel() {
		if (null != this.model) {
			return !this.model.isReady();
		} else {
			return true;
		}
	}

	/**
	 * Same handoff as decode, but the effect goes to Scene.playEffect instead of Scene.addEffect.
	 */
	@Override
	public void load(GraphicsContext ctx, byte filler) {
		try {
			SceneEffect signal = null;
			if (null == this.pendingAnimation && this.animated) {
				Pair modelResult = this.createRenderable(ctx,
						262144, true, 1587776425);
				signal = modelResult != null ? (SceneEffect) modelResult.second : null;
			} else {
				signal = this.pendingAnimation;
				this.pendingAnimation = null;
			}
			Bounds cubeBounds = this
					.getBounds().origin;
			if (null != signal) {
				Scene.playEffect(signal, this.plane, (int) cubeBounds.x,
						(int) cubeBounds.z, null, -1359845192);
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					new StringBuilder().append("agn.u(").append(')').toString());
		}
	}

	@Override
	public void dispose() {
		if (null != this.model) {
			this.model.release();
		}
	}

	@Override
	boolean hitTest(GraphicsContext ctx, int sx, int sy) {
		BoundingBox collision = this.regionLoader.getDefinition(1075410213 * this.configId,
				(byte) -127).shape;
		if (null != collision) {
			return ctx.hitTestCollision(sx, sy, this.computeBounds(),
					collision, -1080957698);
		} else {
			AnimSequence modelResult = this.getModelOrNull(ctx, 131072,
					1856473399);
			if (modelResult != null) {
				return modelResult.containsPoint(sx, sy, this.computeBounds(),
						false, 0);
			} else {
				return false;
			}
		}
	}

	@Override
	public boolean isSolid(byte filler) {
		try {
			return this.solid;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					new StringBuilder().append("agn.o(").append(')').toString());
		}
	}

	@Override
	public boolean isBlocking() {
		return this.solid;
	}

	/**
	 * Same as load without the exception wrapping, also using playEffect.
	 */
	@Override
	public void readFrom(GraphicsContext ctx) {
		SceneEffect source = null;
		if (this.pendingAnimation == null && this.animated) {
			Pair modelResult = this.createRenderable(ctx, 262144, true, 23963196);
			source = null != modelResult ? (SceneEffect) modelResult.second : null;
		} else {
			source = this.pendingAnimation;
			this.pendingAnimation = null;
		}
		Bounds info = this
				.getBounds().origin;
		if (null != source) {
			Scene.playEffect(source, this.plane, (int) info.x,
					(int) info.z, null, -1359845192);
		}
	}

	@Override
	public void writeTo(GraphicsContext ctx) {
		SceneEffect source = null;
		if (this.pendingAnimation == null && this.animated) {
			Pair modelResult = this.createRenderable(ctx, 262144, true, 727009649);
			source = null != modelResult ? (SceneEffect) modelResult.second : null;
		} else {
			source = this.pendingAnimation;
			this.pendingAnimation = null;
		}
		Bounds boundsData = this
				.getBounds().origin;
		if (null != source) {
			Scene.playEffect(source, this.plane, (int) boundsData.x,
					(int) boundsData.z, null, -1359845192);
		}
	}

	@Override
	boolean isModelMissing() {
		if (null != this.model) {
			return !this.model.isReady();
		} else {
			return true;
		}
	}

	@Override
	public void release() {
		if (null != this.model) {
			this.model.release();
		}
	}

	@Override
	public int shapeWidth() {
		return this.width;
	}

	@Override
	public int getLocId() {
		return this.configId * 1075410213;
	}

	@Override
	boolean isVisible() {
		return this.highlighted;
	}

	/**
	 * Same type checks as attachModel; any other parent type, or a missing model on either side,
	 * is silently ignored.
	 */
	@Override
	void attachChild(GraphicsContext ctx, RenderBatch model, int x, int y,
			int z, boolean copyTransform) {
		if (model instanceof SceneLocation) {
			SceneLocation location = (SceneLocation) model;
			if (null != this.model && null != location.model) {
				this.model.attach(location.model, x, y, z, copyTransform);
			}
		} else if (model instanceof SceneObject2) {
			SceneObject2 sceneObject = (SceneObject2) model;
			if (null != this.model && null != sceneObject.model) {
				this.model.attach(sceneObject.model, x, y, z, copyTransform);
			}
		}
	}

	@Override
	void clearHighlight() {
		this.highlighted = false;
		if (this.model != null) {
			this.model.setFlags(this.model.getFlags() & -65537);
		}
	}

	/**
	 * Returns false before anything is allocated if the context cannot render or any needed tile
	 * is missing. Otherwise it fills PlayerSettings.defaultConfig with the minimap, restores the
	 * clip and viewport, and queues icons.
	 */
	static boolean buildMinimapImage(GraphicsContext ctx, int level,
			int rotationSlot) {
		try {
			ctx.flush();
			Clock.currentTimeAdjusted((byte) -38);
			if (!ctx.canRender((byte) -118)) {
				return false;
			}
			int renderWidth = client.world.getSizeX(1383371014);
			int renderHeight = client.world.getSizeY(-1454942795);
			CollisionMap tileMasks = client.world.getCollisionMap((byte) -76);
			LevelContext currentLevel = client.world.getLevel(146068282);
			int planeStart = level;
			if (Globals.localPlayer != null) {
				// Route coordinates are shifted right by 3 to index MapTile.blocked. A blocked
				// cell makes drawing start from plane 0 instead of the requested level.
				int px = Globals.localPlayer.routeX[0] >> 3;
				int py = Globals.localPlayer.routeY[0] >> 3;
				if (px >= 0 && px < MapTile.blocked.length && py >= 0
						&& py < MapTile.blocked[px].length
						&& MapTile.blocked[px][py]) {
					planeStart = 0;
				}
			}
			int mapChunkSize = renderWidth / 2;
			int worldOffsetX = 0;
			int worldOffsetY = 0;
			boolean allowMinimap = true;
			// every tile that is going to be drawn has to be available first
			for (int x = worldOffsetX; x < renderWidth + worldOffsetX; x++) {
				for (int y = worldOffsetY; y < worldOffsetY + renderHeight; y++) {
					for (int zLevel = planeStart; zLevel <= 3; zLevel++) {
						// A plane below the requested level always counts; higher planes count
						// only when isPlaneVisible allows them. A lowered tile is checked one
						// plane down, and a result below 0 is skipped.
						if (zLevel < level || tileMasks.isPlaneVisible(level, zLevel, x, y,
								-439578209)) {
							int validLevel = zLevel;
							if (tileMasks.isLowered(x, y, 436650632)) {
								validLevel--;
							}
							if (validLevel >= 0) {
								allowMinimap &= TileLoader.hidden(validLevel, x, y,
										-109784143);
							}
						}
					}
				}
			}
			if (!allowMinimap) {
				return false;
			}
			// Four pixels per tile plus a border on each side; a width of 104 tiles gives 416
			// pixels plus twice MAP_BORDER.
			int mapSize = 4 * renderWidth + SceneRenderer.MAP_BORDER + SceneRenderer.MAP_BORDER;
			int[] buff = new int[mapSize * mapSize];
			for (int i = 0; i < buff.length; i++) {
				buff[i] = 0;
			}
			RenderBuffer renderTarget = null;
			int baseOffsetX = 0;
			int baseOffsetY = 0;
			// The render-buffer path draws the whole map as one chunk of renderWidth into a new
			// surface, offset by the border. The sprite path keeps half-width chunks (52 tiles for
			// a width of 104) and copies each chunk into the sprite afterwards.
			if (SceneRenderer.useRenderBuffer) {
				PlayerSettings.defaultConfig = ctx.createSurface(mapSize, mapSize, false, true);
				renderTarget = ctx.createRenderBuffer();
				renderTarget.attachColor(0, PlayerSettings.defaultConfig.getTexture());
				renderTarget.attachDepth(ctx.createDepthBuffer(mapSize, mapSize));
				ctx.bindRenderBuffer(renderTarget, -1771551921);
				mapChunkSize = renderWidth;
				baseOffsetX = SceneRenderer.MAP_BORDER;
				baseOffsetY = SceneRenderer.MAP_BORDER;
				ctx.setRenderState(1, 0);
			} else {
				PlayerSettings.defaultConfig = ctx.createSprite(buff, 0, mapSize,
						mapSize, mapSize, (short) -18497);
			}
			client.world.getLighting(-2129559031).reset(-459894788);
			// Opaque colour with each channel at 238 plus a random value from -10 to 9, so each
			// channel ends up between 228 and 247.
			int bgColor = -16777216 | (238 + (int) (Math.random() * 20.0) - 10 << 16)
					+ (238 + (int) (Math.random() * 20.0) - 10 << 8)
					+ (238 + (int) (Math.random() * 20.0) - 10);
			// Because + and << bind tighter than |, only the red channel gets a value (228 to 247)
			// on top of full alpha.
			int overlayColor = -16777216
					| 238 + (int) (Math.random() * 20.0) - 10 << 16;
			// Each channel is a random value from 0 to 7; fillRect uses it in mode 2 over every
			// finished chunk.
			int bgTintColor = (int) (Math.random() * 8.0) << 16
					| (int) (Math.random() * 8.0) << 8
					| (int) (Math.random() * 8.0);
			// Holds mapChunkSize + 3 entries per side; maxDim below keeps slot indices at or below
			// mapChunkSize, so every index fits.
			boolean[][] enabledSlots = new boolean[2 + (1 + mapChunkSize)][2 + (1 + mapChunkSize)];
			ctx.saveClip(SceneRenderer.clip);
			ctx.resetClip();
			for (int mapTilePosX = worldOffsetX; mapTilePosX < worldOffsetX
					+ renderWidth; mapTilePosX += mapChunkSize) {
				for (int mapTilePosY = worldOffsetY; mapTilePosY < renderHeight
						+ worldOffsetY; mapTilePosY += mapChunkSize) {
					int mapOffsetX = baseOffsetX;
					int mapOffsetY = baseOffsetY;
					// draw one tile of border around the chunk where the map continues
					int startX = mapTilePosX;
					// Chunks that do not start at the map edge also draw the tile before them, and
					// the x offset moves 4 pixels to leave room for it.
					if (startX > 0) {
						startX--;
						mapOffsetX += 4;
					}
					int startY = mapTilePosY;
					if (startY > 0) {
						startY--;
					}
					int endX = mapTilePosX + mapChunkSize;
					if (endX < renderWidth) {
						endX++;
					}
					int endY = mapTilePosY + mapChunkSize;
					// Chunks that end before the far edge draw one extra tile, and the y offset
					// grows by 4 pixels.
					if (endY < renderHeight) {
						endY++;
						mapOffsetY += 4;
					}
					if (SceneRenderer.debug) {
						ctx.resetViewport();
					} else {
						ctx.setViewport(0, 0, mapChunkSize * 4 + mapOffsetX,
								mapChunkSize * 4 + mapOffsetY);
					}
					ctx.setRenderState(3, -16777216);
					int maxDim = mapChunkSize;
					if (maxDim > renderWidth - 1) {
						maxDim = renderWidth - 1;
					}
					for (int drawLevel = planeStart; drawLevel <= 3; drawLevel++) {
						for (int slotX = 0; slotX <= maxDim; slotX++) {
							for (int slotY = 0; slotY <= maxDim; slotY++) {
								// Slots are rebuilt for each plane because visibility depends on
								// the plane; drawMinimap uses them to choose which tiles to draw.
								enabledSlots[slotX][slotY] = drawLevel < level
										|| tileMasks.isPlaneVisible(level, drawLevel,
												slotX + startX, slotY + startY,
												680402636);
							}
						}
						currentLevel.planes[drawLevel].drawMinimap(baseOffsetX, baseOffsetY, 1024,
								startX, startY, endX, endY, enabledSlots);
						// The overlay loop starts 4 tiles before the chunk so overlays that begin
						// just outside it are drawn; positions before the world origin are
						// filtered out.
						for (int tileX = -4; tileX < mapChunkSize; tileX++) {
							for (int tileY = -4; tileY < mapChunkSize; tileY++) {
								int tilePosX = mapTilePosX + tileX;
								int tilePosY = tileY + mapTilePosY;
								if (tilePosX >= worldOffsetX
										&& tilePosY >= worldOffsetY
										&& (drawLevel < level
												|| tileMasks.isPlaneVisible(level, drawLevel,
														tilePosX, tilePosY,
														619076156))) {
									int overlayLevel = drawLevel;
									if (tileMasks.isLowered(tilePosX, tilePosY,
											436650632)) {
										overlayLevel--;
									}
									if (overlayLevel >= 0) {
										ObjectDefinition3.drawTileOverlay(
												ctx, overlayLevel, tilePosX, tilePosY,
												4 * tileX + mapOffsetX,
												4 * (mapChunkSize - tileY)
														+ mapOffsetY
														- 4,
												bgColor, overlayColor, (byte) 19);
									}
								}
							}
						}
					}
					ctx.fillRect(mapOffsetX, mapOffsetY,
							4 * mapChunkSize, mapChunkSize * 4, bgTintColor, 2);
					ctx.flush();
					if (!SceneRenderer.useRenderBuffer) {
						// The destination y is flipped too: with renderHeight 104 and 52-tile
						// chunks, the first chunk row goes to MAP_BORDER + 208 and the second to
						// MAP_BORDER.
						PlayerSettings.defaultConfig.copyRegion(
								(mapTilePosX - worldOffsetX) * 4 + SceneRenderer.MAP_BORDER,
								SceneRenderer.MAP_BORDER + renderHeight * 4
										- (mapTilePosY - worldOffsetY) * 4
										- mapChunkSize * 4,
								4 * mapChunkSize,
								4 * mapChunkSize, mapOffsetX,
								mapOffsetY);
						// In debug mode each chunk is drawn on screen and held for two seconds;
						// any exception from present or sleep is ignored.
						if (SceneRenderer.debug) {
							PlayerSettings.defaultConfig.draw(256, 0);
							try {
								ctx.present(-1444302525);
								ColorTables.sleep(2000L);
							} catch (Exception exception) {
							}
						}
					}
				}
			}
			if (SceneRenderer.useRenderBuffer) {
				ctx.unbindRenderBuffer(renderTarget, (byte) 43);
				if (SceneRenderer.debug) {
					PlayerSettings.defaultConfig.draw(256, 0);
					try {
						ctx.present(-947413919);
						ColorTables.sleep(2000L);
					} catch (Exception exception) {
					}
				}
			}
			// Restores the clip saved before drawing and the default viewport so later rendering
			// is not confined to the minimap area.
			ctx.resetViewport();
			ctx.setClip(SceneRenderer.clip[0], SceneRenderer.clip[1],
					SceneRenderer.clip[2], SceneRenderer.clip[3]);
			ctx.setRenderState(1, 1);
			WidgetDescriptor.refresh(-1673427661);
			SceneRenderer.queueCount = 0;
			SceneRenderer.pendingMoves.clear((byte) 2);
			if (!SceneRenderer.hideUi) {
				MinimapIcons.prepare(level, 952227371);
				ArchiveTable archive = client.world.getIconTable(1873095542);
				if (null != archive) {
					// The cache is enlarged while icon definitions are looked up and set back to
					// 128 entries when the loop ends.
					ArchiveTable.cache.resize(1024, 64, 1093467063);
					InterfaceUpdater base = client.world.getBase(1483129142);
					for (int index = 0; index < archive.count * -432033529; index++) {
						// packed as level << 28 | x << 14 | y
						int packed = archive.keys[index];
						// The level is the top bits (packed >> 28). x and y are 14-bit fields,
						// each reduced by the base origin to get local tile coordinates.
						if (Globals.localPlayer.level == packed >> 28) {
							int localX = (packed >> 14 & 0x3fff) - 1782707565
									* base.tileX;
							int localY = (packed & 0x3fff)
									- base.tileY * 195346945;
							if (localX >= 0 && localX < renderWidth
									&& localY >= 0 && localY < renderHeight) {
								SceneRenderer.pendingMoves.add(new ConfigEntry2(index),
										(byte) -54);
							} else {
								ObjectDefinition6 definition = ArchiveTable.cache
										.lookup(archive.values[index], (byte) 124);
								// Icons outside the map are still queued when the definition's
								// area bounds, offset by the local position, overlap the map.
								if (definition.rangePairs != null
										&& definition.areaMaxX * 1945468953 + localX >= 0
										&& definition.areaMinX * -683539153 + localX < renderWidth
										&& 970118603 * definition.areaMaxY + localY >= 0
										&& localY + definition.areaMinY * -729316593 < renderHeight) {
									SceneRenderer.pendingMoves.add(
											new ConfigEntry2(index), (byte) -44);
								}
							}
						}
					}
					ArchiveTable.cache.resize(128, 64, 1093467063);
				}
			}
			return true;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					new StringBuilder().append("agn.u(").append(')').toString());
		}
	}

	static final void pushTransparentColor(ScriptStack base, int dummy) {
		try {
			// Advances stackPtr and writes the interface manager's transparent colour at the slot
			// one below the updated, scaled pointer.
			base.intStack[(base.stackPtr += 213589497) * -638249911 - 1] = PlayerData.interfaceManager.transparentColor
					.getColor(16711935);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					new StringBuilder().append("agn.aqn(").append(')').toString());
		}
	}
}
