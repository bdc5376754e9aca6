package unnamed;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;

/**
 * The software toolkit (mode 0), the one that always starts: it draws into an int array of RGB
 * pixels the size of the canvas and copies them onto the canvas on present (swapBuffers). The 2D
 * calls, the clip and the sprites are done for real. Of the 3D calls it keeps the matrices,
 * viewport, light, fog and flags so they read back as set; models (SoftwareModel) are drawn as
 * flat-shaded triangles through the transform, view and projection, with no textures, fog or
 * depth buffer.
 */
public class CanvasGraphicsContext extends GraphicsContext {

	Canvas canvas;
	int width;
	int height;
	BufferedImage image;
	/** The drawing surface, row by row, width pixels a row (the image's own buffer). */
	int[] pixels;
	/** The surface drawn into now: pixels, or a bound render buffer's pixels. */
	int[] target;
	int targetWidth;
	int targetHeight;
	int clipLeft;
	int clipTop;
	int clipRight;
	int clipBottom;
	Matrix transform = new Matrix();
	Matrix projection = new Matrix();
	Matrix view = new Matrix();
	Matrix pickProjection = new Matrix();
	Matrix pickView = new Matrix();
	Matrix tempMatrix = new Matrix();
	Matrix scratchMatrix = new Matrix();
	int viewportX;
	int viewportY;
	int viewportWidth;
	int viewportHeight;
	int offsetX;
	int offsetY;
	float zoom = 1.0F;
	int lightColor;
	float lightIntensity;
	float shadowIntensity;
	float[] lightDirection = new float[3];
	boolean depthWrite = true;
	int renderFlags;
	int fogColor;
	int fogStart = -1;
	int fogEnd = -1;
	int clearMode;
	int clearColor;
	int[] settings = new int[16];
	/** Saved states of pushState: transform, projection, clip and viewport. */
	java.util.ArrayDeque<Object[]> savedStates = new java.util.ArrayDeque<Object[]>();
	RenderBuffer boundBuffer;

	/**
	 * The software toolkit for the canvas at its current size (0 by 0 without a canvas). host and
	 * sink are resources of the other toolkits, unused here; only mode 0 is this toolkit.
	 */
	CanvasGraphicsContext(Canvas canvas, Object host, Object sink, int mode) {
		this(canvas, canvas == null ? 0 : canvas.getWidth(), canvas == null ? 0 : canvas.getHeight());
		if (mode != 0)
			throw new RendererException("toolkit " + mode + " is not the software toolkit");
	}

	/** The software toolkit for the canvas, width by height; resources and events are unused here. */
	CanvasGraphicsContext(Canvas canvas, Object resources, Object events, int width, int height) {
		this(canvas, width, height);
	}

	CanvasGraphicsContext(Canvas canvas, int width, int height) {
		this.canvas = canvas;
		this.width = Math.max(1, width);
		this.height = Math.max(1, height);
		this.image = new BufferedImage(this.width, this.height, BufferedImage.TYPE_INT_RGB);
		this.pixels = ((DataBufferInt) this.image.getRaster().getDataBuffer()).getData();
		this.target = this.pixels;
		this.targetWidth = this.width;
		this.targetHeight = this.height;
		this.resetClip();
		this.resetViewport();
	}

	/** While a masked line is drawn: the mask and the surface position of its top left corner. */
	Target lineMask;
	int lineMaskX;
	int lineMaskY;

	/** Writes one pixel inside the clip: mode 0 replaces it, mode 1 blends by the colour's alpha. */
	void plot(int x, int y, int color, int mode) {
		if (x < this.clipLeft || x >= this.clipRight || y < this.clipTop || y >= this.clipBottom)
			return;
		if (this.lineMask != null && !this.lineMask.contains(x - this.lineMaskX, y - this.lineMaskY))
			return;
		int index = x + y * this.targetWidth;
		this.target[index] = blend(this.target[index], color, mode == 0 ? 255 : color >>> 24);
	}

	/** color laid over dest with the given opacity (0..255). */
	static int blend(int dest, int color, int alpha) {
		if (alpha >= 255)
			return color | 0xFF000000;
		if (alpha <= 0)
			return dest;
		int inverse = 255 - alpha;
		int rb = ((color & 0xFF00FF) * alpha + (dest & 0xFF00FF) * inverse) >>> 8 & 0xFF00FF;
		int g = ((color & 0xFF00) * alpha + (dest & 0xFF00) * inverse) >>> 8 & 0xFF00;
		return 0xFF000000 | rb | g;
	}

