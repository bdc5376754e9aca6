package unnamed;

/**
 * One frame of a direct-colour sprite as decoded from the sprite archive: its size and one ARGB
 * value per pixel, row by row. It has no padding: the drawn area is the whole frame. A pixel
 * whose alpha is 0 is transparent.
 */
public class PixelSprite extends StreamReader {
	int width;
	int height;
	int[] pixels;

	PixelSprite(int width, int height, int[] pixels) {
		this.width = width;
		this.height = height;
		this.pixels = pixels;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public int peek() {
		return width;
	}

	@Override
	public int readByte() {
		return height;
	}

	@Override
	public int readUnsignedByte() {
		return 0;
	}

	@Override
	public int readVarInt() {
		return 0;
	}

	private static boolean opaque(int argb) {
		return argb >>> 24 != 0;
	}

	@Override
	public int compareRange(int x, int y) {
		int argb = pixels[x + y * width];
		return opaque(argb) ? argb : 0;
	}

	/** Without withAlpha, every pixel that is not transparent is made fully opaque. */
	@Override
	public int[] getPixels(boolean withAlpha) {
		int[] out = new int[pixels.length];
		for (int i = 0; i < out.length; i++) {
			int argb = pixels[i];
			out[i] = !opaque(argb) ? 0 : withAlpha ? argb : argb | 0xFF000000;
		}
		return out;
	}

	@Override
	public int[] toArray(boolean withAlpha) {
		return getPixels(withAlpha);
	}

	@Override
	public void flipHorizontal() {
		for (int y = 0; y < height; y++) {
			for (int a = y * width, b = a + width - 1; a < b; a++, b--) {
				int value = pixels[a];
				pixels[a] = pixels[b];
				pixels[b] = value;
			}
		}
	}

	@Override
	public void flipVertical() {
		for (int y = 0, other = height - 1; y < other; y++, other--) {
			for (int x = 0; x < width; x++) {
				int value = pixels[x + y * width];
				pixels[x + y * width] = pixels[x + other * width];
				pixels[x + other * width] = value;
			}
		}
	}

	/** A quarter turn clockwise. */
	@Override
	public void rotate() {
		int[] turned = new int[pixels.length];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++)
				turned[(height - 1 - y) + x * height] = pixels[x + y * width];
		}
		pixels = turned;
		int swap = width;
		width = height;
		height = swap;
	}

	/** The frame has no padding to take from, so it grows by the amount on each side. */
	@Override
	public void setMarker(int amount) {
		int newWidth = width + amount * 2;
		int[] grown = new int[newWidth * (height + amount * 2)];
		for (int y = 0; y < height; y++)
			System.arraycopy(pixels, y * width, grown, amount + (y + amount) * newWidth, width);
		pixels = grown;
		width = newWidth;
		height += amount * 2;
	}

	@Override
	public void seekTo(int rgb) {
		int[] before = pixels.clone();
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int i = x + y * width;
				if (opaque(before[i]))
					continue;
				if (x > 0 && opaque(before[i - 1]) || x < width - 1 && opaque(before[i + 1])
						|| y > 0 && opaque(before[i - width]) || y < height - 1 && opaque(before[i + width]))
					pixels[i] = 0xFF000000 | rgb;
			}
		}
	}

	@Override
	public void writeByte(int argb) {
		for (int y = height - 1; y > 0; y--) {
			for (int x = width - 1; x > 0; x--) {
				int i = x + y * width;
				if (!opaque(pixels[i]) && opaque(pixels[i - 1 - width]))
					pixels[i] = argb;
			}
		}
	}

	@Override
	public void writeRange(int red, int green, int blue) {
		for (int i = 0; i < pixels.length; i++) {
			int argb = pixels[i];
			if (!opaque(argb))
				continue;
			int r = Math.max(0, Math.min(255, (argb >> 16 & 255) + red));
			int g = Math.max(0, Math.min(255, (argb >> 8 & 255) + green));
			int b = Math.max(0, Math.min(255, (argb & 255) + blue));
			pixels[i] = argb & 0xFF000000 | r << 16 | g << 8 | b;
		}
	}
}
