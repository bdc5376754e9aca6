package unnamed;

/**
 * A sprite made by the graphics context (createComponent, createSprite, createSurface). Each
 * renderer supplies its own kind; this is what the interface, map and overlay code draws with.
 */
public abstract class WidgetComponent {

	/** Width of the sprite's pixel area. */
	public abstract int getWidth();

	/** Height of the sprite's pixel area. */
	public abstract int getHeight();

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
}