	@Override
	void fillRect(int x, int y, int width, int height, int color, int mode) {
		int left = Math.max(x, this.clipLeft);
		int top = Math.max(y, this.clipTop);
		int right = Math.min(x + width, this.clipRight);
		int bottom = Math.min(y + height, this.clipBottom);
		for (int row = top; row < bottom; row++) {
			for (int column = left; column < right; column++)
				this.plot(column, row, color, mode);
		}
	}

	/** The colour fades from color at the top to transparent at the bottom. */
	@Override
	void fillRectBlended(int x, int y, int width, int height, int color, int mode) {
		int alpha = mode == 0 ? 255 : color >>> 24;
		for (int row = 0; row < height; row++) {
			int rowAlpha = alpha * (height - row) / Math.max(1, height);
			for (int column = 0; column < width; column++)
				this.plot(x + column, y + row, color & 0xFFFFFF | rowAlpha << 24, 1);
		}
	}

	@Override
	void drawRect(int x, int y, int width, int height, int color, int mode) {
		if (width <= 0 || height <= 0)
			return;
		this.drawHorizontalLine(x, y, width, color, mode);
		if (height > 1)
			this.drawHorizontalLine(x, y + height - 1, width, color, mode);
		this.drawVerticalLine(x, y + 1, height - 2, color, mode);
		if (width > 1)
			this.drawVerticalLine(x + width - 1, y + 1, height - 2, color, mode);
	}

	@Override
	void drawBox(int x, int y, int width, int height, int color, int mode) {
		this.drawRect(x, y, width, height, color, mode);
	}

	@Override
	void drawInnerBox(int x, int y, int width, int height, int color, int mode) {
		this.fillRect(x + 1, y + 1, width - 2, height - 2, color, mode);
	}

	@Override
	void drawHorizontalLine(int x, int y, int length, int color, int mode) {
		for (int i = 0; i < length; i++)
			this.plot(x + i, y, color, mode);
	}

	@Override
	void drawVerticalLine(int x, int y, int length, int color, int mode) {
		for (int i = 0; i < length; i++)
			this.plot(x, y + i, color, mode);
	}

	@Override
	void drawLine(int x1, int y1, int x2, int y2, int color, int mode) {
		this.line(x1, y1, x2, y2, color, mode, 1, 1, 0, 0);
	}

	@Override
	void drawStyledLine(int x1, int y1, int x2, int y2, int color, int width, int dashLength, int gapLength, int offset) {
		this.line(x1, y1, x2, y2, color, 1, width, dashLength, gapLength, offset);
	}

	@Override
	void drawLineClipped(int x1, int y1, int x2, int y2, int color, int width, Target mask, int maskX, int maskY) {
		this.drawStyledLineClipped(x1, y1, x2, y2, color, width, mask, maskX, maskY, 1, 0, 0);
	}

	@Override
	void drawStyledLineClipped(int x1, int y1, int x2, int y2, int color, int width, Target mask, int maskX, int maskY,
			int dashLength, int gapLength, int offset) {
		this.lineMask = mask;
		this.lineMaskX = maskX;
		this.lineMaskY = maskY;
		try {
			// A colour with alpha bits is blended by them; plain RGB is drawn opaque.
			this.line(x1, y1, x2, y2, color, color >>> 24 != 0 ? 1 : 0, width, dashLength, gapLength, offset);
		} finally {
			this.lineMask = null;
		}
	}

	/** A line width pixels thick, drawn in dashes of dashLength with gaps of gapLength from offset into the pattern. */
	void line(int x1, int y1, int x2, int y2, int color, int mode, int width, int dashLength, int gapLength, int offset) {
		int dx = Math.abs(x2 - x1);
		int dy = Math.abs(y2 - y1);
		int stepX = x1 < x2 ? 1 : -1;
		int stepY = y1 < y2 ? 1 : -1;
		int error = dx - dy;
		int period = Math.max(1, dashLength + gapLength);
		int step = offset;
		int x = x1;
		int y = y1;
		while (true) {
			if (Math.floorMod(step, period) < Math.max(1, dashLength)) {
				for (int w = 0; w < Math.max(1, width); w++) {
					if (dx >= dy)
						this.plot(x, y + w, color, mode);
					else
						this.plot(x + w, y, color, mode);
				}
			}
			if (x == x2 && y == y2)
				break;
			int twice = error * 2;
			if (twice > -dy) {
				error -= dy;
				x += stepX;
			}
			if (twice < dx) {
				error += dx;
				y += stepY;
			}
			step++;
		}
	}

