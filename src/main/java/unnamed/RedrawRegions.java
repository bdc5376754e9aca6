package unnamed;

import java.awt.Rectangle;

/**
 * Marks the screen areas drawn over outside the interface pass (tooltips, frames) so that the
 * components under them are drawn again: every component area drawn this frame
 * (client.componentBounds) that overlaps the rectangle gets its redraw flag set.
 */
public class RedrawRegions {

	/** Flags for redraw each component area overlapping the rectangle x, y, width by height. */
	static void markDirty(int x, int y, int width, int height, int dummy) {
		boolean[] flags = client.redrawFlags;
		if (flags == null)
			return;
		int count = Math.min(client.componentBoundsCount * -1205232423, Math.min(flags.length, client.componentBounds.length));
		for (int slot = 0; slot < count; slot++) {
			Rectangle area = client.componentBounds[slot];
			if (area.x + area.width > x && area.x < x + width && area.y + area.height > y && area.y < y + height)
				flags[slot] = true;
		}
	}
}
