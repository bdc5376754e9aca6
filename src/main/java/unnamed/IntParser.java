/*
 * Holds a grid of per-area environment frames and moves the renderer's lighting, fog, skybox, tint
 * and texture overrides toward the frame for the area the local player or camera is in. Each
 * update picks a grid cell, may layer the active UpdatePacket onto a scratch copy, and hands the
 * result to linkTile. linkTile makes it targetTile and saves currentTile into nextTile as the
 * start of a timed transition. updateTimer then blends currentTile between nextTile and targetTile
 * by elapsed clock time, and the draw methods push currentTile's values to the GraphicsContext.
 * Definitions, composite models and archive textures are kept in three HashCaches until
 * clearCaches empties them, and a few static helpers parse decimal ints, blend colours and run
 * script opcodes.
 */
package unnamed;

public class IntParser {

	/**
	 * Read only in the constructor: unless its scaled value is -1, the definition it names is
	 * loaded as the shared default environment.
	 */
	public static int initialCacheId = -41838737;
	final GraphicsContext renderer;
	/**
	 * Archive that loadSprite reads texture images from.
	 */
	final ResourceCache2 archive;
	final Bounds offset;
	/**
	 * Environment frames indexed by area coordinates; pickTile reads a cell, clearTiles fills
	 * every cell with emptyTile, and a null cell is read as emptyTile.
	 */
	final AnimationFrame[][] tiles;
	/**
	 * Fallback frame for null or cleared cells; one instance is shared by every such cell and is
	 * only read from.
	 */
	final AnimationFrame emptyTile;
	/**
	 * The state the draw methods send to the renderer; updateTimer rewrites it on each tick while
	 * a transition runs.
	 */
	final AnimationFrame currentTile;
	/**
	 * Copy of currentTile taken when a transition starts, used as the fixed start point the blend
	 * moves away from.
	 */
	final AnimationFrame nextTile;
	/**
	 * The frame being moved toward; linkTile compares each new frame with it and ignores ones
	 * reported as the same.
	 */
	final AnimationFrame targetTile;
	/**
	 * Scratch frame holding the picked cell with the active packet applied; created when a
	 * non-null target is first stored and set to null when the target is cleared.
	 */
	AnimationFrame linkedTile;
	/**
	 * Composite models under the packed 64-bit key built in loadModel.
	 */
	final HashCache modelCache;
	/**
	 * Length of the current transition in scaled form; linkTile sets it and updateTimer divides by
	 * it to get the blend fraction.
	 */
	int duration;
	/**
	 * Remaining transition time in scaled form; updateTimer only advances while its scaled value
	 * is not negative.
	 */
	int timer;
	/**
	 * Scaled clock reading from the last time the timer moved, so each tick subtracts only the
	 * time since then.
	 */
	long frameTime;
	/**
	 * Makes the next linkTile call use a transition time of zero; that call clears the flag
	 * whether or not the frame changed.
	 */
	boolean resetPending;
	/**
	 * Packet whose environment is layered over the picked cell; null means cells are used as
	 * stored.
	 */
	UpdatePacket target;
	/**
	 * LocDefinitions by id, filled by getLocDef and its sibling lookups.
	 */
	final HashCache objectCache;
	/**
	 * Texture handlers by archive id, filled by loadSprite.
	 */
	final HashCache spriteCache;
	/**
	 * When true, the override draw methods use overrideTextures and overrideColors instead of the
	 * current frame's boneIndices and boneWeights.
	 */
	boolean overrideEnabled;
	/**
	 * Texture ids for the three override slots; any value of -1 or lower leaves that slot empty.
	 */
	int[] overrideTextures;
	/**
	 * Weight for each override slot, passed beside the texture in the same slot.
	 */
	float[] overrideColors;
	boolean tintEnabled;
	/**
	 * Explicit tint values used while tintEnabled is set; setTint receives them in the order X, Z,
	 * Y, W, depth.
	 */
	float tintX;
	float tintZ;
	float tintY;
	float tintW;
	float tintDepth;

	/**
	 * Scaled value used as the transition time by the per-tick updates when no target packet is
	 * active.
	 */
	static int planeIndex = -1733760977;

