/*
 * Keeps a pixel array, width pixels per row, that can be moved in place with wraparound and can be
 * box-blurred once at construction. The movement methods wrap with bit masks, so width and the
 * array length must be powers of two; the blur treats the array as width rows of width pixels. All
 * instances share one static scratch array: each pass writes into scratch and then swaps arrays,
 * so the old pixel array becomes scratch and a later pass on any instance may overwrite it.
 */
package unnamed;

public class PixelGrid extends LinkedNode2 {

	boolean dirty;
	final int width;
	int offset;
	int[] pixels;
	final int height;
	/**
	 * Reallocated whenever its length differs from the array being processed.
	 */
	static int[] scratch;

	int[] getPixels() {
		return pixels;
	}

	// Shifts the pixels by the given offsets, wrapping around the edges
	void scroll(int offsetX, int offsetY) {
		// Example with width 4, length 16, offsetX 1 and offsetY 1: rowShift is 4, so output row 0
		// reads source row 4, and output row 12 reads (12 + 4) & 15 = 0; within a row, x 3 reads
		// column (3 + 1) & 3 = 0.
		if (offsetX == 0 && offsetY == 0) {
			return;
		}
		if (scratch == null || scratch.length != this.pixels.length) {
			scratch = new int[this.pixels.length];
		}
		int length = this.pixels.length;
		int shiftX = offsetX;
		int maskX = width - 1;
		int rowShift = width * offsetY;
		int mask = length - 1;
		for (int row = 0; row < length; row += width) {
			int source = row + rowShift & mask;
			for (int x = 0; x < width; x++) {
				scratch[row + x] = this.pixels[source + (x + shiftX & maskX)];
			}
		}
		// Swapping instead of copying keeps one spare array; the previous pixels array becomes
		// scratch.
		int[] previous = this.pixels;
		this.pixels = scratch;
		scratch = previous;
	}

	/**
	 * Performs the same operation as scroll.
	 */
	void shift(int offsetX, int offsetY) {
		if (offsetX == 0 && offsetY == 0) {
			return;
		}
		if (scratch == null || scratch.length != this.pixels.length) {
			scratch = new int[this.pixels.length];
		}
		int length = this.pixels.length;
		int shiftX = offsetX;
		int maskX = width - 1;
		int rowShift = width * offsetY;
		int mask = length - 1;
		for (int row = 0; row < length; row += width) {
			int source = row + rowShift & mask;
			for (int x = 0; x < width; x++) {
				scratch[row + x] = this.pixels[source + (x + shiftX & maskX)];
			}
		}
		int[] previous = this.pixels;
		this.pixels = scratch;
		scratch = previous;
	}

	int[] getRaster() {
		return pixels;
	}

	int[] getBuffer() {
		return pixels;
	}

	/**
	 * Performs the same operation as scroll.
	 */
	void translate(int offsetX, int offsetY) {
		if (offsetX == 0 && offsetY == 0) {
			return;
		}
		if (scratch == null || scratch.length != this.pixels.length) {
			scratch = new int[this.pixels.length];
		}
		int length = this.pixels.length;
		int shiftX = offsetX;
		int maskX = width - 1;
		int rowShift = width * offsetY;
		int mask = length - 1;
		for (int row = 0; row < length; row += width) {
			int source = row + rowShift & mask;
			for (int x = 0; x < width; x++) {
				scratch[row + x] = this.pixels[source + (x + shiftX & maskX)];
			}
		}
		int[] previous = this.pixels;
		this.pixels = scratch;
		scratch = previous;
	}

	int[] getPixelData() {
		return pixels;
	}

	int[] getImage() {
		return pixels;
	}

