package unnamed;

/**
 * The graphics toolkit the client draws through: 2D primitives with a clip rectangle, the 3D
 * transform, projection and view, lights and render state, and the render targets. The software,
 * GL and DirectX toolkits implement it.
 */
public abstract class GraphicsContext extends AbstractGraphicsBuffer {

	/**
	 * Small id of this toolkit, part of model cache keys so that a model built by one toolkit is
	 * not drawn by another; each context made takes the next (0 to 7); stored as id * -2922569.
	 */
	int contextId = (madeContexts++ & 7) * -2922569;
	static int madeContexts;

	// 2D drawing. Colours are ARGB; mode 0 replaces the pixels, mode 1 blends by alpha.

	abstract void fillRect(int x, int y, int width, int height, int color, int mode);

	/** Fills with a vertical gradient from color to the rectangle's bottom. */
	abstract void fillRectBlended(int x, int y, int width, int height, int color, int mode);

	abstract void drawRect(int x, int y, int width, int height, int color, int mode);

	/** An outlined box with a one-pixel border. */
	abstract void drawBox(int x, int y, int width, int height, int color, int mode);

	/** The inner area of a box drawn by drawBox. */
	abstract void drawInnerBox(int x, int y, int width, int height, int color, int mode);

	abstract void drawHorizontalLine(int x, int y, int length, int color, int mode);

	abstract void drawVerticalLine(int x, int y, int length, int color, int mode);

	abstract void drawLine(int x1, int y1, int x2, int y2, int color, int mode);

	/** A line drawn in dashes: dashes of dashLength pixels with gaps of gapLength, starting offset into the pattern. */
	abstract void drawStyledLine(int x1, int y1, int x2, int y2, int color, int width, int dashLength, int gapLength, int offset);

	/** A filled circle of the given radius centred on (x, y). */
	abstract void fillCircle(int x, int y, int radius, int color, int mode);

	/** The same as fillRect, under the name some callers use. */
	void fillRectAlt(int x, int y, int width, int height, int color, int mode) {
		this.fillRect(x, y, width, height, color, mode);
	}

	/** The same as drawLine, under the name some callers use. */
	void drawHLine(int x1, int y1, int x2, int y2, int color, int mode) {
		this.drawLine(x1, y1, x2, y2, color, mode);
	}

	// The clip rectangle, given as left, top, right and bottom edges.

	abstract void setClip(int left, int top, int right, int bottom);

	/** Writes the clip's left, top, right and bottom edges into the first four elements. */
	abstract void getClip(int[] clip);

	/** The same as getClip, under the name some callers use. */
	void saveClip(int[] clip) {
		this.getClip(clip);
	}

	/** Clips to the whole drawing surface. */
	abstract void resetClip();

	/** Clips to the part of the current clip that lies inside the given edges. */
	void narrowClip(int left, int top, int right, int bottom) {
		int[] clip = new int[4];
		this.getClip(clip);
		this.setClip(Math.max(left, clip[0]), Math.max(top, clip[1]), Math.min(right, clip[2]), Math.min(bottom, clip[3]));
	}

	/** Sets the clip back to the given edges, as setClip does. */
	void restoreClip(int left, int top, int right, int bottom) {
		this.setClip(left, top, right, bottom);
	}

	// 3D state.

	abstract Matrix createMatrix();

	/** A matrix owned by the toolkit, for short-lived use by one caller at a time. */
	abstract Matrix getTempMatrix();

	abstract Matrix getScratchMatrix();

	abstract void setTransform(Matrix transform);

	abstract Matrix getTransform();

	abstract void setProjection(Matrix projection);

	abstract Matrix getProjection();

	abstract void setView(Matrix view);

	/** The projection used to map pointer positions back into the scene. */
	abstract void setTarget(Matrix projection);

	/** The view used to map pointer positions back into the scene. */
	abstract void setPanelManager(Matrix view);

	abstract void setViewport(int x, int y, int width, int height);

	abstract void resetViewport();

	/** Saves the transform, projection, clip and viewport; popState restores them. */
	abstract void pushState();

	abstract void popState();

	/**
	 * Sets the scene's sun: its colour, intensity, shadow intensity and direction.
	 */
	abstract void setLight(int color, float intensity, float shadowIntensity, float x, float y, float z);

	abstract void setDepthWrite(boolean enabled);

