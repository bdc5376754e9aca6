/*
 * Scene object that looks up its LocDefinition through sceneLoader by typeId and builds its model
 * from it, using two tiles chosen by mirrored and tileIndex. The constructor loads the model once,
 * keeps the first element of the returned Pair in model and the second in pendingAnim, and may
 * replace model with a copy that carries extra flags and offsets. The attach/detach methods (load,
 * writeTo and readFrom attach; decode and encode detach) hand pendingAnim to the scene once and
 * then rebuild it only when interactive. Model queries reuse the stored model when its flags fit
 * and build a fresh one when they don't. Hit tests and placement prefer the definition's shape box
 * and fall back to the model.
 */
package unnamed;

/**
 * Scene object whose model comes from the LocDefinition for typeId. It keeps the built model in model
 * and a one-shot GroundShadow in pendingAnim until one of the attach/detach methods takes it.
 */
public class LocationObject extends ModelData implements Loadable {

	/**
	 * Selects tilesPrimary over tilesSecondary when loading, and forces both hasOverlay and
	 * interactive to false.
	 */
	final boolean mirrored;
	boolean active;
	boolean interactive;
	/**
	 * Stored as def.id times -855271383; every read multiplies it by 1438627457 before passing it
	 * on or returning it.
	 */
	final int typeId;
	final byte layer;
	/**
	 * Set from the constructor's load and cleared by the first attach/detach call that takes it,
	 * so it is handed to the scene at most once.
	 */
	GroundShadow pendingAnim;
	CacheStore2 sceneLoader;
	boolean hasOverlay;
	/**
	 * Filled on first use by getBounds or getCachedBounds and not reset anywhere in this class, so
	 * later model changes do not refresh it.
	 */
	Overlay cachedBounds;
	AnimSequence model;

	@Override
	public void release() {
		// release, setIndex, clear, close and reset all do the same thing: reset the stored model
		// if there is one.
		if (null != model) {
			model.reset();
		}
	}

	@Override
	boolean isModelFinished(int dummy) {
		// With no model there is nothing left to wait for, so this reports finished; isComplete
		// and isFinished follow the same rule.
		try {
			if (null != model) {
				return !model.isPending();
			} else {
				return true;
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "aga.bc(" + ')');
		}
	}