	@Override
	void fillCircle(int x, int y, int radius, int color, int mode) {
		for (int row = -radius; row <= radius; row++) {
			for (int column = -radius; column <= radius; column++) {
				if (column * column + row * row <= radius * radius)
					this.plot(x + column, y + row, color, mode);
			}
		}
	}

	@Override
	void setClip(int left, int top, int right, int bottom) {
		this.clipLeft = Math.max(0, left);
		this.clipTop = Math.max(0, top);
		this.clipRight = Math.min(this.targetWidth, right);
		this.clipBottom = Math.min(this.targetHeight, bottom);
	}

	@Override
	void getClip(int[] clip) {
		clip[0] = this.clipLeft;
		clip[1] = this.clipTop;
		clip[2] = this.clipRight;
		clip[3] = this.clipBottom;
	}

	@Override
	void resetClip() {
		this.setClip(0, 0, this.targetWidth, this.targetHeight);
	}

	@Override
	Matrix createMatrix() {
		return new Matrix();
	}

	@Override
	Matrix getTempMatrix() {
		return this.tempMatrix;
	}

	@Override
	Matrix getScratchMatrix() {
		return this.scratchMatrix;
	}

	@Override
	void setTransform(Matrix transform) {
		this.transform.copy(transform);
	}

	@Override
	Matrix getTransform() {
		return this.transform;
	}

	@Override
	void setProjection(Matrix projection) {
		this.projection.copy(projection);
	}

	@Override
	Matrix getProjection() {
		return this.projection;
	}

	@Override
	void setView(Matrix view) {
		this.view.copy(view);
	}

	@Override
	void setTarget(Matrix projection) {
		this.pickProjection.copy(projection);
	}

	@Override
	void setPanelManager(Matrix view) {
		this.pickView.copy(view);
	}

	@Override
	void setViewport(int x, int y, int width, int height) {
		this.viewportX = x;
		this.viewportY = y;
		this.viewportWidth = width;
		this.viewportHeight = height;
	}

	@Override
	void resetViewport() {
		this.setViewport(0, 0, this.targetWidth, this.targetHeight);
	}

	@Override
	void pushState() {
		this.savedStates.push(new Object[] {new Matrix(this.transform), new Matrix(this.projection),
				new int[] {this.clipLeft, this.clipTop, this.clipRight, this.clipBottom},
				new int[] {this.viewportX, this.viewportY, this.viewportWidth, this.viewportHeight}});
	}

	@Override
	void popState() {
		Object[] state = this.savedStates.pop();
		this.transform.copy((Matrix) state[0]);
		this.projection.copy((Matrix) state[1]);
		int[] clip = (int[]) state[2];
		this.setClip(clip[0], clip[1], clip[2], clip[3]);
		int[] viewport = (int[]) state[3];
		this.setViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
	}

	@Override
	void setLight(int color, float intensity, float shadowIntensity, float x, float y, float z) {
		this.lightColor = color;
		this.lightIntensity = intensity;
		this.shadowIntensity = shadowIntensity;
		this.lightDirection[0] = x;
		this.lightDirection[1] = y;
		this.lightDirection[2] = z;
	}

	@Override
	void setDepthWrite(boolean enabled) {
		this.depthWrite = enabled;
	}

	@Override
	void setZoom(float zoom) {
		this.zoom = zoom;
	}

	@Override
	void setOffset(int x, int y) {
		this.offsetX = x;
		this.offsetY = y;
	}

	@Override
	void setRenderFlags(int flags, int mask, int value) {
		this.renderFlags = this.renderFlags & ~mask | flags & mask;
		if (value != 0)
			this.renderFlags |= value & ~mask;
	}