	/** Scale of the 3D projection (1 for none). */
	abstract void setZoom(float zoom);

	/** Moves later 3D drawing by (x, y) pixels on the screen. */
	abstract void setOffset(int x, int y);

	abstract void setRenderFlags(int flags, int mask, int value);

	/** Fog of the given colour between the start and end depths; -1 leaves that depth unchanged. */
	abstract void setFog(int color, int start, int end);

	/** Tints the scene's colours; supportsTint tells whether this toolkit can. */
	abstract void setTint(float red, float green, float blue, float alpha, float depth);

	abstract boolean supportsTint();

	/** Three texture overrides, each with its blend weight. */
	abstract void setOverrides(ScriptHandlers first, float firstWeight, ScriptHandlers second, float secondWeight, ScriptHandlers third, float thirdWeight);

	abstract boolean supportsOverrides();

	abstract void clear(int mode, int color);

	/** Returns the draw state (blending, depth, fog) to its defaults. */
	abstract void resetDrawState();

	abstract void configure(int key, int value);

	/** The same as configure, under the name some callers use. */
	void setMode(int key, int value) {
		this.configure(key, value);
	}

	// Model build flags.

	/** The flags of wanted that have are missing; 0 when a model built with have serves wanted. */
	int missingFlags(int have, int wanted) {
		return wanted & ~have;
	}

	/** Flags that serve the callers of both sets. */
	int mergeFlags(int first, int second) {
		return first | second;
	}

	// Capabilities.

	/** 0 when no optional effects run, higher for more of them. */
	abstract int getEffectsLevel();

	/** The same as getEffectsLevel, under the name the lighting callers use. */
	int getLightingSupport() {
		return this.getEffectsLevel();
	}

	abstract boolean supportsModels();

	abstract boolean supportsAnimation();

	abstract boolean canRender(int unused);

	abstract boolean isReady(int unused);

	// Sprites.

	/** A sprite decoded from sprite data; alpha keeps the data's transparency. */
	abstract WidgetComponent createSprite(StreamReader data, boolean alpha);

	/** The same as createSprite, under the name some callers use. */
	WidgetComponent prepare(StreamReader data, boolean alpha) {
		return this.createSprite(data, alpha);
	}

	/** The same as createSprite, under the name some callers use. */
	WidgetComponent bindSprite(StreamReader data, boolean alpha) {
		return this.createSprite(data, alpha);
	}

	/** The same as createSprite, under the name some callers use. */
	WidgetComponent createIcon(StreamReader data, boolean alpha) {
		return this.createSprite(data, alpha);
	}

	/** The same as createSprite, under the name some callers use. */
	WidgetComponent loadSprite(StreamReader data, boolean alpha) {
		return this.createSprite(data, alpha);
	}

	/** The same as createSprite, under the name some callers use. */
	WidgetComponent decodeSprite(StreamReader data, boolean alpha) {
		return this.createSprite(data, alpha);
	}

	/** The same as createSprite, under the name some callers use. */
	WidgetComponent createComponent(StreamReader data, boolean alpha) {
		return this.createSprite(data, alpha);
	}

	/** The same as createSprite, under the name some callers use. */
	WidgetComponent loadTexture(StreamReader data, boolean alpha) {
		return this.createSprite(data, alpha);
	}

	/** A width x height sprite of the given ARGB pixels, read from offset with rows scanWidth apart. */
	abstract WidgetComponent createSprite(int[] pixels, int offset, int scanWidth, int width, int height, int unused);

	/** A sprite that can also be drawn into, as a render target's colour buffer. */
	abstract WidgetComponent createSurface(int width, int height, boolean alpha, boolean target);

	/** A surface that can be drawn into as a render target (createSurface with target set); dummy is unused. */
	WidgetComponent createSurface(int width, int height, boolean alpha, int dummy) {
		return this.createSurface(width, height, alpha, true);
	}

	// Fonts.

	/**
	 * A font drawn through this toolkit's sprites: the metrics and one glyph per character.
	 * alpha keeps the glyphs' own transparency.
	 */
	FontRenderer createFont(TextMetrics metrics, StreamReader[] glyphs, boolean alpha) {
		return new FontRenderer(this, metrics, glyphs);
	}

