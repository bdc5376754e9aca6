package unnamed;

/** Fills polygons on the map, inside a shape mask given as one span of pixels a row. */
public class PolygonRenderer {

	/**
	 * Fills the polygon of the given x, y pairs (screen pixels) with the colour, using the
	 * even-odd rule, where it lies inside the mask: row r of the mask covers the pixels from
	 * starts[r] to starts[r] + lengths[r] of the screen row r below the clip's top, counted from
	 * the clip's left (callers clip to the map's rectangle first). Rows outside the mask are left
	 * alone.
	 */
	static void fillPolygon(GraphicsContext graphics, int[] coords, int color, int[] starts, int[] lengths) {
		int points = coords.length / 2;
		if (points < 3)
			return;
		int[] clip = new int[4];
		graphics.getClip(clip);
		int top = Integer.MAX_VALUE;
		int bottom = Integer.MIN_VALUE;
		for (int i = 0; i < points; i++) {
			top = Math.min(top, coords[i * 2 + 1]);
			bottom = Math.max(bottom, coords[i * 2 + 1]);
		}
		int[] crossings = new int[points];
		for (int y = Math.max(top, clip[1]); y <= bottom && y < clip[3]; y++) {
			int row = y - clip[1];
			if (row >= starts.length || row >= lengths.length)
				break;
			int count = 0;
			double scanY = y + 0.5;
			for (int i = 0; i < points; i++) {
				int x1 = coords[i * 2];
				int y1 = coords[i * 2 + 1];
				int x2 = coords[(i + 1) % points * 2];
				int y2 = coords[(i + 1) % points * 2 + 1];
				if ((y1 <= scanY) != (y2 <= scanY))
					crossings[count++] = (int) Math.round(x1 + (scanY - y1) * (x2 - x1) / (double) (y2 - y1));
			}
			java.util.Arrays.sort(crossings, 0, count);
			int maskLeft = clip[0] + starts[row];
			int maskRight = maskLeft + lengths[row];
			for (int i = 0; i + 1 < count; i += 2) {
				int left = Math.max(crossings[i], maskLeft);
				int right = Math.min(crossings[i + 1], maskRight);
				if (right > left)
					graphics.drawHorizontalLine(left, y, right - left, color, 0);
			}
		}
	}
}