	/**
	 * Builds an environment for a sizeX by sizeY grid whose cells all start null, which pickTile
	 * reads as emptyTile.
	 */
	public IntParser(GraphicsContext renderer, ResourceCache2 archive, int sizeX, int sizeY) {
		try {
			this.duration = 0;
			// Same value updateTimer restores when a transition ends, so a new instance starts in
			// the timer state of a finished transition.
			this.timer = 236646937;
			this.frameTime = 0L;
			this.resetPending = false;
			// Initial light offset; the tile lighting methods shift each part left by 2, giving
			// -200, -240 and -200, the same fixed light drawBackdrop uses.
			this.offset = new Bounds(-50.0F, -60.0F, -50.0F);
			this.objectCache = new HashCache(8);
			this.modelCache = new HashCache(9);
			this.spriteCache = new HashCache(8);
			this.overrideEnabled = false;
			this.overrideTextures = new int[]{-1, -1, -1};
			this.overrideColors = new float[]{0.0F, 0.0F, 0.0F};
			this.tintEnabled = false;
			this.renderer = renderer;
			this.archive = archive;
			this.tiles = new AnimationFrame[sizeX][sizeY];
			// Runs after renderer and objectCache are assigned, since getLocDef needs both.
			if (-1 != 522344561 * initialCacheId) {
				SceneDefaults.defaultEnvironment = this.getLocDef(522344561 * initialCacheId, (byte) -99);
				DefaultMaterial.instance = SceneDefaults.defaultEnvironment;
			}

			// Any pending environment held in EnvironmentState is discarded when a new instance is
			// built.
			EnvironmentState.pending = null;
			this.emptyTile = new AnimationFrame();
			this.currentTile = new AnimationFrame();
			this.nextTile = new AnimationFrame();
			this.targetTile = new AnimationFrame();
			// Flags a reset so the first frame linked is applied with a transition time of zero.
			this.requestReset(1583773022);
			// Starts with no texture overrides and, on the next line, the default tint.
			this.clearOverrides(-2145588313);
			this.resetTint((short) -16772);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.<init>(" + ')');
		}
	}

	/**
	 * Copies only the transition state, the three frames and the timing fields, so this instance
	 * carries on the other's blend at the same point; grid, caches, target, overrides, tint and
	 * resetPending are left as they are.
	 */
	public void mirrorState(IntParser other) {
		this.currentTile.copyFrom(other.currentTile, (byte) 32);
		this.nextTile.copyFrom(other.nextTile, (byte) 84);
		this.targetTile.copyFrom(other.targetTile, (byte) 123);
		this.frameTime = other.frameTime * 1L;
		this.duration = other.duration * 1;
		this.timer = other.timer * 1;
	}

	/**
	 * Same copy as mirrorState.
	 */
	public void replicateState(IntParser other) {
		this.currentTile.copyFrom(other.currentTile, (byte) 42);
		this.nextTile.copyFrom(other.nextTile, (byte) 13);
		this.targetTile.copyFrom(other.targetTile, (byte) 49);
		this.frameTime = other.frameTime * 1L;
		this.duration = other.duration * 1;
		this.timer = other.timer * 1;
	}

	/**
	 * Same copy as mirrorState.
	 */
	public void copyState(IntParser other) {
		this.currentTile.copyFrom(other.currentTile, (byte) 68);
		this.nextTile.copyFrom(other.nextTile, (byte) 35);
		this.targetTile.copyFrom(other.targetTile, (byte) 123);
		this.frameTime = other.frameTime * 1L;
		this.duration = other.duration * 1;
		this.timer = other.timer * 1;
	}

	/**
	 * Only sets the flag; the zero transition time takes effect inside the next linkTile call.
	 */
	public void requestReset(int unused) {
		try {
			this.resetPending = true;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.z(" + ')');
		}
	}

	/**
	 * Returns the live currentTile rather than a copy, so changes the caller makes show up in the
	 * next draw.
	 */
	public AnimationFrame getPrimaryTile(short unused) {
		try {
			return this.currentTile;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.d(" + ')');
		}
	}

	/**
	 * Sets the fog colour from the current frame's brightness field; only when the fog option's
	 * mode is 1 is the distance computed from its mode field, otherwise -1 is passed.
	 */
	public void setSkyColor() {
		// Addition binds before the shift, giving (256 + scaled mode) << 2: a scaled mode of 0
		// gives 1024 and 100 gives 1424.
		int fogDistance = 0 + (256 + -1969930127 * this.currentTile.mode << 2);
		this.renderer.setFog(-1281586959 * this.currentTile.brightness, PlayerData.interfaceManager.fogOption.getMode(-427931358) == 1 ? fogDistance : -1, 0);
	}

	/**
	 * Full per-tick update: picks the cell, starts a transition if the result changed, advances
	 * the timer, then pushes skybox, tint and texture overrides.
	 */
	public void selectTileAndLink(SceneSource sceneSource) {
		AnimationFrame tile = this.pickTile(sceneSource, -183921707);
		// linkedTile is non-null here because resetTarget and its siblings create it whenever they
		// store a non-null target; the packet's kind is used as the transition time.
		if (this.target != null) {
			this.linkedTile.copyFrom(tile, (byte) 70);
			this.linkedTile.applyUpdateFlagged(this, this.target, 682957275);
			this.linkTile(this.linkedTile, this.target.getKind(1782059964), (short) -28053);
		} else {
			// With no packet, the scaled planeIndex is the transition time.
			this.linkTile(tile, planeIndex * 369797053, (short) -18508);
		}

		// The timer moves before drawing so skybox, tint and overrides use this tick's blended
		// currentTile.
		this.updateTimer(-1319728961);
		this.drawGrid(-834305278);
		this.applyTint(986549639);
		this.drawOverrides(1359360991);
	}

	/**
	 * Same steps as selectTileAndLink, with exceptions wrapped.
	 */
	public void updateEnvironment(SceneSource sceneSource, byte unused) {
		try {
			AnimationFrame tile = this.pickTile(sceneSource, -183921707);
			if (this.target != null) {
				this.linkedTile.copyFrom(tile, (byte) 25);
				this.linkedTile.applyUpdateFlagged(this, this.target, 1693379185);
				this.linkTile(this.linkedTile, this.target.getKind(1684259566), (short) -14056);
			} else {
				this.linkTile(tile, planeIndex * 369797053, (short) -14617);
			}

			this.updateTimer(817743278);
			this.drawGrid(1019997845);
			this.applyTint(760638451);
			this.drawOverrides(1389220918);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.s(" + ')');
		}
	}

	/**
	 * Like updateEnvironment, but after the timer moves it sends brightness, light and environment
	 * map, then fog, instead of skybox, tint and overrides.
	 */
	public void updateScene(SceneSource sceneSource, int unused) {
		try {
			AnimationFrame tile = this.pickTile(sceneSource, -183921707);
			if (this.target != null) {
				this.linkedTile.copyFrom(tile, (byte) 17);
				this.linkedTile.applyUpdateFlagged(this, this.target, -227995198);
				this.linkTile(this.linkedTile, this.target.getKind(983279245), (short) -12386);
			} else {
				this.linkTile(tile, 369797053 * planeIndex, (short) -18865);
			}

			this.updateTimer(225359283);
			this.drawTileOverlay(-1881360691);
			this.drawBackdropA(1938303798);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.y(" + ')');
		}
	}

	/**
	 * Applies fixed lighting, a fixed fog colour with distance -1 and the default environment,
	 * ignoring the current frame.
	 */
	public void drawBackdrop() {
		// Brightness is (0.7 + 0.1 times the option level + the adjuster offset) times 1.1523438;
		// level 3 with offset 0 gives 1.0 times 1.1523438.
		this.renderer.setBrightness((0.7F + PlayerData.interfaceManager.brightnessOption.getLevel(576553862) * 0.1F + client.brightnessAdjuster.getOffset((byte) -26)) * 1.1523438F);
		this.renderer.setLight(16777215, 0.69921875F, 1.2F, -200.0F, -240.0F, -200.0F);
		this.renderer.setFog(13156520, -1, 0);
		this.renderer.setEnvironment(SceneDefaults.defaultEnvironment);
	}

	/**
	 * Applies lighting given by the caller and the environment map for definitionId; the shifts
	 * multiply light coordinates by 4, so lightX 10 becomes 40.
	 */
	public void drawModelB(float brightness, float sunIntensity, float shadowIntensity, int sunColor, int lightX, int lightY, int lightZ, int definitionId) {
		this.renderer.setBrightness((0.7F + PlayerData.interfaceManager.brightnessOption.getLevel(2031023677) * 0.1F + client.brightnessAdjuster.getOffset((byte) -15)) * brightness);
		this.renderer.setLight(sunColor, sunIntensity, shadowIntensity, lightX << 2, lightY << 2, lightZ << 2);
		// The definition comes through the id cache, so a repeated id is loaded once.
		this.renderer.setEnvironment(this.getLocDef(definitionId, (byte) -17));
	}

	/**
	 * Same as drawModelB.
	 */
	public void drawModelAt(float brightness, float sunIntensity, float shadowIntensity, int sunColor, int lightX, int lightY, int lightZ, int definitionId) {
		this.renderer.setBrightness((0.7F + PlayerData.interfaceManager.brightnessOption.getLevel(2070953222) * 0.1F + client.brightnessAdjuster.getOffset((byte) 53)) * brightness);
		this.renderer.setLight(sunColor, sunIntensity, shadowIntensity, lightX << 2, lightY << 2, lightZ << 2);
		this.renderer.setEnvironment(this.getLocDef(definitionId, (byte) -124));
	}

	/**
	 * Same as drawModelB, with exceptions wrapped.
	 */
	public void drawModel(float brightness, float sunIntensity, float shadowIntensity, int sunColor, int lightX, int lightY, int lightZ, int definitionId, byte unused) {
		try {
			this.renderer.setBrightness((0.7F + PlayerData.interfaceManager.brightnessOption.getLevel(2094881793) * 0.1F + client.brightnessAdjuster.getOffset((byte) -48)) * brightness);
			this.renderer.setLight(sunColor, sunIntensity, shadowIntensity, lightX << 2, lightY << 2, lightZ << 2);
			this.renderer.setEnvironment(this.getLocDef(definitionId, (byte) -75));
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.q(" + ')');
		}
	}

	/**
	 * Moves the light offset to the translation of the frame at (x, y), keeping the old offset if
	 * that cell is null, then re-sends the current frame's lighting; x and y must lie inside the
	 * grid or the array access throws.
	 */
	public void clearTileHighlight(int x, int y) {
		AnimationFrame tile = this.tiles[x][y];
		if (null != tile) {
			this.offset.set(tile.translation);
		}

		// Lighting is re-sent even when the cell was null.
		this.drawTileOverlay(932963046);
	}

	/**
	 * Same as clearTileHighlight, with exceptions wrapped.
	 */
	public void clearTileAt(int x, int y, byte unused) {
		try {
			AnimationFrame tile = this.tiles[x][y];
			if (null != tile) {
				this.offset.set(tile.translation);
			}

			this.drawTileOverlay(1310121819);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.l(" + ')');
		}
	}

	/**
	 * Every cell ends up holding the one shared emptyTile, not null.
	 */
	public void clearTiles() {
		for (int x = 0; x < this.tiles.length; ++x) {
			for (int y = 0; y < this.tiles[x].length; ++y) {
				this.tiles[x][y] = this.emptyTile;
			}
		}
	}

	/**
	 * Same as clearTiles, with exceptions wrapped.
	 */
	public void resetTiles(byte unused) {
		try {
			for (int x = 0; x < this.tiles.length; ++x) {
				for (int y = 0; y < this.tiles[x].length; ++y) {
					this.tiles[x][y] = this.emptyTile;
				}
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.t(" + ')');
		}
	}

	/**
	 * Stores the packet as target and starts a transition toward the picked cell with the packet
	 * applied, using timerDelta as the transition time; a null packet moves to the plain cell and
	 * drops linkedTile.
	 */
	public void resetTarget(SceneSource sceneSource, UpdatePacket target, int timerDelta) {
		this.target = target;
		AnimationFrame tile = this.pickTile(sceneSource, -183921707);
		if (this.target != null) {
			// Created once and then reused, so the per-tick updates can copy into it without
			// allocating.
			if (this.linkedTile == null) {
				this.linkedTile = new AnimationFrame();
			}

			// The copy comes first so the packet is applied to linkedTile and not to the grid cell
			// object.
			this.linkedTile.copyFrom(tile, (byte) 25);
			this.linkedTile.applyUpdateFlagged(this, this.target, 1345726210);
			this.linkTile(this.linkedTile, timerDelta, (short) -23787);
		} else {
			this.linkTile(tile, timerDelta, (short) -9516);
			this.linkedTile = null;
		}

	}

	/**
	 * Same steps as resetTarget.
	 */
	public void linkTarget(SceneSource sceneSource, UpdatePacket target, int timerDelta) {
		this.target = target;
		AnimationFrame tile = this.pickTile(sceneSource, -183921707);
		if (this.target != null) {
			if (this.linkedTile == null) {
				this.linkedTile = new AnimationFrame();
			}

			this.linkedTile.copyFrom(tile, (byte) 102);
			this.linkedTile.applyUpdateFlagged(this, this.target, 806173240);
			this.linkTile(this.linkedTile, timerDelta, (short) -10495);
		} else {
			this.linkTile(tile, timerDelta, (short) -22862);
			this.linkedTile = null;
		}

	}

	/**
	 * Same steps as resetTarget.
	 */
	public void bindTarget(SceneSource sceneSource, UpdatePacket target, int timerDelta) {
		this.target = target;
		AnimationFrame tile = this.pickTile(sceneSource, -183921707);
		if (this.target != null) {
			if (this.linkedTile == null) {
				this.linkedTile = new AnimationFrame();
			}

			this.linkedTile.copyFrom(tile, (byte) 92);
			this.linkedTile.applyUpdateFlagged(this, this.target, 2044399453);
			this.linkTile(this.linkedTile, timerDelta, (short) -3194);
		} else {
			this.linkTile(tile, timerDelta, (short) -127);
			this.linkedTile = null;
		}

	}

	/**
	 * Same steps as resetTarget.
	 */
	public void attachTarget(SceneSource sceneSource, UpdatePacket target, int timerDelta) {
		this.target = target;
		AnimationFrame tile = this.pickTile(sceneSource, -183921707);
		if (this.target != null) {
			if (this.linkedTile == null) {
				this.linkedTile = new AnimationFrame();
			}

			this.linkedTile.copyFrom(tile, (byte) 7);
			this.linkedTile.applyUpdateFlagged(this, this.target, 359825880);
			this.linkTile(this.linkedTile, timerDelta, (short) -27439);
		} else {
			this.linkTile(tile, timerDelta, (short) -22321);
			this.linkedTile = null;
		}

	}

	/**
	 * resetTarget under the name the scene-update packet uses: the packet (null when it carried
	 * no environment) becomes the target, and its kind is handed on as the transition time.
	 */
	public void apply(SceneSource sceneSource, UpdatePacket target, int kind, int unused) {
		this.resetTarget(sceneSource, target, kind);
	}

	/**
	 * Same field getTarget returns.
	 */
	public UpdatePacket getActiveTarget() {
		return this.target;
	}

	/**
	 * Parses input as a base-10 int through ModelLoader3.parseIntRadix, wrapping any
	 * RuntimeException it throws.
	 */
	public static int parse(CharSequence input, byte unused) {
		try {
			return ModelLoader3.parseIntRadix(input, 10, true, 30208440);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.d(" + ')');
		}
	}

	/**
	 * Sends the current frame's skybox id, colour and flags to the renderer.
	 */
	void drawGrid(int unused) {
		try {
			this.renderer.setSkybox(this.currentTile.skyboxId, this.currentTile.skyboxColor, this.currentTile.skyboxFlags, (byte) 4);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.c(" + ')');
		}
	}

	/**
	 * Same as drawGrid, without exception wrapping.
	 */
	void refreshGrid() {
		this.renderer.setSkybox(this.currentTile.skyboxId, this.currentTile.skyboxColor, this.currentTile.skyboxFlags, (byte) 84);
	}

	/**
	 * Same fog computation as setSkyColor, with exceptions wrapped.
	 */
	public void drawBackdropA(int unused) {
		try {
			int fogDistance = 0 + (256 + -1969930127 * this.currentTile.mode << 2);
			this.renderer.setFog(-1281586959 * this.currentTile.brightness, PlayerData.interfaceManager.fogOption.getMode(2054253013) == 1 ? fogDistance : -1, 0);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.a(" + ')');
		}
	}

	/**
	 * Sends brightness scaled by the frame's scaleX, a light built from its tint, scaleY and
	 * scaleZ with the offset times 4 as position, and the frame's environment map.
	 */
	void drawTileA() {
		this.renderer.setBrightness((0.7F + PlayerData.interfaceManager.brightnessOption.getLevel(554615797) * 0.1F + client.brightnessAdjuster.getOffset((byte) -29)) * this.currentTile.scaleX);
		// Offset parts are cut to int before the shift, so -50.7 becomes -50 and then -200.
		this.renderer.setLight(this.currentTile.tint * 1009927499, this.currentTile.scaleY, this.currentTile.scaleZ, (int) this.offset.x << 2, (int) this.offset.y << 2, (int) this.offset.z << 2);
		this.renderer.setEnvironment(this.currentTile.material);
	}

	/**
	 * Same fixed settings as drawBackdrop, with exceptions wrapped.
	 */
	public void drawBackground(int unused) {
		try {
			this.renderer.setBrightness((0.7F + PlayerData.interfaceManager.brightnessOption.getLevel(1575211110) * 0.1F + client.brightnessAdjuster.getOffset((byte) -66)) * 1.1523438F);
			this.renderer.setLight(16777215, 0.69921875F, 1.2F, -200.0F, -240.0F, -200.0F);
			this.renderer.setFog(13156520, -1, 0);
			this.renderer.setEnvironment(SceneDefaults.defaultEnvironment);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.g(" + ')');
		}
	}

	/**
	 * Same as drawTileA.
	 */
	void drawTileB() {
		this.renderer.setBrightness((0.7F + PlayerData.interfaceManager.brightnessOption.getLevel(1638642656) * 0.1F + client.brightnessAdjuster.getOffset((byte) -71)) * this.currentTile.scaleX);
		this.renderer.setLight(this.currentTile.tint * 1009927499, this.currentTile.scaleY, this.currentTile.scaleZ, (int) this.offset.x << 2, (int) this.offset.y << 2, (int) this.offset.z << 2);
		this.renderer.setEnvironment(this.currentTile.material);
	}

	/**
	 * Same as drawTileA.
	 */
	void applyTileLighting() {
		this.renderer.setBrightness((0.7F + PlayerData.interfaceManager.brightnessOption.getLevel(2020396295) * 0.1F + client.brightnessAdjuster.getOffset((byte) -67)) * this.currentTile.scaleX);
		this.renderer.setLight(this.currentTile.tint * 1009927499, this.currentTile.scaleY, this.currentTile.scaleZ, (int) this.offset.x << 2, (int) this.offset.y << 2, (int) this.offset.z << 2);
		this.renderer.setEnvironment(this.currentTile.material);
	}

	/**
	 * Same as drawTileA, with exceptions wrapped; clearTileHighlight and updateScene call this
	 * one.
	 */
	void drawTileOverlay(int unused) {
		try {
			this.renderer.setBrightness((0.7F + PlayerData.interfaceManager.brightnessOption.getLevel(1437051545) * 0.1F + client.brightnessAdjuster.getOffset((byte) 17)) * this.currentTile.scaleX);
			this.renderer.setLight(this.currentTile.tint * 1009927499, this.currentTile.scaleY, this.currentTile.scaleZ, (int) this.offset.x << 2, (int) this.offset.y << 2, (int) this.offset.z << 2);
			this.renderer.setEnvironment(this.currentTile.material);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.f(" + ')');
		}
	}

	/**
	 * Does nothing on renderers without tint support; otherwise the explicit tint fields are used
	 * while tintEnabled is set, and the current frame's values are used when it is not.
	 */
	void drawTileOverlayB() {
		if (!this.renderer.supportsTint()) {
			return;
		}
		if (this.tintEnabled) {
			this.renderer.setTint(this.tintX, this.tintZ, this.tintY, this.tintW, this.tintDepth);
		} else {
			this.renderer.setTint(this.currentTile.opacity, this.currentTile.offsetX, this.currentTile.offsetY, this.currentTile.offsetZ, this.currentTile.intensity);
		}
	}

	/**
	 * Same as drawTileOverlayB.
	 */
	void refreshTint() {
		if (!this.renderer.supportsTint()) {
			return;
		}
		if (this.tintEnabled) {
			this.renderer.setTint(this.tintX, this.tintZ, this.tintY, this.tintW, this.tintDepth);
		} else {
			this.renderer.setTint(this.currentTile.opacity, this.currentTile.offsetX, this.currentTile.offsetY, this.currentTile.offsetZ, this.currentTile.intensity);
		}
	}

	/**
	 * Same as drawTileOverlayB, with exceptions wrapped; the per-tick updates call this one.
	 */
	void applyTint(int unused) {
		try {
			if (!this.renderer.supportsTint()) {
				return;
			}
			if (this.tintEnabled) {
				this.renderer.setTint(this.tintX, this.tintZ, this.tintY, this.tintW, this.tintDepth);
			} else {
				this.renderer.setTint(this.currentTile.opacity, this.currentTile.offsetX, this.currentTile.offsetY, this.currentTile.offsetZ, this.currentTile.intensity);
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.p(" + ')');
		}
	}

	/**
	 * Builds up to three texture handlers and passes them with their weights to the renderer; a
	 * slot whose id is below 0, or whose texture fails to load, is passed as null.
	 */
	void drawOverridesA() {
		if (!this.renderer.supportsOverrides()) {
			return;
		}
		ScriptHandlers first = null;
		ScriptHandlers second = null;
		ScriptHandlers third = null;
		// Explicit overrides replace all three of the frame's slots together, not slot by slot.
		if (this.overrideEnabled) {
			if (this.overrideTextures[0] > -1) {
				first = this.loadSprite(this.overrideTextures[0], (byte) -125);
			}

			if (this.overrideTextures[1] > -1) {
				second = this.loadSprite(this.overrideTextures[1], (byte) -92);
			}

			if (this.overrideTextures[2] > -1) {
				third = this.loadSprite(this.overrideTextures[2], (byte) -127);
			}

			this.renderer.setOverrides(first, this.overrideColors[0], second, this.overrideColors[1], third, this.overrideColors[2]);
		} else {
			if (this.currentTile.boneIndices[0] > -1) {
				first = this.loadSprite(this.currentTile.boneIndices[0], (byte) -118);
			}

			if (this.currentTile.boneIndices[1] > -1) {
				second = this.loadSprite(this.currentTile.boneIndices[1], (byte) -90);
			}

			if (this.currentTile.boneIndices[2] > -1) {
				third = this.loadSprite(this.currentTile.boneIndices[2], (byte) -126);
			}

			this.renderer.setOverrides(first, this.currentTile.boneWeights[0], second, this.currentTile.boneWeights[1], third, this.currentTile.boneWeights[2]);
		}
	}

	/**
	 * Same as drawOverridesA, with exceptions wrapped; the per-tick updates call this one.
	 */
	void drawOverrides(int unused) {
		try {
			if (!this.renderer.supportsOverrides()) {
				return;
			}
			ScriptHandlers first = null;
			ScriptHandlers second = null;
			ScriptHandlers third = null;
			if (this.overrideEnabled) {
				if (this.overrideTextures[0] > -1) {
					first = this.loadSprite(this.overrideTextures[0], (byte) -4);
				}

				if (this.overrideTextures[1] > -1) {
					second = this.loadSprite(this.overrideTextures[1], (byte) -23);
				}

				if (this.overrideTextures[2] > -1) {
					third = this.loadSprite(this.overrideTextures[2], (byte) -66);
				}

				this.renderer.setOverrides(first, this.overrideColors[0], second, this.overrideColors[1], third, this.overrideColors[2]);
			} else {
				if (this.currentTile.boneIndices[0] > -1) {
					first = this.loadSprite(this.currentTile.boneIndices[0], (byte) -4);
				}

				if (this.currentTile.boneIndices[1] > -1) {
					second = this.loadSprite(this.currentTile.boneIndices[1], (byte) -124);
				}

				if (this.currentTile.boneIndices[2] > -1) {
					third = this.loadSprite(this.currentTile.boneIndices[2], (byte) -98);
				}

				this.renderer.setOverrides(first, this.currentTile.boneWeights[0], second, this.currentTile.boneWeights[1], third, this.currentTile.boneWeights[2]);
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.b(" + ')');
		}
	}

	/** The environment map of the given id, as AnimationFrame's decoders name getLocDef. */
	LocDefinition getMaterial(int id, int unused) {
		return this.getLocDef(id, (byte) unused);
	}

	/**
	 * Cache-first lookup: a hit returns the stored definition; a miss loads it through the
	 * renderer and stores it under id.
	 */
	LocDefinition loadLocDef(int id) {
		LocDefinition definition = (LocDefinition) this.objectCache.take(id);
		if (null != definition) {
			return definition;
		} else {
			definition = this.renderer.loadDefinition(id);
			this.objectCache.add(definition, id);
			return definition;
		}
	}

	/**
	 * Same lookup as loadLocDef, with exceptions wrapped; the constructor and the draw methods
	 * call this one.
	 */
	LocDefinition getLocDef(int id, byte unused) {
		try {
			LocDefinition definition = (LocDefinition) this.objectCache.take(id);
			if (null != definition) {
				return definition;
			} else {
				definition = this.renderer.loadDefinition(id);
				this.objectCache.add(definition, id);
				return definition;
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.n(" + ')');
		}
	}

	/**
	 * Same lookup as loadLocDef.
	 */
	LocDefinition findLocDef(int id) {
		LocDefinition definition = (LocDefinition) this.objectCache.take(id);
		if (null != definition) {
			return definition;
		} else {
			definition = this.renderer.loadDefinition(id);
			this.objectCache.add(definition, id);
			return definition;
		}
	}

	/**
	 * Same lookup as loadLocDef.
	 */
	LocDefinition findLocDefAlt(int id) {
		LocDefinition definition = (LocDefinition) this.objectCache.take(id);
		if (null != definition) {
			return definition;
		} else {
			definition = this.renderer.loadDefinition(id);
			this.objectCache.add(definition, id);
			return definition;
		}
	}

	/**
	 * Same lookup as loadLocDef.
	 */
	LocDefinition resolveLocDef(int id) {
		LocDefinition definition = (LocDefinition) this.objectCache.take(id);
		if (null != definition) {
			return definition;
		} else {
			definition = this.renderer.loadDefinition(id);
			this.objectCache.add(definition, id);
			return definition;
		}
	}

	/**
	 * Same lookup as loadLocDef.
	 */
	LocDefinition cachedLocDef(int id) {
		LocDefinition definition = (LocDefinition) this.objectCache.take(id);
		if (null != definition) {
			return definition;
		} else {
			definition = this.renderer.loadDefinition(id);
			this.objectCache.add(definition, id);
			return definition;
		}
	}

	/**
	 * Same lookup as loadLocDef.
	 */
	LocDefinition fetchLocDef(int id) {
		LocDefinition definition = (LocDefinition) this.objectCache.take(id);
		if (null != definition) {
			return definition;
		} else {
			definition = this.renderer.loadDefinition(id);
			this.objectCache.add(definition, id);
			return definition;
		}
	}

	/**
	 * Returns the composite model for the four arguments, building it through the shared composite
	 * cache on a miss and storing it under the packed key.
	 */
	SceneNode2 loadModel(int id, int width, int height, int depth, int unused) {
		try {
			// each argument takes its own 16-bit slot of the cache key
			long key = (width & 0xffffL) << 48 | (height & 0xffffL) << 32 | (depth & 0xffffL) << 16 | id & 0xffffL;
			// Width 2, height 3, depth 4 and id 5 give key 0x0002000300040005; a value wider than
			// 16 bits keeps only its low 16 bits in the key.
			SceneNode2 node = (SceneNode2) this.modelCache.take(key);
			if (node == null) {
				// Only a miss builds; a hit returns the cached node as it is.
				node = TickRunnable.compositeCache.buildModelChecked(id, width, height, depth, NameMatcher.modelContext, -2057784241);
				this.modelCache.add(node, key);
			}

			return node;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.m(" + ')');
		}
	}

	/**
	 * Same as loadModel, without exception wrapping.
	 */
	SceneNode2 buildModel(int id, int width, int height, int depth) {
		long key = (width & 0xffffL) << 48 | (height & 0xffffL) << 32 | (depth & 0xffffL) << 16 | id & 0xffffL;
		SceneNode2 node = (SceneNode2) this.modelCache.take(key);
		if (node == null) {
			node = TickRunnable.compositeCache.buildModelChecked(id, width, height, depth, NameMatcher.modelContext, -2006261764);
			this.modelCache.add(node, key);
		}

		return node;
	}

	/**
	 * Same as loadModel, without exception wrapping.
	 */
	SceneNode2 lookupModel(int id, int width, int height, int depth) {
		long key = (width & 0xffffL) << 48 | (height & 0xffffL) << 32 | (depth & 0xffffL) << 16 | id & 0xffffL;
		SceneNode2 node = (SceneNode2) this.modelCache.take(key);
		if (node == null) {
			node = TickRunnable.compositeCache.buildModelChecked(id, width, height, depth, NameMatcher.modelContext, -2111643449);
			this.modelCache.add(node, key);
		}

		return node;
	}

	/**
	 * Same as loadModel, without exception wrapping.
	 */
	SceneNode2 findModel(int id, int width, int height, int depth) {
		long key = (width & 0xffffL) << 48 | (height & 0xffffL) << 32 | (depth & 0xffffL) << 16 | id & 0xffffL;
		SceneNode2 node = (SceneNode2) this.modelCache.take(key);
		if (node == null) {
			node = TickRunnable.compositeCache.buildModelChecked(id, width, height, depth, NameMatcher.modelContext, -2085655376);
			this.modelCache.add(node, key);
		}

		return node;
	}

	/**
	 * Same as loadModel, without exception wrapping.
	 */
	SceneNode2 cacheModel(int id, int width, int height, int depth) {
		long key = (width & 0xffffL) << 48 | (height & 0xffffL) << 32 | (depth & 0xffffL) << 16 | id & 0xffffL;
		SceneNode2 node = (SceneNode2) this.modelCache.take(key);
		if (node == null) {
			node = TickRunnable.compositeCache.buildModelChecked(id, width, height, depth, NameMatcher.modelContext, -2043285228);
			this.modelCache.add(node, key);
		}

		return node;
	}

	/**
	 * Returns the texture handlers for id, reading the image from the archive on a cache miss.
	 */
	ScriptHandlers loadSprite(int id, byte unused) {
		try {
			ScriptHandlers handlers = (ScriptHandlers) this.spriteCache.take(id);
			if (handlers != null) {
				return handlers;
			} else {
				StreamReader reader = ModelLoader2.loadFirstById(this.archive, id);
				// only 256x16 images are accepted
				if (null != reader && reader.peek() == 256 && reader.readByte() == 16) {
					int[] pixels = reader.toArray(false);
					handlers = this.renderer.createHandlers(pixels);
					// Only a non-null result is cached, so an id that is missing or rejected goes
					// back to the archive on every call and returns null.
					if (null != handlers) {
						this.spriteCache.add(handlers, id);
					}
				}

				return handlers;
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.w(" + ')');
		}
	}

	/**
	 * Same as loadSprite, without exception wrapping.
	 */
	ScriptHandlers getSpriteDef(int id) {
		ScriptHandlers handlers = (ScriptHandlers) this.spriteCache.take(id);
		if (handlers != null) {
			return handlers;
		} else {
			StreamReader reader = ModelLoader2.loadFirstById(this.archive, id);
			if (null != reader && reader.peek() == 256 && reader.readByte() == 16) {
				int[] pixels = reader.toArray(false);
				handlers = this.renderer.createHandlers(pixels);
				if (null != handlers) {
					this.spriteCache.add(handlers, id);
				}
			}

			return handlers;
		}
	}

	/**
	 * Same transition start as linkTile, without exception wrapping.
	 */
	void pushTile(AnimationFrame frame, int transitionTime) {
		if (this.resetPending) {
			this.resetPending = false;
			transitionTime = 0;
		}

		if (!this.targetTile.isSameAs(frame, -274279354)) {
			this.targetTile.copyFrom(frame, (byte) 63);
			this.frameTime = Clock.now((byte) 8) * -7744525008038368529L;
			this.timer = transitionTime * -236646937;
			this.duration = this.timer * 1187249459;
			if (this.duration * 513162445 != 0) {
				this.nextTile.copyFrom(this.currentTile, (byte) 83);
				if (null != this.currentTile.model) {
					if (this.currentTile.model.isShared(-342697176)) {
						this.currentTile.model = this.nextTile.model = this.currentTile.model.copy(-1308144584);
					}

					if (this.currentTile.model != null && this.currentTile.model != this.targetTile.model) {
						this.currentTile.model.blendTo(this.targetTile.model, -1949966507);
					}
				}

			}
		}
	}

	/**
	 * Same transition start as linkTile, without exception wrapping.
	 */
	void queueTile(AnimationFrame frame, int transitionTime) {
		if (this.resetPending) {
			this.resetPending = false;
			transitionTime = 0;
		}

		if (!this.targetTile.isSameAs(frame, -1966952318)) {
			this.targetTile.copyFrom(frame, (byte) 26);
			this.frameTime = Clock.now((byte) 15) * -7744525008038368529L;
			this.timer = transitionTime * -236646937;
			this.duration = this.timer * 1187249459;
			if (this.duration * 513162445 != 0) {
				this.nextTile.copyFrom(this.currentTile, (byte) 11);
				if (null != this.currentTile.model) {
					if (this.currentTile.model.isShared(168914003)) {
						this.currentTile.model = this.nextTile.model = this.currentTile.model.copy(-2034434469);
					}

					if (this.currentTile.model != null && this.currentTile.model != this.targetTile.model) {
						this.currentTile.model.blendTo(this.targetTile.model, -68805425);
					}
				}

			}
		}
	}

	/**
	 * Same transition start as linkTile, without exception wrapping.
	 */
	void assignTile(AnimationFrame frame, int transitionTime) {
		if (this.resetPending) {
			this.resetPending = false;
			transitionTime = 0;
		}

		if (!this.targetTile.isSameAs(frame, -167483426)) {
			this.targetTile.copyFrom(frame, (byte) 58);
			this.frameTime = Clock.now((byte) -46) * -7744525008038368529L;
			this.timer = transitionTime * -236646937;
			this.duration = this.timer * 1187249459;
			if (this.duration * 513162445 != 0) {
				this.nextTile.copyFrom(this.currentTile, (byte) 114);
				if (null != this.currentTile.model) {
					if (this.currentTile.model.isShared(363733708)) {
						this.currentTile.model = this.nextTile.model = this.currentTile.model.copy(-2012364900);
					}

					if (this.currentTile.model != null && this.currentTile.model != this.targetTile.model) {
						this.currentTile.model.blendTo(this.targetTile.model, -379639879);
					}
				}

			}
		}
	}

	/**
	 * Stores frame in cell (x, y) as given, without copying; a null cell later reads as emptyTile.
	 */
	public void setTileSlot(int x, int y, AnimationFrame frame) {
		tiles[x][y] = frame;
	}

	/**
	 * Same as setTileSlot.
	 */
	public void putTile(int x, int y, AnimationFrame frame) {
		tiles[x][y] = frame;
	}

	/**
	 * Same reference getPrimaryTile returns.
	 */
	public AnimationFrame getCurrentTile() {
		return this.currentTile;
	}

	/**
	 * Same as setSkyColor.
	 */
	public void setSkyColorAt() {
		int fogDistance = 0 + (256 + -1969930127 * this.currentTile.mode << 2);
		this.renderer.setFog(-1281586959 * this.currentTile.brightness, PlayerData.interfaceManager.fogOption.getMode(-508192406) == 1 ? fogDistance : -1, 0);
	}

	/**
	 * Same steps as updateTimer, without exception wrapping.
	 */
	void tickTimer() {
		// the timer counts down the remaining transition time
		if (this.timer * -265570857 >= 0) {
			long now = Clock.now((byte) -50);
			this.timer = (int) ((long) this.timer - (now - -7720626152736029681L * this.frameTime) * -236646937L);
			if (this.timer * -265570857 > 0) {
				int elapsed = this.duration * 513162445 - this.timer * -265570857;
				this.currentTile.interpolate(this.renderer, this.nextTile, this.targetTile, (float) elapsed / (float) (this.duration * 513162445), (byte) -34);
			} else {
				this.currentTile.copyFrom(this.targetTile, (byte) 27);
				if (this.currentTile.model != null) {
					this.currentTile.model.finish(1397416859);
				}

				this.timer = 236646937;
			}

			this.frameTime = now * -7744525008038368529L;
		}

	}

	/**
	 * Same steps as resetTarget, with exceptions wrapped.
	 */
	public void setTargetArea(SceneSource sceneSource, UpdatePacket target, int timerDelta, int unused) {
		try {
			this.target = target;
			AnimationFrame tile = this.pickTile(sceneSource, -183921707);
			if (this.target != null) {
				if (this.linkedTile == null) {
					this.linkedTile = new AnimationFrame();
				}

				this.linkedTile.copyFrom(tile, (byte) 40);
				this.linkedTile.applyUpdateFlagged(this, this.target, 1164728276);
				this.linkTile(this.linkedTile, timerDelta, (short) -19264);
			} else {
				this.linkTile(tile, timerDelta, (short) -8130);
				this.linkedTile = null;
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.h(" + ')');
		}
	}

	/**
	 * Starts a transition toward frame: when it differs from targetTile, frame becomes the target,
	 * the clock and timer restart, and for a non-zero duration currentTile is saved as the start
	 * point; an equal frame leaves a running transition untouched.
	 */
	void linkTile(AnimationFrame frame, int transitionTime, short unused) {
		try {
			// A pending reset forces a zero transition time for this call only.
			if (this.resetPending) {
				this.resetPending = false;
				transitionTime = 0;
			}

			if (!this.targetTile.isSameAs(frame, -2020236277)) {
				// targetTile keeps its own copy; the caller's frame object is not stored.
				this.targetTile.copyFrom(frame, (byte) 124);
				this.frameTime = Clock.now((byte) -42) * -7744525008038368529L;
				this.timer = transitionTime * -236646937;
				this.duration = this.timer * 1187249459;
				if (this.duration * 513162445 != 0) {
					// nextTile freezes the current blended state, so a transition started partway
					// through another begins from where that one had reached.
					this.nextTile.copyFrom(this.currentTile, (byte) 2);
					if (null != this.currentTile.model) {
						// A shared model is replaced by a copy held by both currentTile and
						// nextTile, so blendTo below works on that copy rather than on the shared
						// instance.
						if (this.currentTile.model.isShared(-1219911812)) {
							this.currentTile.model = this.nextTile.model = this.currentTile.model.copy(-2113167322);
						}

						// Skipped when current and target already hold the same model object.
						if (this.currentTile.model != null && this.currentTile.model != this.targetTile.model) {
							this.currentTile.model.blendTo(this.targetTile.model, -835045951);
						}
					}

				}
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.e(" + ')');
		}
	}

	/**
	 * Returns the packet stored by the last resetTarget-style call, or null.
	 */
	public UpdatePacket getTarget(byte unused) {
		try {
			return this.target;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.k(" + ')');
		}
	}

	/**
	 * Advances a running transition by the clock time since frameTime and sets currentTile to the
	 * blend of nextTile and targetTile at the elapsed fraction; once no time remains, currentTile
	 * becomes a copy of targetTile.
	 */
	void updateTimer(int unused) {
		try {
			if (this.timer * -265570857 >= 0) {
				long now = Clock.now((byte) -96);
				// Subtracts only the time since the last tick, because frameTime is moved to now
				// below.
				this.timer = (int) ((long) this.timer - (now - -7720626152736029681L * this.frameTime) * -236646937L);
				if (this.timer * -265570857 > 0) {
					// With a duration of 1000 and 250 left, elapsed is 750 and the blend fraction
					// is 0.75.
					int elapsed = this.duration * 513162445 - this.timer * -265570857;
					this.currentTile.interpolate(this.renderer, this.nextTile, this.targetTile, (float) elapsed / (float) (this.duration * 513162445), (byte) -96);
				} else {
					// On completion the target is copied exactly instead of blended at 1.0, and
					// the model's finish step runs.
					this.currentTile.copyFrom(this.targetTile, (byte) 17);
					if (this.currentTile.model != null) {
						this.currentTile.model.finish(877871556);
					}

					// Back to the constructor's timer value, the state of a finished transition.
					this.timer = 236646937;
				}

				// Stored on every advancing tick, including the final one.
				this.frameTime = now * -7744525008038368529L;
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.r(" + ')');
		}
	}

	/**
	 * Same copy as mirrorState, with exceptions wrapped.
	 */
	public void syncState(IntParser other, int unused) {
		try {
			this.currentTile.copyFrom(other.currentTile, (byte) 38);
			this.nextTile.copyFrom(other.nextTile, (byte) 114);
			this.targetTile.copyFrom(other.targetTile, (byte) 14);
			this.frameTime = other.frameTime * 1L;
			this.duration = other.duration * 1;
			this.timer = other.timer * 1;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.o(" + ')');
		}
	}

	/**
	 * Empties all three caches; later lookups load again from the renderer, the composite cache or
	 * the archive.
	 */
	public void clearCaches(byte unused) {
		try {
			this.objectCache.clear(1473379320);
			this.modelCache.clear(-42066769);
			this.spriteCache.clear(290761210);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.u(" + ')');
		}
	}

	/**
	 * Same as clearCaches, without exception wrapping.
	 */
	public void clearAllCaches() {
		this.objectCache.clear(-538621911);
		this.modelCache.clear(586855312);
		this.spriteCache.clear(-168110876);
	}

	/**
	 * Same as clearCaches, without exception wrapping.
	 */
	public void clearAllCachesNoReset() {
		this.objectCache.clear(-1937017153);
		this.modelCache.clear(2088753188);
		this.spriteCache.clear(-1568152586);
	}

	/**
	 * Same cell store as setTileSlot, with exceptions wrapped.
	 */
	public void setChunkFrame(int x, int y, AnimationFrame frame, int unused) {
		try {
			this.tiles[x][y] = frame;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.x(" + ')');
		}
	}

	/**
	 * Chooses the grid cell for the current view and returns it, or emptyTile when that cell is
	 * null.
	 */
	AnimationFrame pickTile(SceneSource sceneSource, int unused) {
		try {
			Object player = null;
			int tileX = -1;
			int tileY = -1;
			// Outside the two game states checked here, the player's first path position chooses
			// the cell; in either of them the camera position does.
			if (!SpecialIdCheck.isSpecialState(1539617199 * client.gameState, 1648309987) && !ObjectTypeFilter.isCombatType(1539617199 * client.gameState, -2068600979)) {
				if (null != Globals.localPlayer) {
					// Each cell spans 8 path units: pathX 100 >> 3 gives cell 12.
					tileX = Globals.localPlayer.pathX[0] >> 3;
					tileY = Globals.localPlayer.pathY[0] >> 3;
				}

				// fall back to the scene centre when the player is outside it
				if (tileX < 0 || tileX >= sceneSource.getSizeX(2077716584) >> 3 || tileY < 0 || tileY >= sceneSource.getSizeY(-1684860147) >> 3) {
					// With sizeX 104 the valid cells are 0 to 12, and the fallback 104 >> 4 is
					// cell 6, the middle one.
					tileX = sceneSource.getSizeX(2015492915) >> 4;
					tileY = sceneSource.getSizeY(-1994737280) >> 4;
				}
			} else {
				// The camera branch has no range check, so the camera position must map inside the
				// grid or the lookup throws.
				tileX = -1806483267 * MenuOps.cameraX >> 12;
				tileY = -651686583 * Position.cameraZ >> 12;
			}

			AnimationFrame tile = this.tiles[tileX][tileY];
			if (tile == null) {
				tile = this.emptyTile;
			}

			return tile;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.i(" + ')');
		}
	}

	/**
	 * Same as pickTile, without exception wrapping.
	 */
	AnimationFrame selectTile(SceneSource sceneSource) {
		Object player = null;
		int tileX = -1;
		int tileY = -1;
		if (!SpecialIdCheck.isSpecialState(1539617199 * client.gameState, 1648309987) && !ObjectTypeFilter.isCombatType(1539617199 * client.gameState, -1351547972)) {
			if (null != Globals.localPlayer) {
				tileX = Globals.localPlayer.pathX[0] >> 3;
				tileY = Globals.localPlayer.pathY[0] >> 3;
			}

			if (tileX < 0 || tileX >= sceneSource.getSizeX(1860380175) >> 3 || tileY < 0 || tileY >= sceneSource.getSizeY(-1820340772) >> 3) {
				tileX = sceneSource.getSizeX(1307823625) >> 4;
				tileY = sceneSource.getSizeY(-1989160168) >> 4;
			}
		} else {
			tileX = -1806483267 * MenuOps.cameraX >> 12;
			tileY = -651686583 * Position.cameraZ >> 12;
		}

		AnimationFrame tile = this.tiles[tileX][tileY];
		if (tile == null) {
			tile = this.emptyTile;
		}

		return tile;
	}

	/**
	 * Same as pickTile, without exception wrapping.
	 */
	AnimationFrame chooseTile(SceneSource sceneSource) {
		Object player = null;
		int tileX = -1;
		int tileY = -1;
		if (!SpecialIdCheck.isSpecialState(1539617199 * client.gameState, 1648309987) && !ObjectTypeFilter.isCombatType(1539617199 * client.gameState, 364131479)) {
			if (null != Globals.localPlayer) {
				tileX = Globals.localPlayer.pathX[0] >> 3;
				tileY = Globals.localPlayer.pathY[0] >> 3;
			}

			if (tileX < 0 || tileX >= sceneSource.getSizeX(1151172007) >> 3 || tileY < 0 || tileY >= sceneSource.getSizeY(-1723297549) >> 3) {
				tileX = sceneSource.getSizeX(1354036510) >> 4;
				tileY = sceneSource.getSizeY(-1523529357) >> 4;
			}
		} else {
			tileX = -1806483267 * MenuOps.cameraX >> 12;
			tileY = -651686583 * Position.cameraZ >> 12;
		}

		AnimationFrame tile = this.tiles[tileX][tileY];
		if (tile == null) {
			tile = this.emptyTile;
		}

		return tile;
	}

	/**
	 * Turns explicit overrides off and empties all three slots, so the override draw methods fall
	 * back to the current frame.
	 */
	void clearOverrides(int unused) {
		try {
			this.overrideEnabled = false;
			this.overrideTextures[0] = this.overrideTextures[1] = this.overrideTextures[2] = -1;
			this.overrideColors[0] = this.overrideColors[1] = this.overrideColors[2] = 0.0F;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.j(" + ')');
		}
	}

	/**
	 * Same as clearOverrides.
	 */
	void clearOverrideArrays() {
		this.overrideEnabled = false;
		this.overrideTextures[0] = this.overrideTextures[1] = this.overrideTextures[2] = -1;
		this.overrideColors[0] = this.overrideColors[1] = this.overrideColors[2] = 0.0F;
	}

	/**
	 * Turns the explicit tint off and sets its fields back to 1, 0, 1, 0 and 1, so the tint
	 * methods fall back to the current frame.
	 */
	void resetTint(short unused) {
		try {
			this.tintEnabled = false;
			this.tintX = 1.0F;
			this.tintZ = 0.0F;
			this.tintY = 1.0F;
			this.tintW = 0.0F;
			this.tintDepth = 1.0F;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.v(" + ')');
		}
	}

	/**
	 * Same as resetTint.
	 */
	void resetTintA() {
		this.tintEnabled = false;
		this.tintX = 1.0F;
		this.tintZ = 0.0F;
		this.tintY = 1.0F;
		this.tintW = 0.0F;
		this.tintDepth = 1.0F;
	}

	/**
	 * Same as resetTint.
	 */
	void resetTintB() {
		this.tintEnabled = false;
		this.tintX = 1.0F;
		this.tintZ = 0.0F;
		this.tintY = 1.0F;
		this.tintW = 0.0F;
		this.tintDepth = 1.0F;
	}

	/**
	 * Same as resetTint.
	 */
	void resetTintC() {
		this.tintEnabled = false;
		this.tintX = 1.0F;
		this.tintZ = 0.0F;
		this.tintY = 1.0F;
		this.tintW = 0.0F;
		this.tintDepth = 1.0F;
	}

	/**
	 * Same as drawOverridesA.
	 */
	void drawOverridesB() {
		if (!this.renderer.supportsOverrides()) {
			return;
		}
		ScriptHandlers first = null;
		ScriptHandlers second = null;
		ScriptHandlers third = null;
		if (this.overrideEnabled) {
			if (this.overrideTextures[0] > -1) {
				first = this.loadSprite(this.overrideTextures[0], (byte) -62);
			}

			if (this.overrideTextures[1] > -1) {
				second = this.loadSprite(this.overrideTextures[1], (byte) -65);
			}

			if (this.overrideTextures[2] > -1) {
				third = this.loadSprite(this.overrideTextures[2], (byte) -60);
			}

			this.renderer.setOverrides(first, this.overrideColors[0], second, this.overrideColors[1], third, this.overrideColors[2]);
		} else {
			if (this.currentTile.boneIndices[0] > -1) {
				first = this.loadSprite(this.currentTile.boneIndices[0], (byte) -82);
			}

			if (this.currentTile.boneIndices[1] > -1) {
				second = this.loadSprite(this.currentTile.boneIndices[1], (byte) -36);
			}

			if (this.currentTile.boneIndices[2] > -1) {
				third = this.loadSprite(this.currentTile.boneIndices[2], (byte) -31);
			}

			this.renderer.setOverrides(first, this.currentTile.boneWeights[0], second, this.currentTile.boneWeights[1], third, this.currentTile.boneWeights[2]);
		}
	}

	/**
	 * Mixes colorA and colorB channel by channel, handling red and blue together in one multiply
	 * and green in another.
	 */
	public static int blendColor(int colorA, int colorB, int unused) {
		try {
			// the alpha of colorB weights it against colorA, per channel
			int alpha = colorB >>> 24;
			// With colorA 0x00FF0000 and colorB 0x800000FF, alpha 128 and inverse 127 give
			// 0x7E0000 from colorA plus 0x7F from colorB, so 0x007E007F.
			int inverse = 255 - alpha;
			// The masks keep each channel's high product byte and drop the alpha byte, so the
			// result's top byte is always 0; each channel sum is at most 254, so no channel
			// carries into the next.
			return (((colorA & 0xff00ff) * inverse & ~0xff00ff | (colorA & 0xff00) * inverse & 0xff0000) >>> 8)
					+ (((colorB & 0xff00ff) * alpha & ~0xff00ff | alpha * (colorB & 0xff00) & 0xff0000) >>> 8);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.u(" + ')');
		}
	}

	/**
	 * Takes an int operand from the script's int stack and passes the component with that id, plus
	 * the group cache entry for its high 16 bits, to InputHandler3.setStringField; 0x00050003 uses
	 * group 5.
	 */
	static final void execOpGet(ScriptStack stack, int unused) {
		try {
			int value = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			InputHandler3.setStringField(Component.getDef(value), Component.groupCache[value >> 16], stack, (byte) 78);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.jp(" + ')');
		}
	}

	/**
	 * Leaves 1 on the int stack when the keyboard reports key 81 held, otherwise 0.
	 */
	static final void execOpBool(ScriptStack stack, int unused) {
		try {
			if (KeyHandler.keyboard.isKeyDown(81, -1496154976)) {
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 1;
			} else {
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 0;
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.agk(" + ')');
		}
	}

	/**
	 * Replaces the operand with the value the setting option resolves for it.
	 */
	static final void execOpValue(ScriptStack stack, int unused) {
		try {
			int value = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = PlayerData.interfaceManager.settingOption.resolve(value, (byte) -4);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ux.aun(" + ')');
		}
	}
}