	/**
	 * height is taken from offsetY, while the blur below uses width for both dimensions.
	 */
	PixelGrid(int offsetY, int offsetX, int sizeX, int[] inputPixels, boolean isWater) {
		height = offsetY;
		width = sizeX;
		pixels = inputPixels;
		if (isWater) {
			int[] areas = new int[width];
			int[] r = new int[width];
			int[] g = new int[width];
			int[] b = new int[width];
			
			if (scratch == null || scratch.length != pixels.length) {
				scratch = new int[pixels.length];
			}
			
			// 3x3 box blur of each ARGB channel, wrapping around the edges
			int callPixelsWide = width;
			int callPixelsHigh = width;
			int callBluriness = 1;
			int callMx = callPixelsWide - 1;
			int callMy = callPixelsHigh - 1;
			int callDiam = callBluriness + callBluriness + 1;
			int callDiam2 = callDiam * callDiam;
			int callPixelsTotal = callPixelsWide * callPixelsHigh;
			int callOff = callBluriness * callPixelsWide;
			// The first column sums cover row 0, then the last row, then the row above it, which
			// centres the window on the last row, the first row written.
			int callI2 = callOff;
			for (int callY = callDiam - 1; callY >= 0; callY--) {
				for (int callX = callMx; callX >= 0; callX--) {
					int color = pixels[--callI2];
					areas[callX] += color >> 24 & 255;
					r[callX] += color >> 16 & 255;
					g[callX] += color >> 8 & 255;
					b[callX] += color & 255;
				}
				if (callI2 == 0) {
					callI2 = callPixelsTotal;
				}
			}
			int callI22 = callPixelsTotal;
			for (int callY2 = callMy; callY2 >= 0; callY2--) {
				// The window is seeded with columns 0, width-1 and width-2, centred on the last
				// column; each step writes one averaged pixel backwards, then adds the next column
				// to the left and drops the rightmost.
				int callTrail = 1;
				int callRadSq = 1;
				int callAreaSum = 0;
				int callRedSum = 0;
				int callBlueSum = 0;
				int callGreenSum = 0;
				for (int cur = callDiam - 1; cur >= 0; cur--) {
					callRadSq--;
					callAreaSum += areas[callRadSq];
					callRedSum += r[callRadSq];
					callBlueSum += b[callRadSq];
					callGreenSum += g[callRadSq];
					if (callRadSq == 0) {
						callRadSq = callPixelsWide;
					}
				}
				for (int callX = callMx; callX >= 0; callX--) {
					callRadSq--;
					callTrail--;
					// Each sum is divided by 9, the number of pixels in the 3x3 window.
					int callAreaAvg = callAreaSum / callDiam2;
					int callRedAvg = callRedSum / callDiam2;
					int callBlueAvg = callBlueSum / callDiam2;
					int callGreenAvg = callGreenSum / callDiam2;
					scratch[--callI22] = callAreaAvg << 24 | callRedAvg << 16 | callGreenAvg << 8 | callBlueAvg;
					callAreaSum += areas[callRadSq] - areas[callTrail];
					callRedSum += r[callRadSq] - r[callTrail];
					callBlueSum += b[callRadSq] - b[callTrail];
					callGreenSum += g[callRadSq] - g[callTrail];
					if (callRadSq == 0) {
						callRadSq = callPixelsWide;
					}
					if (callTrail == 0) {
						callTrail = callPixelsWide;
					}
				}
				// Moves the column sums up one row by adding the row above the window and removing
				// the bottom one, wrapping at the array ends.
				for (int i = callMx; i >= 0; i--) {
					int pos = pixels[--callI2];
					int neg = pixels[--callOff];
					areas[i] += (pos >> 24 & 255) - (neg >> 24 & 255);
					r[i] += (pos >> 16 & 255) - (neg >> 16 & 255);
					g[i] += (pos >> 8 & 255) - (neg >> 8 & 255);
					b[i] += (pos & 255) - (neg & 255);
				}
				if (callI2 == 0) {
					callI2 = callPixelsTotal;
				}
				if (callOff == 0) {
					callOff = callPixelsTotal;
				}
			}
			
			// The blurred result becomes pixels, and the input array becomes the shared scratch.
			int[] tmp = scratch;
			scratch = pixels;
			pixels = tmp;
		}
	}

}
