package unnamed;

/**
 * A sprite made by the graphics context (createComponent, createSprite, createSurface). Each
 * renderer supplies its own kind; this is what the interface, map and overlay code draws with.
 */
public abstract class WidgetComponent implements Renderable {

	/** Width of the sprite's pixel area. */
	public abstract int getWidth();

	/** Height of the sprite's pixel area. */
	public abstract int getHeight();

	/** The sprite's pixels as a colour buffer a RenderBuffer can draw into (attachColor). */
	public abstract RenderSurface getTexture();

	/** The same as getTexture, under the name some callers use. */
	public RenderSurface getColorBuffer() {
		return this.getTexture();
	}

	/** The same as getTexture, under the name the screen cross-fade uses. */
	public RenderSurface getTarget() {
		return this.getTexture();
	}

	/** Width when drawn, including the transparent offsets around the pixel area. */
	public abstract int getDrawWidth();

	/** Height when drawn, including the transparent offsets around the pixel area. */
	public abstract int getDrawHeight();

	/** Width the sprite takes on screen. */
	public abstract int getDisplayWidth();

	/** Height the sprite takes on screen. */
	public abstract int getDisplayHeight();

	/** Moves the sprite's top-left corner to x, y. */
	public abstract void setPosition(int x, int y);

	/** Sets the drawn area: offsets x, y and the full width and height. */
	public abstract void setBounds(int x, int y, int width, int height);

	public abstract void draw(int x, int y);

	/** Draws stretched to width by height with its top-left corner at x, y. */
	public abstract void drawScaled(int x, int y, int width, int height);

	/** Draws centred on x, y, turned by angle (1/65536 of a turn units) and scaled. */
	public abstract void drawRotated(float x, float y, int scale, int angle);

	/** Copies width by height pixels of the current target at srcX, srcY into the sprite at x, y. */
	public abstract void copyRegion(int x, int y, int width, int height, int srcX, int srcY);

	/** Draws at x, y with the colour argb blended in; mode and blend pick how the tint is applied. */
	public abstract void drawTinted(int x, int y, int mode, int argb, int blend);

	/** Draws stretched to width by height at x, y, tinted as in drawTinted. */
	public abstract void drawScaledTinted(int x, int y, int width, int height, int mode, int argb, int blend);

	/** The same as drawScaledTinted, under the name the map scene callers use. */
	public void drawTinted(int x, int y, int width, int height, int mode, int argb, int blend) {
		this.drawScaledTinted(x, y, width, height, mode, argb, blend);
	}

	/** Fills width by height at x, y with copies of the sprite. */
	public abstract void drawTiled(int x, int y, int width, int height);

	/** The same as drawTiled, under the name the scrolling layer uses. */
	public void drawRepeated(int x, int y, int width, int height) {
		this.drawTiled(x, y, width, height);
	}

	/** Fills width by height at x, y with tinted copies of the sprite. */
	public abstract void drawTiledTinted(int x, int y, int width, int height, int mode, int argb, int blend);

	/** Draws centred on x, y, scaled (4096 is 1:1), turned by angle and tinted as in drawTinted. */
	public abstract void drawRotatedTinted(float x, float y, int scale, int angle, int mode, int argb, int blend);

	/**
	 * Draws with the point (anchorX, anchorY) of the drawn area (offsets included) at x, y,
	 * turned about it by angle (1/65536 of a turn) and scaled by scaleX and scaleY (4096 is 1:1),
	 * tinted as in drawTinted.
	 */
	public abstract void drawRotatedScaled(float x, float y, float anchorX, float anchorY, int scaleX, int scaleY, int angle, int mode, int argb, int blend);

	/** drawRotatedScaled with one scale for both directions. */
	public void drawRotated(float x, float y, float anchorX, float anchorY, int scale, int angle, int mode, int argb, int blend) {
		this.drawRotatedScaled(x, y, anchorX, anchorY, scale, scale, angle, mode, argb, blend);
	}

	/** drawRotatedScaled with one scale for both directions and no tint. */
	public void drawRotated(float x, float y, float anchorX, float anchorY, int scale, int angle) {
		this.drawRotatedScaled(x, y, anchorX, anchorY, scale, scale, angle, 0, -1, 0);
	}

	/** The same as the six-argument drawRotated, under the name some callers use. */
	public void drawScaled(float x, float y, float anchorX, float anchorY, int scale, int angle) {
		this.drawRotated(x, y, anchorX, anchorY, scale, angle);
	}

	/** The same as drawScaledTinted, under the name some callers use. */
	public void drawScaled(int x, int y, int width, int height, int mode, int argb, int blend) {
		this.drawScaledTinted(x, y, width, height, mode, argb, blend);
	}

	/** The same as copyRegion, under the name some callers use. */
	public void copyFromScreen(int x, int y, int width, int height, int srcX, int srcY) {
		this.copyRegion(x, y, width, height, srcX, srcY);
	}

	/** The same as getWidth, under the name some callers use. */
	public int getSize() {
		return this.getWidth();
	}

	/** The room the sprite takes in a line of text: its width when drawn. */
	public int measure() {
		return this.getDrawWidth();
	}

	/** The same as measure, under the name some callers use. */
	public int getTypeCode() {
		return this.measure();
	}

	/**
	 * Draws at x, y as draw does, only where the mask (placed with its top left corner at maskX,
	 * maskY) covers the screen.
	 */
	public abstract void drawMasked(int x, int y, Target mask, int maskX, int maskY);

	/** drawRotated about a point with no tint, only where the mask (placed at maskX, maskY) covers the screen. */
	public abstract void drawRotatedMasked(float x, float y, int anchorX, int anchorY, int scale, int angle, Target mask, int maskX, int maskY);

	/** Copies the sprite's transparent offsets into out, starting at out[0]. */
	public abstract void readOffsets(int[] out);

	/** Same as draw. */
	public void drawAt(int x, int y) {
		this.draw(x, y);
	}

	/** Same as drawScaled. */
	public void drawStretched(int x, int y, int width, int height) {
		this.drawScaled(x, y, width, height);
	}

	/** Same as drawScaledTinted. */
	public void drawArea(int x, int y, int width, int height, int mode, int argb, int blend) {
		this.drawScaledTinted(x, y, width, height, mode, argb, blend);
	}

	/** Same as drawTinted. */
	public void blit(int x, int y, int mode, int argb, int blend) {
		this.drawTinted(x, y, mode, argb, blend);
	}

	/** Same as drawRotated: centred on x, y, scaled (4096 is 1:1) and turned by angle. */
	public void applyTransform(int x, int y, int scale, int angle) {
		this.drawRotated(x, y, scale, angle);
	}

	/** Same as getWidth. */
	public int width() {
		return this.getWidth();
	}

	/** Same as getHeight. */
	public int height() {
		return this.getHeight();
	}
}