	@Override
	void setFog(int color, int start, int end) {
		this.fogColor = color;
		if (start != -1)
			this.fogStart = start;
		if (end != -1)
			this.fogEnd = end;
	}

	/** This toolkit cannot tint (supportsTint is false), so the call changes nothing. */
	@Override
	void setTint(float red, float green, float blue, float alpha, float depth) {
	}

	@Override
	boolean supportsTint() {
		return false;
	}

	/** This toolkit has no texture overrides (supportsOverrides is false), so the call changes nothing. */
	@Override
	void setOverrides(ScriptHandlers first, float firstWeight, ScriptHandlers second, float secondWeight, ScriptHandlers third, float thirdWeight) {
	}

	@Override
	boolean supportsOverrides() {
		return false;
	}

	/**
	 * The clear of the frame, before model drawing and for each minimap block: mode 3 fills the
	 * clip with color now, whatever the viewport; the other modes clear only depth, which this
	 * toolkit has none of.
	 */
	@Override
	void clear(int mode, int color) {
		this.clearMode = mode;
		this.clearColor = color;
		if (mode == 3)
			this.fillRect(0, 0, this.targetWidth, this.targetHeight, color, 0);
	}

	@Override
	void resetDrawState() {
		this.depthWrite = true;
		this.fogStart = -1;
		this.fogEnd = -1;
	}

	@Override
	void configure(int key, int value) {
		if (key >= this.settings.length)
			this.settings = java.util.Arrays.copyOf(this.settings, key + 1);
		this.settings[key] = value;
	}

	@Override
	int getEffectsLevel() {
		return 0;
	}

	@Override
	boolean supportsModels() {
		return true;
	}

	@Override
	boolean supportsAnimation() {
		return false;
	}

	@Override
	boolean canRender(int unused) {
		return this.canvas != null;
	}

	@Override
	boolean isReady(int unused) {
		return true;
	}

	/** The sprite data's whole frame, padding included. */
	@Override
	WidgetComponent createSprite(StreamReader data, boolean alpha) {
		return new SoftwareSprite(this, data.getPixels(alpha), data.getWidth(), data.getHeight(), alpha);
	}

	@Override
	WidgetComponent createSprite(int[] pixels, int offset, int scanWidth, int width, int height, int unused) {
		int[] copy = new int[width * height];
		for (int row = 0; row < height; row++)
			System.arraycopy(pixels, offset + row * scanWidth, copy, row * width, width);
		return new SoftwareSprite(this, copy, width, height, true);
	}

	@Override
	WidgetComponent createSurface(int width, int height, boolean alpha, boolean target) {
		return new SoftwareSprite(this, new int[width * height], width, height, alpha);
	}

	/** A model drawn as flat-shaded triangles into this toolkit's surface (see SoftwareModel). */
	@Override
	AnimSequence createModel(ModelBuilder builder, int flags, int key, int ambient, int contrast) {
		return new SoftwareModel(this, builder, flags, key, ambient, contrast);
	}

	/** This toolkit draws no particles, so a drawn model's effects are not queued. */
	@Override
	void addEffect(ConfigHolder effects) {
	}

	/**
	 * Records in state, a pick area, where box placed by transform lies on the screen: the segment
	 * of its vertical axis and a radius around it (ProjectedBox.updateBounds), as the pointer is
	 * tested against it.
	 */
	void placePickArea(Matrix transform, ModelDrawState state, BoundingBox box) {
		Matrix clip = new Matrix(transform);
		clip.multiply(this.view);
		clip.multiply(this.projection);
		state.updateBounds(box, this.projection, clip, this.viewportX + this.viewportWidth / 2.0F + this.offsetX,
				this.viewportY + this.viewportHeight / 2.0F + this.offsetY, this.viewportWidth / 2.0F, this.viewportHeight / 2.0F);
	}

	/** A shape box is drawn only as its pick area. */
	@Override
	void drawShape(Matrix transform, ModelDrawState state, BoundingBox box) {
		super.drawShape(transform, state, box);
		this.placePickArea(transform, state, box);
	}