	/** The font the loading label is drawn with before the scene is up: createFont of metrics and glyphs. */
	SpriteDrawer prepareScene(TextMetrics metrics, StreamReader[] glyphs, boolean alpha) {
		return this.createFont(metrics, glyphs, alpha);
	}

	/** The same as createFont, under the name some callers use. */
	FontRenderer createPainter(TextMetrics metrics, StreamReader[] glyphs, boolean alpha) {
		return this.createFont(metrics, glyphs, alpha);
	}

	/** The same as createFont, under the name SpriteRenderer uses. */
	FontRenderer createDrawer(TextMetrics metrics, StreamReader[] glyphs, boolean alpha) {
		return this.createFont(metrics, glyphs, alpha);
	}

	/** The same as createFont, under the name some callers use. */
	FontRenderer createTextRenderer(TextMetrics metrics, StreamReader[] glyphs, boolean alpha) {
		return this.createFont(metrics, glyphs, alpha);
	}

	// Models.

	/**
	 * Builds the toolkit's drawable model from raw geometry, lit with the given ambient light and
	 * contrast; flags say which later changes (animation, recolouring) it must allow.
	 */
	abstract AnimSequence createModel(ModelBuilder builder, int flags, int key, int ambient, int contrast);

	/** The same as createModel, under the name some callers use. */
	AnimSequence createModelInstance(ModelBuilder builder, int flags, int key, int ambient, int contrast) {
		return this.createModel(builder, flags, key, ambient, contrast);
	}

	/** The same as createModel, under the names some callers use. */
	AnimSequence buildRenderModel(ModelBuilder builder, int flags, int key, int ambient, int contrast) {
		return this.createModel(builder, flags, key, ambient, contrast);
	}

	AnimSequence createRender(ModelBuilder builder, int flags, int key, int ambient, int contrast) {
		return this.createModel(builder, flags, key, ambient, contrast);
	}

	/** Queues the effects (particle emitters) attached to a drawn model, for this frame. */
	abstract void addEffect(ConfigHolder effects);

	/** addEffect for the effects of a model drawn in an interface component (Component.highlight). */
	void drawHighlight(ConfigHolder effects) {
		this.addEffect(effects);
	}

	// Render targets.

	abstract RenderBuffer createRenderBuffer();

	/** A depth buffer of width by height for a RenderBuffer (attachDepth). */
	abstract RenderSurface createDepthBuffer(int width, int height);

	abstract void bindRenderBuffer(RenderBuffer buffer, int unused);

	abstract void unbindRenderBuffer(RenderBuffer buffer, int unused);

	/** The ARGB pixels drawn so far in the rectangle, row by row. */
	abstract int[] captureRegion(int x, int y, int width, int height);

	// Frames.

	/** Sends the queued drawing to the surface. */
	abstract void flush();

	/** Shows the finished frame. */
	abstract void present(int unused);

	/** Sends the finished frame to the surface and shows it. */
	void swapBuffers(int unused) {
		flush();
		present(unused);
	}

	abstract void release(int unused);

	// Settings kept for later drawing: a toolkit applies each where it has the feature (the
	// software toolkit draws no 3D, so it only keeps them).

	/** Scene brightness, 1 for none added. */
	float brightness = 1.0F;
	/** Depth beyond which nothing is drawn. */
	int drawDistance;
	/** Most lights applied to one model. */
	int maxLights;
	/** The depth range the projection maps onto. */
	float depthNear;
	float depthFar = 1.0F;
	boolean depthTest = true;
	int depthMode;
	int depthModeValue;
	/** Whether models are drawn; interfaces turn it off around their own model views. */
	boolean modelRendering = true;
	/** Whether 3D drawing goes through the toolkit's off-screen buffer. */
	boolean buffered;
	/** Whether 3D drawing is on (a debug toggle). */
	boolean enabled = true;
	/** Whether the scene's lights are applied; endLighting turns them off. */
	boolean lighting = true;
	/** Size of the area the 2D overlay over the scene is drawn for. */
	int overlayWidth;
	int overlayHeight;
	/** The environment (sky and reflection) map the scene is lit with, null for none. */
	LocDefinition environment;

	void setBrightness(float brightness) {
		this.brightness = brightness;
		this.lighting = true;
	}

	/** Stops applying the scene's lights to later models. */
	void endLighting() {
		this.lighting = false;
	}

