package unnamed;

/**
 * One body drawn on a sky box (SceneNode2): a sun, a moon or a flare. Its definition gives a size,
 * a placement mode, a colour, a shape, a draw order, a hidden flag and a place on the sky. Angles
 * are in the sky's units, 16384 to a full turn. offsetX (0..255) is the body's yaw, offsetY its
 * elevation; with offsetMode 1 the body is a flare instead, placed on the line from the sky box's
 * primary body through the middle of the view, offsetZ / 128 of the way (so 128 is the middle and
 * 255 almost as far beyond it).
 */
public class SkyPart {

	/** Diameter in pixels when the sky box is 256 wide; it grows with the sky box. */
	final int scale;
	final int offsetMode;
	final int red;
	final int green;
	final int blue;
	/** Shape of the body: 0 a hard disc, any other value a disc that fades out toward its edge. */
	final int shape;
	/** Draw order: the sky box draws the bodies with the highest key first. */
	final int sortKey;
	final boolean hidden;
	final int offsetX;
	final int offsetY;
	final int offsetZ;

	/** The disc drawn, made by prepare for the toolkit it was given. */
	WidgetComponent sprite;
	/** The sky box size the last isVisible was given. */
	int skySize;
	/** The body a flare is placed from, given to prepare. */
	SkyPart primary;
	/** Where the body was last placed, used by the flares placed from it. */
	int screenX;
	int screenY;

	SkyPart(int scale, int offsetMode, int red, int green, int blue, int shape, int sortKey, boolean hidden,
			int offsetX, int offsetY, int offsetZ) {
		this.scale = scale;
		this.offsetMode = offsetMode;
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.shape = shape;
		this.sortKey = sortKey;
		this.hidden = hidden;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetZ = offsetZ;
	}

	/** Diameter in pixels for the current sky box size, at least 1. */
	int diameter() {
		return Math.max(1, scale * skySize >> 8);
	}

	/**
	 * Whether the body is drawn on a sky box of this size (a power of two up to 512). The anchor
	 * is the sky box's own rotation and does not hide a body. A hidden body or one of scale 0 is
	 * never drawn.
	 */
	boolean isVisible(int anchorX, int anchorY, int anchorZ, int size) {
		skySize = size;
		return !hidden && scale > 0;
	}

	/**
	 * Makes the disc for the toolkit, once. Returns whether the body can be drawn. A flare also
	 * needs the primary body, which places it; the primary body itself needs nothing.
	 */
	boolean prepare(GraphicsContext gfx, SkyPart primary) {
		if (offsetMode == 1 && (primary == null || primary == this))
			return false;
		this.primary = primary;
		int size = diameter();
		if (sprite != null && sprite.getWidth() == size)
			return true;
		int[] pixels = new int[size * size];
		int rgb = (red & 0xff) << 16 | (green & 0xff) << 8 | blue & 0xff;
		float radius = size / 2.0F;
		for (int y = 0; y < size; y++) {
			for (int x = 0; x < size; x++) {
				float dx = x + 0.5F - radius;
				float dy = y + 0.5F - radius;
				float distance = (float) Math.sqrt(dx * dx + dy * dy) / radius;
				if (distance >= 1.0F)
					continue;
				int alpha = shape == 0 ? 255 : (int) (255.0F * (1.0F - distance) * (1.0F - distance));
				pixels[y * size + x] = alpha << 24 | rgb;
			}
		}
		sprite = gfx.createSprite(pixels, 0, size, size, size, 0);
		return sprite != null;
	}

	/**
	 * Draws the body into the sky box area x, y, width by height seen at this pitch and yaw; a
	 * horizontal quarter turn spans the width, a vertical one the height. opacity is the sky box's
	 * (0 to 255).
	 */
	void draw(GraphicsContext gfx, int x, int y, int width, int height, int pitch, int yaw, int anchorX,
			int anchorY, int anchorZ, int opacity) {
		if (sprite == null)
			return;
		int centreX = x + width / 2;
		int centreY = y + height / 2;
		if (offsetMode == 1) {
			screenX = primary.screenX + (centreX - primary.screenX) * offsetZ / 128;
			screenY = primary.screenY + (centreY - primary.screenY) * offsetZ / 128;
		} else {
			// Difference of the angles folded into -8192..8191, the shorter way round.
			int yawDelta = ((offsetX << 6) + anchorY - yaw + 8192 & 16383) - 8192;
			int pitchDelta = ((offsetY << 5) + anchorX - pitch + 8192 & 16383) - 8192;
			screenX = centreX + yawDelta * width / 4096;
			screenY = centreY - pitchDelta * height / 4096;
		}
		int size = diameter();
		int left = screenX - size / 2;
		int top = screenY - size / 2;
		if (left + size < x || top + size < y || left > x + width || top > y + height)
			return;
		sprite.drawScaled(left, top, size, size, 0, (opacity & 0xff) << 24 | 0xffffff, 1);
	}
}
