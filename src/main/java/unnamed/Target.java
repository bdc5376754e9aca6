package unnamed;

/**
 * A clip shape made of one horizontal span per row (such as the round minimap): sprites drawn
 * masked by it show only inside the spans. Row r spans x from offsets[r] to offsets[r] +
 * widths[r] - 1, relative to the shape's top left corner.
 */
public class Target {

	final int[] offsets;
	final int[] widths;

	public Target(int[] offsets, int[] widths) {
		this.offsets = offsets;
		this.widths = widths;
	}

	/**
	 * The shape of the opaque pixels of a width by height image (ARGB, alpha 0 is clear): each
	 * row spans from its first opaque pixel to its last.
	 */
	public static Target fromPixels(int[] pixels, int width, int height) {
		int[] offsets = new int[height];
		int[] widths = new int[height];
		for (int row = 0; row < height; row++) {
			int first = -1;
			int last = -1;
			for (int column = 0; column < width; column++) {
				if ((pixels[row * width + column] >>> 24) != 0) {
					if (first < 0)
						first = column;
					last = column;
				}
			}
			offsets[row] = first < 0 ? 0 : first;
			widths[row] = first < 0 ? 0 : last - first + 1;
		}
		return new Target(offsets, widths);
	}

	public int getHeight() {
		return offsets.length;
	}

	/** Whether x, y (relative to the top left corner) lies inside the shape. */
	public boolean contains(int x, int y) {
		return y >= 0 && y < offsets.length && x >= offsets[y] && x < offsets[y] + widths[y];
	}
}