	void setDrawDistance(int distance) {
		this.drawDistance = distance;
	}

	void setMaxLights(int count) {
		this.maxLights = count;
	}

	void setDepthRange(float near, float far) {
		this.depthNear = near;
		this.depthFar = far;
	}

	void setDepthTest(boolean enabled) {
		this.depthTest = enabled;
	}

	/** How depth is tested and written; mode 2 tests and writes, value is the mode's option. */
	void setDepthMode(int mode, int value) {
		this.depthMode = mode;
		this.depthModeValue = value;
	}

	void setModelRendering(boolean enabled) {
		this.modelRendering = enabled;
	}

	void setBuffered(boolean buffered) {
		this.buffered = buffered;
	}

	void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	void setEnvironment(LocDefinition environment) {
		this.environment = environment;
	}

	/** The sky box the renderer draws behind the scene: its model id (-1 for none), colour and flags. */
	int skyboxId = -1;
	int skyboxColor;
	int skyboxFlags;

	/** Stores the sky box the renderer draws (IntParser passes the current environment's). */
	void setSkybox(int id, int color, int flags, int dummy) {
		this.skyboxId = id;
		this.skyboxColor = color;
		this.skyboxFlags = flags;
	}

	/**
	 * The environment map between a and b at t (0 is a, 1 is b), for frames blended by
	 * AnimationFrame. This toolkit does not mix two maps: it keeps the nearer one, and keeps
	 * current when that is already it.
	 */
	LocDefinition blendMaterials(LocDefinition a, LocDefinition b, float t, LocDefinition current) {
		LocDefinition nearer = t < 0.5F ? a : b;
		return current == nearer ? current : nearer;
	}

	/** The environment map of the given id, or null when this toolkit has none. */
	abstract LocDefinition loadDefinition(int id);

	/**
	 * A texture override made from a 256 by 16 strip of ARGB pixels, for setOverrides; null when
	 * this toolkit has no overrides (supportsOverrides is false).
	 */
	abstract ScriptHandlers createHandlers(int[] pixels);

	/** Whether a 2D overlay can be drawn over the scene, in an area setOverlaySize gives. */
	boolean isOverlaySupported() {
		return true;
	}

	void setOverlaySize(int width, int height) {
		this.overlayWidth = width;
		this.overlayHeight = height;
	}

	/** Fills the rectangle with the colour blended by its alpha, over the scene. */
	void fillOverlay(int x, int y, int width, int height, int argb, int unused) {
		this.fillRect(x, y, width, height, argb, 1);
	}

	/** A line width pixels thick, centred on the line from (x1, y1) to (x2, y2). */
	void drawThickLine(int x1, int y1, int x2, int y2, int color, int width, int mode) {
		if (width <= 1) {
			this.drawLine(x1, y1, x2, y2, color, mode);
			return;
		}
		double dx = x2 - x1;
		double dy = y2 - y1;
		double length = Math.sqrt(dx * dx + dy * dy);
		double normalX = length == 0 ? 0 : -dy / length;
		double normalY = length == 0 ? 1 : dx / length;
		for (int step = 0; step < width * 2; step++) {
			double offset = step / 2.0 - (width - 1) / 2.0;
			int ox = (int) Math.round(normalX * offset);
			int oy = (int) Math.round(normalY * offset);
			this.drawLine(x1 + ox, y1 + oy, x2 + ox, y2 + oy, color, mode);
		}
	}

	/**
	 * A clip mask width by height pixels: row r covers lengths[r] pixels from offsets[r]. The
	 * software toolkit keeps it as the shape itself; sprites drawn masked by it show only inside.
	 */
	Tile2 createTileCache(int width, int height, int[] offsets, int[] lengths) {
		return new Tile2(offsets, lengths);
	}

	/** drawLine (width pixels wide), only where the mask placed at maskX, maskY covers the surface. */
	abstract void drawLineClipped(int x1, int y1, int x2, int y2, int color, int width, Target mask, int maskX, int maskY);

	/** drawStyledLine, only where the mask placed at maskX, maskY covers the surface. */
	abstract void drawStyledLineClipped(int x1, int y1, int x2, int y2, int color, int width, Target mask, int maskX, int maskY,
			int dashLength, int gapLength, int offset);