	@Override
	void clearState(GraphicsContext frame, int dummy) {
		try {
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "aga.fi(" + ')');
		}
	}

	/**
	 * Same lookup and tile choice as loadModel, but without the exception wrapping.
	 */
	Pair buildModel(GraphicsContext frame, int flags, boolean deferred) {
		LocDefinition def = sceneLoader.loadFloorDef(typeId * 1438627457, (byte) -53);
		Tile tileA;
		Tile tileB;
		if (mirrored) {
			tileA = scene.tilesPrimary[tileIndex];
			tileB = scene.tilesSecondary[0];
		} else {
			tileA = scene.tilesSecondary[tileIndex];
			// Without mirroring the second tile is the next entry above tileIndex, capped at 3:
			// tileIndex 2 uses tiles 2 and 3, while tileIndex 3 uses tile 3 and null.
			if (tileIndex < 3) {
				tileB = scene.tilesSecondary[tileIndex + 1];
			} else {
				tileB = null;
			}
		}
		Bounds bounds = getLocation().bounds;
		return def.build(frame, flags, -145363503 * LayerConfig.settings.value, layer, tileA, tileB, (int) bounds.x, (int) bounds.z, (int) bounds.y, deferred, null, -562650057);
	}

	public LocationObject(LevelContext context, GraphicsContext frame, CacheStore2 store, LocDefinition def, int objectKey, int baseX, int baseY, int sizeX, int sizeY, boolean mirrored, int layer, boolean active) {
		// The superclass gets def.size multiplied by 981602113, not the raw size.
		super(context, baseY, sizeX, sizeY, objectKey, baseX, def.size * 981602113);
		try {
			this.sceneLoader = store;
			typeId = -855271383 * def.id;
			this.mirrored = mirrored;
			this.layer = (byte) layer;
			// Only a definition with a non-zero interact value that is not mirrored gets an
			// overlay; the flag later picks which pooled CollisionPool getPlacement takes.
			hasOverlay = 0 != def.interactType * 1775580225 && !this.mirrored;
			this.active = active;
			// Needs all four: a frame that supports animation, an animated definition, no
			// mirroring, and a non-zero interface setting.
			interactive = frame.supportsAnimation() && def.animated && !this.mirrored && PlayerData.interfaceManager.settings.getSetting(948345142) != 0;
			// Flag 2048 is always set, 65536 is added for active objects and 524288 for
			// definitions with an offset; active with offset gives 2048 + 65536 + 524288 = 591872.
			int flags = 2048;
			if (this.active) {
				flags |= 65536;
			}
			if (def.hasOffset) {
				flags |= 524288;
			}
			// An interactive object asks for a deferred build, which is what makes the second Pair
			// element available for pendingAnim.
			Pair pair = loadModel(frame, flags, interactive, 1712970661);
			if (null != pair) {
				model = (AnimSequence) pair.first;
				pendingAnim = (GroundShadow) pair.second;
				// The stored model is replaced by model.copy with the same flags before offsets
				// are set, so setOffsets acts on the copy, not on the first Pair element.
				if (this.active || def.hasOffset) {
					model = model.copy((byte) 0, flags, false);
					if (def.hasOffset) {
						LocationOffset offset = Client.locationOffsets.get((short) 20852);
						model.setOffsets(offset.offsetX * 1632710857, offset.offsetY * 912004423, offset.offsetZ * 1381200135, offset.offsetW * 862184521);
					}
				}
			}
			configure(1, -1887201725);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "aga.<init>(" + ')');
		}
	}

	@Override
	void deactivate(int dummy) {
		try {
			// Clears active and removes bit 65536 (the mask -65537 keeps every other bit), undoing
			// the flag the constructor added for active objects; reset2 does the same.
			active = false;
			if (model != null) {
				model.setFlags(model.getFlags() & -65537);
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "aga.fq(" + ')');
		}
	}

	@Override
	public int getSize(byte dummy) {
		try {
			// Returns the same value passed to loadFloorDef; getCount, getX and getWidth return it
			// too.
			return typeId * 1438627457;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "aga.y(" + ')');
		}
	}

	@Override
	public int lookup(int dummy) {
		try {
			// Returns the same layer setting that loadModel passes to def.build; getPosition and
			// getLength match it.
			return -145363503 * LayerConfig.settings.value;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "aga.s(" + ')');
		}
	}

	@Override
	public int getIndex(byte dummy) {
		try {
			return layer;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "aga.h(" + ')');
		}
	}

	@Override
	public void setIndex(int dummy) {
		try {
			if (null != model) {
				model.reset();
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "aga.k(" + ')');
		}
	}

	@Override
	public boolean isOpen(byte dummy) {
		try {
			return true;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "aga.o(" + ')');
		}
	}

	@Override
	public boolean isEnabled(byte dummy) {
		try {
			return interactive;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "aga.d(" + ')');
		}
	}

	@Override
	public void load(GraphicsContext frame, byte dummy) {
		try {
			Object pair = null;
			AnimHandle anim;
			// The first call after construction uses the shadow kept by the constructor; later
			// calls rebuild with flag 262144 and deferred true, but only when interactive, else
			// they pass null and nothing is attached.
			if (null == pendingAnim && interactive) {
				pair = loadModel(frame, 262144, true, 1154566824);
				// A null Pair from loadModel leaves anim null, and the scene is then left
				// untouched.
				anim = (AnimHandle) (null != pair ? ((Pair) pair).second : null);
			} else {
				anim = pendingAnim;
				pendingAnim = null;
			}
			Bounds bounds = getLocation().bounds;
			if (null != anim) {
				scene.attachAnim(anim, tileIndex, (int) bounds.x, (int) bounds.y, null, -1359845192);
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "aga.u(" + ')');
		}
	}

	@Override
	public void decode(GraphicsContext frame, int dummy) {
		try {
			Object pair = null;
			AnimHandle anim;
			if (null == pendingAnim && interactive) {
				pair = loadModel(frame, 262144, true, 1687332082);
				anim = (AnimHandle) (null != pair ? ((Pair) pair).second : null);
			} else {
				anim = pendingAnim;
				pendingAnim = null;
			}
			Bounds bounds = getLocation().bounds;
			if (null != anim) {
				// Mirrors load but detaches; encode does the same, while writeTo and readFrom
				// attach like load.
				scene.detachAnim(anim, tileIndex, (int) bounds.x, (int) bounds.y, null, 1568752275);
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "aga.n(" + ')');
		}
	}

	@Override
	public int getCount() {
		return typeId * 1438627457;
	}

	AnimSequence findModel(GraphicsContext frame, int flags) {
		// The stored model is reused only when missingFlags reports a match (0). Otherwise a new
		// model is built and returned without being stored, so repeated mismatched calls rebuild
		// every time.
		if (null != model && frame.missingFlags(model.getFlags(), flags) == 0) {
			return model;
		} else {
			Pair pair = loadModel(frame, flags, false, -156156221);
			return null != pair ? (AnimSequence) pair.first : null;
		}
	}

	@Override
	public int getX() {
		return typeId * 1438627457;
	}

	@Override
	public int getOffset() {
		return layer;
	}

	@Override
	void onInit(GraphicsContext frame) {
	}

	@Override
	boolean isComplete() {
		if (null != model) {
			return !model.isPending();
		} else {
			return true;
		}
	}

	@Override
	public void clear() {
		if (null != model) {
			model.reset();
		}
	}

	@Override
	public boolean isReady() {
		return interactive;
	}

	@Override
	boolean isFinished() {
		if (null != model) {
			return !model.isPending();
		} else {
			return true;
		}
	}

	@Override
	public boolean isDirty() {
		return interactive;
	}

	/**
	 * Builds through the definition with the frame, flags, layer setting, layer, both tiles and
	 * the location's x, z and y, in that order; deferred is passed through to def.build.
	 */
	Pair loadModel(GraphicsContext frame, int flags, boolean deferred, int dummy) {
		try {
			LocDefinition def = sceneLoader.loadFloorDef(typeId * 1438627457, (byte) -71);
			Tile tileA;
			Tile tileB;
			if (mirrored) {
				tileA = scene.tilesPrimary[tileIndex];
				tileB = scene.tilesSecondary[0];
			} else {
				tileA = scene.tilesSecondary[tileIndex];
				if (tileIndex < 3) {
					tileB = scene.tilesSecondary[tileIndex + 1];
				} else {
					tileB = null;
				}
			}
			Bounds bounds = getLocation().bounds;
			return def.build(frame, flags, -145363503 * LayerConfig.settings.value, layer, tileA, tileB, (int) bounds.x, (int) bounds.z, (int) bounds.y, deferred, null, -562650057);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "aga.bq(" + ')');
		}
	}

	@Override
	public boolean isEmpty() {
		return true;
	}

	@Override
	boolean hitTest(GraphicsContext frame, int screenX, int screenY) {
		// A definition shape box takes priority; only without it is the model used, fetched with
		// flag 131072 through getModel, which may build a fresh model that is not stored.
		BoundingBox box = sceneLoader.loadFloorDef(typeId * 1438627457, (byte) -9).shape;
		if (null != box) {
			return frame.testBounds(screenX, screenY, getMatrix(), box, 1003770169);
		} else {
			AnimSequence model2 = this.getModel(frame, 131072, -1476736744);
			return null != model2 && model2.hitTestLookup(screenX, screenY, getMatrix(), false, 0);
		}
	}

	@Override
	public void writeTo(GraphicsContext frame) {
		Object pair = null;
		AnimHandle anim;
		if (null == pendingAnim && interactive) {
			pair = loadModel(frame, 262144, true, -1043436288);
			anim = (AnimHandle) (null != pair ? ((Pair) pair).second : null);
		} else {
			anim = pendingAnim;
			pendingAnim = null;
		}
		Bounds bounds = getLocation().bounds;
		if (null != anim) {
			scene.attachAnim(anim, tileIndex, (int) bounds.x, (int) bounds.y, null, -1359845192);
		}
	}

	@Override
	public void encode(GraphicsContext frame) {
		Object pair = null;
		AnimHandle anim;
		if (null == pendingAnim && interactive) {
			pair = loadModel(frame, 262144, true, 1107698654);
			anim = (AnimHandle) (null != pair ? ((Pair) pair).second : null);
		} else {
			anim = pendingAnim;
			pendingAnim = null;
		}
		Bounds bounds = getLocation().bounds;
		if (null != anim) {
			scene.detachAnim(anim, tileIndex, (int) bounds.x, (int) bounds.y, null, 1568752275);
		}
	}

	@Override
	public void readFrom(GraphicsContext frame) {
		Object pair = null;
		AnimHandle anim;
		if (null == pendingAnim && interactive) {
			pair = loadModel(frame, 262144, true, -132393293);
			anim = (AnimHandle) (null != pair ? ((Pair) pair).second : null);
		} else {
			anim = pendingAnim;
			pendingAnim = null;
		}
		Bounds bounds = getLocation().bounds;
		if (null != anim) {
			scene.attachAnim(anim, tileIndex, (int) bounds.x, (int) bounds.y, null, -1359845192);
		}
	}

	@Override
	public void close() {
		if (null != model) {
			model.reset();
		}
	}

	@Override
	boolean isModelLoaded() {
		return null != model && model.isLoaded();
	}

	@Override
	public int getModelWidth() {
		return null != model ? model.getExtent() : 0;
	}

	@Override
	public int getModelDepth() {
		return null != model ? model.getExtent() : 0;
	}

	@Override
	public Overlay getBounds(GraphicsContext frame) {
		Bounds bounds = getLocation().bounds;
		if (null == cachedBounds) {
			// The snapshot takes the location's x, z and y and a model requested with flags 0.
			cachedBounds = CacheStore2.createSnapshot((int) bounds.x, (int) bounds.z, (int) bounds.y, this.getModel(frame, 0, -1476736744), -1582755363);
		}
		return cachedBounds;
	}

	AnimSequence getModel(GraphicsContext frame, int flags, int dummy) {
		try {
			// Same reuse rule as findModel.
			if (null != model && frame.missingFlags(model.getFlags(), flags) == 0) {
				return model;
			} else {
				Pair pair = this.loadModel(frame, flags, false, -1158310861);
				return null != pair ? (AnimSequence) pair.first : null;
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "aga.by(" + ')');
		}
	}

	@Override
	CollisionPool getPlacement(GraphicsContext frame, int dummy) {
		try {
			// Returns null while no model exists; callers must handle that.
			if (null == model) {
				return null;
			}
			Matrix matrix = getMatrix();
			CollisionPool data = RenderBuilder.acquirePooled(hasOverlay, -1541292350);
			BoundingBox box = sceneLoader.loadFloorDef(typeId * 1438627457, (byte) -108).shape;
			// With a shape box the model is transformed with no context and the box is applied to
			// contexts[0] through the frame; without one the model writes into contexts[0] itself.
			if (null != box) {
				model.applyTransform(matrix, null, 0);
				frame.applyBounds(matrix, contexts[0], box);
			} else {
				model.applyTransform(matrix, contexts[0], 0);
			}
			return data;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "aga.fu(" + ')');
		}
	}

	@Override
	CollisionPool buildPlacement(GraphicsContext frame) {
		if (null == model) {
			return null;
		}
		Matrix matrix = getMatrix();
		CollisionPool data = RenderBuilder.acquirePooled(hasOverlay, -1840690143);
		BoundingBox box = sceneLoader.loadFloorDef(typeId * 1438627457, (byte) -43).shape;
		if (null != box) {
			model.applyTransform(matrix, null, 0);
			frame.applyBounds(matrix, contexts[0], box);
		} else {
			model.applyTransform(matrix, contexts[0], 0);
		}
		return data;
	}

	@Override
	public void reset() {
		if (null != model) {
			model.reset();
		}
	}

	@Override
	public int getModelHeight(int dummy) {
		try {
			return null != model ? model.getExtent() : 0;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "aga.bd(" + ')');
		}
	}

	@Override
	boolean isActive(int dummy) {
		try {
			return active;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "aga.fw(" + ')');
		}
	}

	@Override
	public int getWidth() {
		return typeId * 1438627457;
	}

	@Override
	void linkModel(GraphicsContext frame, RenderBatch other, int offsetX, int offsetY, int offsetZ, boolean merge, byte dummy) {
		try {
			// Links happen only between two LocationObjects that both hold a model; any other
			// pairing is silently ignored. linkModelOther behaves the same.
			if (other instanceof LocationObject) {
				LocationObject otherObject = (LocationObject) other;
				if (null != model && null != otherObject.model) {
					model.attach(otherObject.model, offsetX, offsetY, offsetZ, merge);
				}
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "aga.fv(" + ')');
		}
	}

	@Override
	boolean isEnabled() {
		return active;
	}

	@Override
	void linkModelOther(GraphicsContext frame, RenderBatch other, int offsetX, int offsetY, int offsetZ, boolean merge) {
		if (other instanceof LocationObject) {
			LocationObject otherObject = (LocationObject) other;
			if (null != model && null != otherObject.model) {
				model.attach(otherObject.model, offsetX, offsetY, offsetZ, merge);
			}
		}
	}

	@Override
	void reset2() {
		active = false;
		if (null != model) {
			model.setFlags(model.getFlags() & -65537);
		}
	}

	/**
	 * Builds the label from the context's name, the colour tag returned for 16777215, and a
	 * trailing " >".
	 */
	static String describe(Context context, int dummy) {
		try {
			return context.name + StreamBuffer.colorTag(16777215, 1357006155) + " >";
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "aga.bf(" + ')');
		}
	}

	@Override
	public int getPosition() {
		return -145363503 * LayerConfig.settings.value;
	}

	@Override
	public int getLength() {
		return -145363503 * LayerConfig.settings.value;
	}

	@Override
	public Overlay getCachedBounds(GraphicsContext frame, int dummy) {
		try {
			Bounds bounds = getLocation().bounds;
			// Shares cachedBounds with getBounds, so whichever runs first builds the snapshot for
			// both.
			if (null == cachedBounds) {
				cachedBounds = CacheStore2.createSnapshot((int) bounds.x, (int) bounds.z, (int) bounds.y, this.getModel(frame, 0, -1476736744), -1582755363);
			}
			return cachedBounds;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "aga.ff(" + ')');
		}
	}

	@Override
	boolean hitTestArea(GraphicsContext frame, int screenX, int screenY, byte dummy) {
		try {
			// Same shape-first test as hitTest, with wrapping of runtime exceptions.
			BoundingBox box = sceneLoader.loadFloorDef(typeId * 1438627457, (byte) -57).shape;
			if (null != box) {
				return frame.testBounds(screenX, screenY, getMatrix(), box, 581830511);
			} else {
				AnimSequence model2 = this.getModel(frame, 131072, -1476736744);
				return null != model2 && model2.hitTestLookup(screenX, screenY, getMatrix(), false, 0);
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "aga.fs(" + ')');
		}
	}

	@Override
	boolean isModelReady(int dummy) {
		try {
			// Requires a stored model that reports itself loaded; with no model this is false,
			// unlike isModelFinished.
			return null != model && model.isLoaded();
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "aga.bh(" + ')');
		}
	}

	@Override
	public boolean isValid() {
		// Always true, like isEmpty and isOpen, whatever the object's state.
		return true;
	}
}