	@Override
	boolean projectPoint(Matrix transform, float x, float y, float z, float[] out) {
		float[] world = new float[4];
		float[] eye = new float[4];
		float[] clip = new float[4];
		transform.transform(x, y, z, world);
		this.view.transform(world[0], world[1], world[2], eye);
		this.projection.transform(eye[0], eye[1], eye[2], clip);
		float w = clip[3];
		if (w <= 0.0F)
			return false;
		out[0] = this.viewportX + (clip[0] / w + 1.0F) * 0.5F * this.viewportWidth + this.offsetX;
		out[1] = this.viewportY + (clip[1] / w + 1.0F) * 0.5F * this.viewportHeight + this.offsetY;
		out[2] = w;
		return true;
	}

	@Override
	RenderBuffer createRenderBuffer() {
		return new Buffer(this.targetWidth, this.targetHeight);
	}

	/**
	 * Faces are drawn far to near, so no depth values are kept; the buffer only has the size a
	 * render target asks for.
	 */
	@Override
	RenderSurface createDepthBuffer(int width, int height) {
		return new PixelSurface(new int[0], width, height);
	}

	/** Drawing goes into the buffer's colour buffer 0 when one is attached, else its own pixels. */
	@Override
	void bindRenderBuffer(RenderBuffer buffer, int unused) {
		Buffer target = (Buffer) buffer;
		this.boundBuffer = buffer;
		if (target.colors[0] instanceof PixelSurface) {
			PixelSurface color = (PixelSurface) target.colors[0];
			this.target = color.pixels;
			this.targetWidth = color.width;
			this.targetHeight = color.height;
		} else {
			this.target = target.pixels;
			this.targetWidth = target.width;
			this.targetHeight = target.height;
		}
		this.resetClip();
	}

	@Override
	void unbindRenderBuffer(RenderBuffer buffer, int unused) {
		if (this.boundBuffer != buffer)
			return;
		this.boundBuffer = null;
		this.target = this.pixels;
		this.targetWidth = this.width;
		this.targetHeight = this.height;
		this.resetClip();
	}

	@Override
	int[] captureRegion(int x, int y, int width, int height) {
		int[] out = new int[width * height];
		for (int row = 0; row < height; row++) {
			for (int column = 0; column < width; column++) {
				int px = x + column;
				int py = y + row;
				if (px >= 0 && px < this.targetWidth && py >= 0 && py < this.targetHeight)
					out[column + row * width] = this.target[px + py * this.targetWidth] | 0xFF000000;
			}
		}
		return out;
	}

	/**
	 * Ends the draws queued so far: this toolkit draws at once, so there is nothing to do (the
	 * interface drawing flushes before the 3-D view and the minimap; the frame is shown only by
	 * present, so no half-drawn frame reaches the canvas).
	 */
	@Override
	void flush() {
	}

	/** Copies the pixels drawn onto the canvas and makes sure it shows them. */
	@Override
	void present(int unused) {
		if (this.canvas == null)
			return;
		Graphics graphics = this.canvas.getGraphics();
		if (graphics == null)
			return;
		graphics.drawImage(this.image, 0, 0, null);
		graphics.dispose();
		java.awt.Toolkit.getDefaultToolkit().sync();
	}

	@Override
	void release(int unused) {
		this.released = true;
		this.savedStates.clear();
		this.boundBuffer = null;
	}

	/** This toolkit has no environment maps. */
	@Override
	LocDefinition loadDefinition(int id) {
		return null;
	}

	/** This toolkit has no texture overrides (supportsOverrides is false). */
	@Override
	ScriptHandlers createHandlers(int[] pixels) {
		return null;
	}

	@Override
	Matrix getView() {
		return this.view;
	}

	/** The screen as a render buffer sharing its pixels, made on first use. */
	Buffer screen;

	@Override
	RenderBuffer getViewport(int unused) {
		if (this.boundBuffer != null)
			return this.boundBuffer;
		if (this.screen == null || this.screen.pixels != this.pixels)
			this.screen = new Buffer(this.width, this.height, this.pixels);
		return this.screen;
	}

	@Override
	void restoreTarget() {
		if (this.boundBuffer != null)
			this.unbindRenderBuffer(this.boundBuffer, 0);
	}

	@Override
	void attach(Canvas canvas, int unused) {
		this.canvas = canvas;
	}