	/** Fills the shape of the mask, placed with its top left corner at x, y, with the colour. */
	void clearTarget(int color, Target mask, int x, int y) {
		for (int row = 0; row < mask.getHeight(); row++) {
			if (mask.widths[row] > 0)
				this.fillRect(x + mask.offsets[row], y + row, mask.widths[row], 1, color, 0);
		}
	}

	/** A sprite of the pixels drawn so far in the rectangle. */
	WidgetComponent captureSprite(int x, int y, int width, int height, boolean alpha) {
		return this.createSprite(this.captureRegion(x, y, width, height), 0, width, width, height, 0);
	}

	/** Clears the whole surface to black, as clear(3, 0) does: used when the screen changes state. */
	void clear() {
		this.clear(3, 0);
	}

	/** The same as clear, under the names some callers use. */
	void setClearMode(int mode, int color) {
		this.clear(mode, color);
	}

	void setRenderMode(int mode, int color) {
		this.clear(mode, color);
	}

	void setRenderState(int mode, int color) {
		this.clear(mode, color);
	}

	/** The same as resetDrawState, under the names some callers use. */
	void reset() {
		this.resetDrawState();
	}

	void resetState() {
		this.resetDrawState();
	}

	/** Ends the frame: sends the drawing to the surface and shows it. */
	void endFrame() {
		this.swapBuffers(0);
	}

	/** The same as setView, under the names some callers use. */
	void setViewMatrix(Matrix view) {
		this.setView(view);
	}

	void setCamera(Matrix view) {
		this.setView(view);
	}

	abstract Matrix getView();

	/** The same as getView, under the name some callers use. */
	Matrix getViewMatrix() {
		return this.getView();
	}

	/** The surface drawn into now: the bound render buffer, or the screen. */
	abstract RenderBuffer getViewport(int unused);

	/** Draws into the screen again when a render buffer is bound. */
	abstract void restoreTarget();

	/** The same as isReady, for callers with no argument. */
	boolean isReady() {
		return this.isReady(0);
	}

	/** Makes the canvas the one drawn onto. */
	abstract void attach(java.awt.Canvas canvas, int unused);

	/** Sizes the canvas's surface to width by height. */
	abstract void resize(java.awt.Canvas canvas, int width, int height, int unused);

	/** Lets go of the canvas, when it is not the one this toolkit draws onto. */
	abstract void detach(java.awt.Canvas canvas, int unused);

	/** The graphics driver the toolkit draws through: its vendor id and version. */
	abstract TimerState getDriverInfo();

	/** Whether the toolkit draws through graphics hardware. */
	abstract boolean isAccelerated();

	/** Whether the toolkit keeps its textures in a memory pool of its own (see setMemoryPool). */
	abstract boolean usesMemoryPool();

	/** The pool the toolkit keeps its textures in, or null (see usesMemoryPool). */
	MemoryPool memoryPool;

	/** A texture memory pool of the given size in bytes. */
	MemoryPool createMemoryPool(int bytes) {
		return new MemoryPool(bytes);
	}

	/** Makes the toolkit keep its textures in pool. */
	void setMemoryPool(MemoryPool pool) {
		this.memoryPool = pool;
	}

	/** Whether the toolkit has no canvas to draw onto. */
	abstract boolean isDetached();

	/** Whether the canvas's size changed since the surface was made, so a full redraw is due. */
	abstract boolean needsRedraw();

	/**
	 * Projects the point (x, y, z), placed by transform, to the screen: out gets its screen x, y
	 * and depth. False when the point is behind the eye.
	 */
	abstract boolean projectPoint(Matrix transform, float x, float y, float z, float[] out);

	/**
	 * The screen rectangle (left, top, right, bottom) around the corners of a shape box placed by
	 * transform, or null when every corner is behind the eye.
	 */
	float[] projectShape(Matrix transform, BoundingBox box) {
		float[] rect = null;
		float[] point = new float[3];
		for (int corner = 0; corner < 8; corner++) {
			float x = (corner & 1) == 0 ? box.minX : box.maxX;
			float y = (corner & 2) == 0 ? box.minY : box.maxY;
			float z = (corner & 4) == 0 ? box.minZ : box.maxZ;
			if (!this.projectPoint(transform, x, y, z, point))
				continue;
			if (rect == null) {
				rect = new float[] { point[0], point[1], point[0], point[1] };
			} else {
				rect[0] = Math.min(rect[0], point[0]);
				rect[1] = Math.min(rect[1], point[1]);
				rect[2] = Math.max(rect[2], point[0]);
				rect[3] = Math.max(rect[3], point[1]);
			}
		}
		return rect;
	}

