/*
 * Places an animated loc in the scene and forwards most size, bound, visibility and frame queries
 * to an EntityMover built in the constructor. The draw path resolves an AnimSequence from that
 * render state and positions it with the entity transform and tile. It renders the sequence or the
 * loc definition's shape with the first light and keeps an Overlay cached in `overlay`, which
 * getModel and getModelRef then return. The `drawn` flag records whether the last draw held an
 * animated sequence or a render-state overlay, and wasDrawn and isVisibleFlag read it. Two static
 * helpers sit here as well: one sends a logout packet and one builds a canvas-backed
 * GraphicsContext.
 */
package unnamed;

import java.awt.Canvas;

public class AnimatedSceneEntity extends WallDecorationRef implements SceneRenderable {

	/**
	 * Set to true by the constructor; drawModel and renderModel overwrite it after each successful
	 * resolve.
	 */
	boolean drawn;
	/**
	 * Stays null until the first drawModel or renderModel, so getModel and getModelRef return null
	 * before then; that first draw creates it and later draws update it in place.
	 */
	Overlay overlay;
	public EntityMover renderState;
	/**
	 * Fixed at construction and passed to CollisionPool.acquire on every draw.
	 */
	boolean hasTransparency;

	@Override
	boolean isBlocked(int unused) {
		try {
			return false;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "agx.bc(" + ')');
		}
	}

	@Override
	public int getWidth() {
		// Same value as getOffsetX, getDepth and getMaxX: the render state's packedId multiplied
		// by a fixed constant.
		return this.renderState.packedId * 761370493;
	}

	@Override
	public int getHeight() {
		// Same value as getOffsetY.
		return this.renderState.level * -928787819;
	}

	@Override
	public Overlay getModel(GraphicsContext gl, int unused) {
		try {
			return this.overlay;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "agx.ff(" + ')');
		}
	}

	@Override
	public int getSpan(int unused) {
		try {
			// Reads the render state's delay, which getMinX and getMaxY also return.
			return this.renderState.getDelay(-1283881959);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "agx.bd(" + ')');
		}
	}

	@Override
	public boolean isVisible() {
		// Same check that isLocked and isBusy make.
		return this.renderState.isEnabled(1679257456);
	}

	public void applyAction(Interface callback, int unused) {
		try {
			// The callback goes straight to the render state, and this entity keeps no reference
			// to it.
			this.renderState.setCallback(callback, (short) -25084);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "agx.by(" + ')');
		}
	}

	@Override
	CollisionPool drawModel(GraphicsContext gl, int unused) {
		try {
			// A null sequence means nothing is drawn, no CollisionPool is acquired and drawn and
			// overlay keep their old values.
			AnimSequence animSeq = this.renderState.resolveModel(gl, 2048, false, true, 1081266476);
			if (animSeq == null) {
				return null;
			} else {
				// A fresh matrix copies the transform before the offset translation, so
				// getTransform's matrix is left unshifted.
				Matrix matrix = gl.createMatrix();
				matrix.set(this.getTransform());
				matrix.translate(this.offsetX, 0.0F, this.offsetZ);
				Placement placement = this.getPlacement();
				CollisionPool collisionPool = CollisionPool.acquire(this.hasTransparency);
				// Shifting by 9 turns the position into a tile index, for example x 3200.0 gives
				// 3200 >> 9 = 6. The same tile is passed as both bounds on each axis.
				int tileX = (int) placement.stats.x >> 9;
				int tileZ = (int) placement.stats.z >> 9;
				this.renderState.drawModelAt(gl, animSeq, matrix, tileX, tileX, tileZ, tileZ,	true, -43700037);
				LocDefinition def = this.renderState.loadModelLoc((byte) 5);
				// With a shape, the sequence renders without light and the shape takes lights[0]
				// instead. Without one, the sequence itself takes lights[0].
				if (null != def.shape) {
					animSeq.render(matrix, null, 0);
					gl.drawShape(matrix, this.lights[0], def.shape);
				} else {
					animSeq.render(matrix, this.lights[0], 0);
				}
				// The render state's overlay root is queued as an effect on every draw that has
				// one.
				if (this.renderState.overlay != null) {
					gl.addEffect(this.renderState.overlay.getSyncedRoot());
				}

				// Stays false only when the sequence is not animated and the render state has no
				// overlay.
				this.drawn = animSeq.isAnimated() || null != this.renderState.overlay;
				// The first draw creates the cached overlay at the placement position, and later
				// draws refresh it through drawSprite.
				if (null == this.overlay) {
					this.overlay = Tile.createOverlay((int) placement.stats.x,
							(int) placement.stats.y, (int) placement.stats.z, animSeq, -1582755363);
				} else {
					ArraySorter4.drawSprite(this.overlay, (int) placement.stats.x, (int) placement.stats.y,
							(int) placement.stats.z, animSeq, 490431329);
				}

				return collisionPool;
			}
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "agx.fu(" + ')');
		}
	}

	@Override
	void drawShadow(GraphicsContext gl, int unused) {
		try {
			// Resolves with 262144 rather than 2048 and draws with the untranslated transform and
			// a false flag. It lights nothing and leaves drawn and overlay untouched.
			AnimSequence sequence = this.renderState.resolveModel(gl, 262144, false, true, -902271785);
			if (null != sequence) {
				Matrix matrix = this.getTransform();
				Placement placement = this.getPlacement();
				int x = (int) placement.stats.x >> 9;
				int y = (int) placement.stats.z >> 9;
				this.renderState.drawModelAt(gl, sequence, matrix, x, x, y, y, false,	-43700037);
			}
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "agx.fi(" + ')');
		}
	}

	@Override
	boolean isInside(GraphicsContext gl, int relativeX, int relativeY, byte unused) {
		try {
			// Shape-defined locs are tested against the shape. Otherwise the test uses the
			// sequence resolved with 131072, and a sequence that fails to resolve counts as a
			// miss.
			LocDefinition def = this.renderState.loadModelLoc((byte) 95);
			if (def.shape != null) {
				return gl.hitTestShape(relativeX, relativeY, this.getTransform(), def.shape, -1990022262);
			} else {
				AnimSequence sequence = this.renderState.resolveModel(gl, 131072, false, false, 153936355);
				if (sequence == null) {
					return false;
				} else {
					return sequence.hitTest(relativeX,relativeY,this.getTransform(), false, 0);
				}
			}
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "agx.fs(" + ')');
		}
	}

	@Override
	public int getOffsetX(byte unused) {
		try {
			return renderState.packedId * 761370493;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "agx.y(" + ')');
		}
	}

	@Override
	boolean canMove() {
		return false;
	}

	@Override
	public int getOffsetY(byte unused) {
		try {
			return this.renderState.level * -928787819;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "agx.h(" + ')');
		}
	}

	@Override
	public void setLevel(int unused) {
		// The argument is ignored and no state changes.
		try {
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "agx.k(" + ')');
		}
	}

	@Override
	public boolean isSolid(byte unused) {
		try {
			return true;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "agx.o(" + ')');
		}
	}

	@Override
	public boolean isLocked(byte unused) {
		try {
			return this.renderState.isEnabled(1679257456);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "agx.d(" + ')');
		}
	}

	@Override
	public void release() {
	}

	@Override
	public void renderTo(GraphicsContext gl, int unused) {
		try {
			// Releases the render state's model, the same call that draw makes.
			this.renderState.releaseModel(gl, (byte) 62);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "agx.n(" + ')');
		}
	}

	@Override
	public int getDepth() {
		return this.renderState.packedId * 761370493;
	}

	@Override
	public Overlay getModelRef(GraphicsContext gl) {
		return overlay;
	}

	@Override
	public int getMaxX() {
		return this.renderState.packedId * 761370493;
	}

	@Override
	boolean wasDrawn(int unused) {
		try {
			return this.drawn;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "agx.bh(" + ')');
		}
	}

	/**
	 * Hands position, planes and footprint to the superclass, then builds the render state,
	 * passing it this entity along with the definition, animation id and start frame.
	 */
	public AnimatedSceneEntity(LevelContext levelContext, GraphicsContext gl, CacheStore2 tile, LocDefinition def, int plane, int collisionPlane, int x, int y, int z, boolean opaque, int width, int length, int type, int orientation, int animationId, int startFrame) {
		super(levelContext, x, y, z, plane, collisionPlane, width, length);
		try {
			// The entity counts as drawn before any draw call has run.
			this.drawn = true;
			this.renderState = new EntityMover(gl, tile, def, type, orientation, collisionPlane, this, opaque, animationId, startFrame);
			// Transparency needs both a nonzero interactType and a non-opaque placement.
			this.hasTransparency = def.interactType * 1775580225 != 0 && !opaque;
			this.setRenderFlags(1, -2061971224);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "agx.<init>(" + ')');
		}
	}

	@Override
	public int getMinX() {
		// getSpan and getMaxY return this same delay.
		return this.renderState.getDelay(-1130842044);
	}

	@Override
	public void reset() {
	}

	@Override
	public void update() {
	}

	@Override
	public int getMinY() {
		// getWidthBase, getHeightBase, getLayer and getDepthBase return this same negDelayOffset
		// value.
		return this.renderState.negDelayOffset(1380697319);
	}

	@Override
	public boolean isDynamic() {
		return true;
	}

	@Override
	public void prepare(GraphicsContext gl) {
		// finish and renderOverlay make this same load call.
		this.renderState.loadModel(gl, -511087638);
	}

	@Override
	public void finish(GraphicsContext gl) {
		this.renderState.loadModel(gl, 617832792);
	}

	@Override
	public void draw(GraphicsContext gl) {
		this.renderState.releaseModel(gl, (byte) 106);
	}

	@Override
	boolean isHidden() {
		return false;
	}

	@Override
	public void tick() {
	}

	@Override
	boolean isVisibleFlag() {
		return this.drawn;
	}

	@Override
	public int getMaxY() {
		return this.renderState.getDelay(-1571991799);
	}

	@Override
	public void renderOverlay(GraphicsContext gl, byte unused) {
		try {
			this.renderState.loadModel(gl, 1364679406);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "agx.u(" + ')');
		}
	}

	@Override
	void drawOutline(GraphicsContext gl) {
		// Takes the same steps as drawShadow.
		AnimSequence sequence = this.renderState.resolveModel(gl, 262144, false, true, -1774584891);
		if (null != sequence) {
			Matrix matrix = this.getTransform();
			Placement placement = this.getPlacement();
			int tileX = (int) placement.stats.x >> 9;
			int tileZ = (int) placement.stats.z >> 9;
			this.renderState.drawModelAt(gl, sequence, matrix, tileX, tileX, tileZ, tileZ, false, -43700037);
		}
	}

	@Override
	public int getWidthBase() {
		return this.renderState.negDelayOffset(1380697319);
	}

	@Override
	public boolean isInteractive() {
		return true;
	}

	@Override
	public int getHeightBase() {
		return this.renderState.negDelayOffset(1380697319);
	}

	@Override
	public int getFrame(int unused) {
		try {
			// getRotation and getAlpha return this same value: the render state's size multiplied
			// by a fixed constant.
			return this.renderState.size * -1230526843;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "agx.s(" + ')');
		}
	}

	@Override
	CollisionPool renderModel(GraphicsContext gl) {
		// Takes the same steps as drawModel, minus the exception wrapping.
		AnimSequence sequence = this.renderState.resolveModel(gl, 2048, false, true, 1181039264);
		if (sequence == null) {
			return null;
		} else {
			Matrix matrix = gl.createMatrix();
			matrix.set(this.getTransform());
			matrix.translate(this.offsetX, 0.0F, this.offsetZ);
			Placement placement = this.getPlacement();
			CollisionPool collisionPool = CollisionPool.acquire(this.hasTransparency);
			int tileX = (int) placement.stats.x >> 9;
			int tileZ = (int) placement.stats.z >> 9;
			this.renderState.drawModelAt(gl, sequence, matrix, tileX, tileX, tileZ, tileZ, true, -43700037);
			LocDefinition def = this.renderState.loadModelLoc((byte) 98);
			if (null != def.shape) {
				sequence.render(matrix, null, 0);
				gl.drawShape(matrix, this.lights[0], def.shape);
			} else {
				sequence.render(matrix, this.lights[0], 0);
			}

			if (this.renderState.overlay != null) {
				gl.addEffect(this.renderState.overlay.getSyncedRoot());
			}
			this.drawn = sequence.isAnimated() || null != this.renderState.overlay;
			if (null == overlay) {
				overlay = Tile.createOverlay((int) placement.stats.x, (int) placement.stats.y, (int) placement.stats.z, sequence, -1582755363);
			} else {
				ArraySorter4.drawSprite(overlay, (int) placement.stats.x, (int) placement.stats.y, (int) placement.stats.z, sequence, 1412518441);
			}
			return collisionPool;
		}
	}

	@Override
	public int getRotation() {
		return this.renderState.size * -1230526843;
	}

	@Override
	boolean hitTestAt(GraphicsContext gl, int relativeX, int relativeY) {
		// Makes the same test as isInside.
		LocDefinition def = this.renderState.loadModelLoc((byte) 93);
		if (def.shape != null) {
			return gl.hitTestShape(relativeX, relativeY, this.getTransform(), def.shape,
					765547338);
		} else {
			AnimSequence sequence = this.renderState.resolveModel(gl, 131072, false, false,	-1847837699);
			if (sequence == null) {
				return false;
			} else {
				return sequence.hitTest(relativeX, relativeY, this.getTransform(), false, 0);
			}

		}
	}

	@Override
	public int getAlpha() {
		return this.renderState.size * -1230526843;
	}

	@Override
	public int getLayer(short unused) {
		try {
			return this.renderState.negDelayOffset(1380697319);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "agx.bs(" + ')');
		}
	}

	@Override
	public boolean isBusy() {
		return this.renderState.isEnabled(1679257456);
	}

	@Override
	public int getDepthBase() {
		return this.renderState.negDelayOffset(1380697319);
	}

	/**
	 * Does nothing while the scaled varSource is 3 or 4. Otherwise it clears selection, the input
	 * lock and UI state, then sends a LOGOUT packet; loader state is reset first only when
	 * preserveState is false.
	 */
	public static void sendLogout(boolean preserveState, int unused) {
		try {
			if (3 != client.varSource * 826262731 && 4 != client.varSource * 826262731) {
				if (!preserveState) {
					// Every loader entry is reset, and a loader handle other than -1 is selected
					// on the video driver with 255.
					if (null != ArchiveLoader.entries) {
						LoaderEntry[] loaderEntries = ArchiveLoader.entries;
						for (int index = 0; index < loaderEntries.length; ++index) {
							LoaderEntry entry = loaderEntries[index];
							entry.reset(-18995630);
						}
					}

					if (-1 != ArchiveLoader.handle * -2095391493) {
						Services.videoDriver.selectEffectChecked(-2095391493 * ArchiveLoader.handle, 255,
								-1891781894);
					}
				}

				// Reassigning varSource changes the value the guard above reads on the next call.
				client.varSource = -370638167;
				SelectionState.selected = null;
				client.inputLocked = false;
				// Only a positive loaded id is dispatched for the local player.
				if (1334015309 * ArchiveLoader.loadedId > 0) {
					Notifier.dispatch(Globals.localPlayer, 1334015309 * ArchiveLoader.loadedId, -1, (byte) 49);
				}

				UiState.reset((byte) -5);
				OutgoingPacket packet = PacketBuilder.create(ActionType.LOGOUT, client.connection.cipher, (byte) 76);
				// The packet's single byte is 1 when state is preserved and 0 otherwise.
				packet.buffer.writeByte(preserveState ? 1 : 0, -291851962);
				client.connection.send(packet, -1903733573);
			}
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "agx.d(" + ')');
		}
	}

	/**
	 * Builds a CanvasGraphicsContext on the given canvas at width by height, and the trailing int
	 * is ignored.
	 */
	public static GraphicsContext createRenderer(Canvas canvas, Object resources, Object eventBus, int width, int height, int unused) {
		try {
			return new CanvasGraphicsContext(canvas, resources, eventBus, width, height);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "agx.y(" + ')');
		}
	}

	/** An animated decoration takes no highlight, like an animated wall. */
	@Override
	void clearVisibility(int dummy) {
		throw new IllegalStateException();
	}

	/** An animated decoration is not merged with its neighbours, like an animated wall. */
	@Override
	void attachModel(GraphicsContext context, RenderBatch other, int x, int y, int z, boolean merge, byte dummy) {
		throw new IllegalStateException();
	}

	/** sendLogout under the name the client loop uses when the player's input ends the scene. */
	public static void setVisible(boolean preserveState, int unused) {
		sendLogout(preserveState, unused);
	}
}