	/** Makes a new surface of the size; what was drawn is lost, as after any resize. */
	@Override
	void resize(Canvas canvas, int width, int height, int unused) {
		if (canvas != this.canvas)
			return;
		this.width = Math.max(1, width);
		this.height = Math.max(1, height);
		this.image = new BufferedImage(this.width, this.height, BufferedImage.TYPE_INT_RGB);
		this.pixels = ((DataBufferInt) this.image.getRaster().getDataBuffer()).getData();
		if (this.boundBuffer == null) {
			this.target = this.pixels;
			this.targetWidth = this.width;
			this.targetHeight = this.height;
			this.resetClip();
			this.resetViewport();
		}
	}

	/** This toolkit has one surface, kept for its canvas; another canvas is simply forgotten. */
	@Override
	void detach(Canvas canvas, int unused) {
		if (canvas != this.canvas)
			return;
		this.present(0);
	}

	/** This toolkit draws with the processor, through no graphics driver: vendor 0, version 0. */
	@Override
	TimerState getDriverInfo() {
		return new TimerState(0, 0L);
	}

	/** This toolkit draws with the processor. */
	@Override
	boolean isAccelerated() {
		return false;
	}

	/** This toolkit's sprites are plain arrays; it keeps no memory pool. */
	@Override
	boolean usesMemoryPool() {
		return false;
	}

	@Override
	boolean isDetached() {
		return this.canvas == null;
	}

	@Override
	boolean needsRedraw() {
		return this.canvas != null && (this.canvas.getWidth() != this.width || this.canvas.getHeight() != this.height);
	}

	@Override
	void update() {
		if (this.canvas != null)
			this.resize(this.canvas, this.canvas.getWidth(), this.canvas.getHeight(), 0);
	}

	/** An off-screen target of the given size: drawing goes into its pixels while it is bound. */
	static final class Buffer extends RenderBuffer {
		final int width;
		final int height;
		final int[] pixels;

		Buffer(int width, int height) {
			this(width, height, new int[width * height]);
		}

		Buffer(int width, int height, int[] pixels) {
			this.width = width;
			this.height = height;
			this.pixels = pixels;
		}

		@Override
		int getWidth() {
			return this.width;
		}

		@Override
		int getHeight() {
			return this.height;
		}
	}

	/**
	 * A sprite of this toolkit: ARGB pixels drawn onto the context's current surface inside its
	 * clip. With alpha, a pixel's top byte is its opacity; without, a pixel of 0 is transparent.
	 * The pixel area sits at (offsetX, offsetY) inside a drawn area of fullWidth by fullHeight.
	 */
	static final class SoftwareSprite extends WidgetComponent {
		final CanvasGraphicsContext context;
		final int[] pixels;
		final int width;
		final int height;
		final boolean alpha;
		int offsetX;
		int offsetY;
		int fullWidth;
		int fullHeight;

		SoftwareSprite(CanvasGraphicsContext context, int[] pixels, int width, int height, boolean alpha) {
			this.context = context;
			this.pixels = pixels;
			this.width = width;
			this.height = height;
			this.alpha = alpha;
			this.fullWidth = width;
			this.fullHeight = height;
		}

		@Override
		public int getWidth() {
			return this.width;
		}

		@Override
		public int getHeight() {
			return this.height;
		}

		/** The sprite's own pixels, so that a render target drawing into them changes the sprite. */
		@Override
		public RenderSurface getTexture() {
			return new PixelSurface(this.pixels, this.width, this.height);
		}

		@Override
		public int getDrawWidth() {
			return this.fullWidth;
		}

		@Override
		public int getDrawHeight() {
			return this.fullHeight;
		}

		@Override
		public int getDisplayWidth() {
			return this.fullWidth;
		}

		@Override
		public int getDisplayHeight() {
			return this.fullHeight;
		}

		/** Places the pixel area at x, y inside the drawn area. */
		@Override
		public void setPosition(int x, int y) {
			this.offsetX = x;
			this.offsetY = y;
		}

		@Override
		public void setBounds(int x, int y, int width, int height) {
			this.offsetX = x;
			this.offsetY = y;
			this.fullWidth = width;
			this.fullHeight = height;
		}

		/** The opacity (0..255) of a pixel. */
		int opacity(int pixel) {
			if (this.alpha)
				return pixel >>> 24;
			return pixel == 0 ? 0 : 255;
		}