	/**
	 * Draws a definition's shape box, which has no surface of its own: it only records in state
	 * whether the box is on screen this frame, so that it can be picked.
	 */
	void drawShape(Matrix transform, ModelDrawState state, BoundingBox box) {
		state.active = this.projectShape(transform, box) != null;
	}

	/** The same as drawShape, under the names other callers use. */
	void applyBounds(Matrix transform, ModelDrawState state, BoundingBox box) {
		this.drawShape(transform, state, box);
	}

	void addHitArea(Matrix transform, ModelDrawState state, BoundingBox box) {
		this.drawShape(transform, state, box);
	}

	void applyCollision(Matrix transform, ModelDrawState state, BoundingBox box) {
		this.drawShape(transform, state, box);
	}

	/** Whether the screen point (x, y) is inside the screen rectangle around a shape box. */
	boolean hitShape(int x, int y, Matrix transform, BoundingBox box, int unused) {
		float[] rect = this.projectShape(transform, box);
		return rect != null && x >= rect[0] && x <= rect[2] && y >= rect[1] && y <= rect[3];
	}

	/** The same as hitShape, under the names other callers use. */
	boolean hitTestShape(int x, int y, Matrix transform, BoundingBox box, int unused) {
		return this.hitShape(x, y, transform, box, unused);
	}

	boolean hitTest(int x, int y, Matrix transform, BoundingBox box, int unused) {
		return this.hitShape(x, y, transform, box, unused);
	}

	boolean hitTestCollision(int x, int y, Matrix transform, BoundingBox box, int unused) {
		return this.hitShape(x, y, transform, box, unused);
	}

	boolean testBounds(int x, int y, Matrix transform, BoundingBox box, int unused) {
		return this.hitShape(x, y, transform, box, unused);
	}

	/** Whether frames wait for the display's vertical retrace before they are shown. */
	boolean vsync;

	/** Turns waiting for the vertical retrace on or off; a toolkit that cannot wait ignores it. */
	void setVsync(boolean vsync) {
		this.vsync = vsync;
	}

	/** Whether release has run; a released toolkit draws nothing more. */
	boolean released;

	/** Whether the toolkit can still draw (release has not run). */
	boolean isValid() {
		return !this.released;
	}

	/** Whether the toolkit has its canvas. */
	boolean isLoaded() {
		return !this.isDetached();
	}

	/** Applies changed graphics settings: the draw state goes back to its defaults. */
	void refresh() {
		this.resetDrawState();
	}

	/** The same as isValid, under the name some callers use. */
	boolean isActive() {
		return this.isValid();
	}

	/** The same as needsRedraw, under the name some callers use. */
	boolean needsUpdate() {
		return this.needsRedraw();
	}

	/** Sizes the surface to its canvas again. */
	abstract void update();

	/**
	 * Draws the models queued for the scene into the rectangle. A toolkit that draws no models
	 * (supportsModels is false) has none queued, so nothing is drawn.
	 */
	void renderScene(int x, int y, int width, int height) {
		if (this.supportsModels())
			this.flush();
	}

	/**
	 * Creates the toolkit of the given mode for the canvas, width by height pixels. Mode 0 is the
	 * software toolkit ({@link CanvasGraphicsContext}), which always starts; mode 1 the GL toolkit
	 * (GlContextFactory, option its multisample count), which throws when the GL binding makes no
	 * context. The source holds no DirectX toolkit (3) to make, so that mode and any other throw a
	 * RendererException; the callers fall back to mode 0 either way. settings and inputState are
	 * the resources the hardware toolkits take; the software toolkit does not use them.
	 */
	static GraphicsContext create(int mode, java.awt.Canvas canvas, Object settings, Object inputState, ResourceCache2 cache, int option, int width, int height, byte unused) {
		if (mode == 1)
			return GlContextFactory.createContext(canvas, (Cache2) settings, (TextureSource) inputState, cache, option);
		if (mode != 0)
			throw new RendererException("toolkit " + mode + " is not available");
		return new CanvasGraphicsContext(canvas, width, height);
	}
}
