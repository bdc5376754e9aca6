package unnamed;

/**
 * One frame of a paletted sprite as decoded from the sprite archive: its size, its padding to
 * the frame edges, the shared palette, one palette index per pixel (row-major) and an optional
 * alpha plane. Palette index 0 is transparent; every other entry is non-zero.
 */
public class ScriptListener extends StreamReader {

	int left;
	int top;
	int right;
	int bottom;
	int width;
	int height;
	int[] palette;
	byte[] pixels;
	byte[] alpha;

	@Override
	public int getWidth() {
		return left + width + right;
	}

	@Override
	public int getHeight() {
		return top + height + bottom;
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
		return left;
	}

	@Override
	public int readVarInt() {
		return top;
	}

	/** Pixel i of the drawn area as ARGB; without withAlpha the alpha plane is ignored. */
	private int argb(int i, boolean withAlpha) {
		int rgb = palette[pixels[i] & 255];
		if (rgb == 0)
			return 0;
		int a = withAlpha && alpha != null ? alpha[i] & 255 : 255;
		return a << 24 | rgb;
	}

	@Override
	public int compareRange(int x, int y) {
		return argb(x + y * width, true);
	}

	@Override
	public int[] toArray(boolean withAlpha) {
		int[] out = new int[width * height];
		for (int i = 0; i < out.length; i++)
			out[i] = argb(i, withAlpha);
		return out;
	}

	@Override
	public int[] getPixels(boolean withAlpha) {
		int frameWidth = getWidth();
		int[] out = new int[frameWidth * getHeight()];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++)
				out[left + x + (top + y) * frameWidth] = argb(x + y * width, withAlpha);
		}
		return out;
	}

	@Override
	public void flipHorizontal() {
		for (int y = 0; y < height; y++) {
			for (int a = y * width, b = a + width - 1; a < b; a++, b--) {
				swap(pixels, a, b);
				if (alpha != null)
					swap(alpha, a, b);
			}
		}
		int swap = left;
		left = right;
		right = swap;
	}

	@Override
	public void flipVertical() {
		for (int y = 0, other = height - 1; y < other; y++, other--) {
			for (int x = 0; x < width; x++) {
				swap(pixels, x + y * width, x + other * width);
				if (alpha != null)
					swap(alpha, x + y * width, x + other * width);
			}
		}
		int swap = top;
		top = bottom;
		bottom = swap;
	}

	private static void swap(byte[] values, int a, int b) {
		byte value = values[a];
		values[a] = values[b];
		values[b] = value;
	}

	/** A quarter turn clockwise: the left padding becomes the top one. */
	@Override
	public void rotate() {
		byte[] turned = new byte[pixels.length];
		byte[] turnedAlpha = alpha == null ? null : new byte[alpha.length];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int to = (height - 1 - y) + x * height;
				turned[to] = pixels[x + y * width];
				if (alpha != null)
					turnedAlpha[to] = alpha[x + y * width];
			}
		}
		pixels = turned;
		alpha = turnedAlpha;
		int swap = width;
		width = height;
		height = swap;
		swap = left;
		left = bottom;
		bottom = right;
		right = top;
		top = swap;
	}

	@Override
	public void setMarker(int amount) {
		int newWidth = width + amount * 2;
		int newHeight = height + amount * 2;
		byte[] grown = new byte[newWidth * newHeight];
		byte[] grownAlpha = alpha == null ? null : new byte[grown.length];
		for (int y = 0; y < height; y++) {
			System.arraycopy(pixels, y * width, grown, amount + (y + amount) * newWidth, width);
			if (alpha != null)
				System.arraycopy(alpha, y * width, grownAlpha, amount + (y + amount) * newWidth, width);
		}
		pixels = grown;
		alpha = grownAlpha;
		width = newWidth;
		height = newHeight;
		left = Math.max(0, left - amount);
		top = Math.max(0, top - amount);
		right = Math.max(0, right - amount);
		bottom = Math.max(0, bottom - amount);
	}

	/**
	 * The palette index of the RGB colour, added to a copy of the palette when it is missing (the
	 * palette is shared by the file's frames). A full palette gives the nearest colour's index.
	 */
	private int indexOf(int rgb) {
		rgb &= 0xFFFFFF;
		if (rgb == 0)
			rgb = 1;
		for (int i = 1; i < palette.length; i++) {
			if (palette[i] == rgb)
				return i;
		}
		if (palette.length < 256) {
			palette = java.util.Arrays.copyOf(palette, palette.length + 1);
			palette[palette.length - 1] = rgb;
			return palette.length - 1;
		}
		int best = 1;
		int bestDistance = Integer.MAX_VALUE;
		for (int i = 1; i < palette.length; i++) {
			int red = (palette[i] >> 16 & 255) - (rgb >> 16 & 255);
			int green = (palette[i] >> 8 & 255) - (rgb >> 8 & 255);
			int blue = (palette[i] & 255) - (rgb & 255);
			int distance = red * red + green * green + blue * blue;
			if (distance < bestDistance) {
				bestDistance = distance;
				best = i;
			}
		}
		return best;
	}

	@Override
	public void seekTo(int rgb) {
		byte index = (byte) indexOf(rgb);
		byte[] before = pixels.clone();
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int i = x + y * width;
				if (before[i] != 0)
					continue;
				if (x > 0 && before[i - 1] != 0 || x < width - 1 && before[i + 1] != 0
						|| y > 0 && before[i - width] != 0 || y < height - 1 && before[i + width] != 0) {
					pixels[i] = index;
					if (alpha != null)
						alpha[i] = (byte) 255;
				}
			}
		}
	}

	@Override
	public void writeByte(int argb) {
		byte index = (byte) indexOf(argb);
		for (int y = height - 1; y > 0; y--) {
			for (int x = width - 1; x > 0; x--) {
				int i = x + y * width;
				if (pixels[i] == 0 && pixels[i - 1 - width] != 0) {
					pixels[i] = index;
					if (alpha != null)
						alpha[i] = (byte) (argb >>> 24);
				}
			}
		}
	}

	/** Shifts a copy of the palette, so the file's other frames keep their colours. */
	@Override
	public void writeRange(int red, int green, int blue) {
		palette = palette.clone();
		for (int i = 1; i < palette.length; i++) {
			int r = Math.max(0, Math.min(255, (palette[i] >> 16 & 255) + red));
			int g = Math.max(0, Math.min(255, (palette[i] >> 8 & 255) + green));
			int b = Math.max(0, Math.min(255, (palette[i] & 255) + blue));
			int rgb = r << 16 | g << 8 | b;
			palette[i] = rgb == 0 ? 1 : rgb;
		}
	}
}