		/**
		 * Draws the pixel area scaled to fit width by height of the drawn area at x, y, each pixel
		 * tinted: its colour multiplied by tint's RGB, its opacity by tint's alpha when mode is 1;
		 * blend 1 adds the colour to the surface instead of laying it over.
		 */
		void paint(int x, int y, int width, int height, int mode, int tint, int blend) {
			if (this.fullWidth <= 0 || this.fullHeight <= 0)
				return;
			int drawX = x + this.offsetX * width / this.fullWidth;
			int drawY = y + this.offsetY * height / this.fullHeight;
			int drawWidth = this.width * width / this.fullWidth;
			int drawHeight = this.height * height / this.fullHeight;
			for (int row = 0; row < drawHeight; row++) {
				int sourceRow = row * this.height / drawHeight;
				for (int column = 0; column < drawWidth; column++) {
					int pixel = this.pixels[column * this.width / drawWidth + sourceRow * this.width];
					this.plot(drawX + column, drawY + row, pixel, mode, tint, blend);
				}
			}
		}

		/** While a masked draw runs: the mask and the screen position of its top left corner. */
		Target mask;
		int maskX;
		int maskY;

		void plot(int x, int y, int pixel, int mode, int tint, int blend) {
			CanvasGraphicsContext c = this.context;
			if (x < c.clipLeft || x >= c.clipRight || y < c.clipTop || y >= c.clipBottom)
				return;
			if (this.mask != null && !this.mask.contains(x - this.maskX, y - this.maskY))
				return;
			int opacity = this.opacity(pixel);
			if (mode == 1)
				opacity = opacity * (tint >>> 24) / 255;
			if (opacity == 0)
				return;
			int red = (pixel >> 16 & 0xFF) * ((tint >> 16 & 0xFF) + 1) >> 8;
			int green = (pixel >> 8 & 0xFF) * ((tint >> 8 & 0xFF) + 1) >> 8;
			int blue = (pixel & 0xFF) * ((tint & 0xFF) + 1) >> 8;
			int index = x + y * c.targetWidth;
			int dest = c.target[index];
			if (blend == 1) {
				red = Math.min(255, (dest >> 16 & 0xFF) + red * opacity / 255);
				green = Math.min(255, (dest >> 8 & 0xFF) + green * opacity / 255);
				blue = Math.min(255, (dest & 0xFF) + blue * opacity / 255);
				c.target[index] = 0xFF000000 | red << 16 | green << 8 | blue;
			} else {
				c.target[index] = CanvasGraphicsContext.blend(dest, red << 16 | green << 8 | blue, opacity);
			}
		}

		@Override
		public void draw(int x, int y) {
			this.paint(x, y, this.fullWidth, this.fullHeight, 0, -1, 0);
		}

		@Override
		public void drawScaled(int x, int y, int width, int height) {
			this.paint(x, y, width, height, 0, -1, 0);
		}

		@Override
		public void drawRotated(float x, float y, int scale, int angle) {
			this.drawRotatedTinted(x, y, scale, angle, 0, -1, 0);
		}

		/** Copies from the context's current surface; pixels outside it are left as they are. */
		@Override
		public void copyRegion(int x, int y, int width, int height, int srcX, int srcY) {
			CanvasGraphicsContext c = this.context;
			for (int row = 0; row < height; row++) {
				for (int column = 0; column < width; column++) {
					int sx = srcX + column;
					int sy = srcY + row;
					int dx = x + column;
					int dy = y + row;
					if (sx >= 0 && sx < c.targetWidth && sy >= 0 && sy < c.targetHeight && dx >= 0 && dx < this.width && dy >= 0 && dy < this.height)
						this.pixels[dx + dy * this.width] = c.target[sx + sy * c.targetWidth] | 0xFF000000;
				}
			}
		}

		@Override
		public void drawTinted(int x, int y, int mode, int argb, int blend) {
			this.paint(x, y, this.fullWidth, this.fullHeight, mode, argb, blend);
		}

		@Override
		public void drawScaledTinted(int x, int y, int width, int height, int mode, int argb, int blend) {
			this.paint(x, y, width, height, mode, argb, blend);
		}

		@Override
		public void drawTiled(int x, int y, int width, int height) {
			this.drawTiledTinted(x, y, width, height, 0, -1, 0);
		}

		@Override
		public void drawTiledTinted(int x, int y, int width, int height, int mode, int argb, int blend) {
			if (this.fullWidth <= 0 || this.fullHeight <= 0)
				return;
			int[] clip = new int[4];
			this.context.getClip(clip);
			this.context.narrowClip(x, y, x + width, y + height);
			for (int tileY = y; tileY < y + height; tileY += this.fullHeight) {
				for (int tileX = x; tileX < x + width; tileX += this.fullWidth)
					this.paint(tileX, tileY, this.fullWidth, this.fullHeight, mode, argb, blend);
			}
			this.context.setClip(clip[0], clip[1], clip[2], clip[3]);
		}

		@Override
		public void drawRotatedTinted(float x, float y, int scale, int angle, int mode, int argb, int blend) {
			if (scale <= 0)
				return;
			double radians = angle * Math.PI * 2.0 / 65536.0;
			double sin = Math.sin(radians);
			double cos = Math.cos(radians);
			double factor = scale / 4096.0;
			double halfWidth = this.fullWidth / 2.0;
			double halfHeight = this.fullHeight / 2.0;
			int reach = (int) Math.ceil(Math.sqrt(halfWidth * halfWidth + halfHeight * halfHeight) * factor) + 1;
			for (int dy = -reach; dy <= reach; dy++) {
				for (int dx = -reach; dx <= reach; dx++) {
					// Maps the screen pixel back into the sprite by the inverse turn and scale.
					double u = (dx * cos + dy * sin) / factor + halfWidth - this.offsetX;
					double v = (-dx * sin + dy * cos) / factor + halfHeight - this.offsetY;
					int column = (int) Math.floor(u);
					int row = (int) Math.floor(v);
					if (column >= 0 && column < this.width && row >= 0 && row < this.height)
						this.plot((int) x + dx, (int) y + dy, this.pixels[column + row * this.width], mode, argb, blend);
				}
			}
		}

		@Override
		public void drawRotatedScaled(float x, float y, float anchorX, float anchorY, int scaleX, int scaleY, int angle, int mode, int argb, int blend) {
			if (scaleX <= 0 || scaleY <= 0)
				return;
			double radians = angle * Math.PI * 2.0 / 65536.0;
			double sin = Math.sin(radians);
			double cos = Math.cos(radians);
			double factorX = scaleX / 4096.0;
			double factorY = scaleY / 4096.0;
			double farX = Math.max(anchorX, this.fullWidth - anchorX) * factorX;
			double farY = Math.max(anchorY, this.fullHeight - anchorY) * factorY;
			int reach = (int) Math.ceil(Math.sqrt(farX * farX + farY * farY)) + 1;
			for (int dy = -reach; dy <= reach; dy++) {
				for (int dx = -reach; dx <= reach; dx++) {
					// Maps the screen pixel back into the sprite by the inverse turn and scale.
					double u = (dx * cos + dy * sin) / factorX + anchorX - this.offsetX;
					double v = (-dx * sin + dy * cos) / factorY + anchorY - this.offsetY;
					int column = (int) Math.floor(u);
					int row = (int) Math.floor(v);
					if (column >= 0 && column < this.width && row >= 0 && row < this.height)
						this.plot((int) x + dx, (int) y + dy, this.pixels[column + row * this.width], mode, argb, blend);
				}
			}
		}

		@Override
		public void drawMasked(int x, int y, Target mask, int maskX, int maskY) {
			this.mask = mask;
			this.maskX = maskX;
			this.maskY = maskY;
			try {
				this.draw(x, y);
			} finally {
				this.mask = null;
			}
		}

		@Override
		public void drawRotatedMasked(float x, float y, int anchorX, int anchorY, int scale, int angle, Target mask, int maskX, int maskY) {
			this.mask = mask;
			this.maskX = maskX;
			this.maskY = maskY;
			try {
				this.drawRotatedScaled(x, y, anchorX, anchorY, scale, scale, angle, 0, -1, 0);
			} finally {
				this.mask = null;
			}
		}

		/** Left, top, right and bottom: the transparent margins around the pixel area. */
		@Override
		public void readOffsets(int[] out) {
			out[0] = this.offsetX;
			out[1] = this.offsetY;
			out[2] = this.fullWidth - this.width - this.offsetX;
			out[3] = this.fullHeight - this.height - this.offsetY;
		}
	}
}
