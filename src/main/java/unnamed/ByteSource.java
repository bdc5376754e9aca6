package unnamed;

import java.awt.DisplayMode;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

/**
 * Lists the full-screen display modes of the default screen as four ints each (width, height,
 * bit depth, refresh rate), the form OrdinalValue.readQuads turns into IntQuads.
 */
public class ByteSource {

	/**
	 * The interface state is about to be replaced (a new root after the open interfaces were
	 * closed): marks every component bounds slot dirty (FlagKind.prepareUpdate).
	 */
	static void reset(int dummy) {
		FlagKind.prepareUpdate(dummy);
	}

	/** The modes, four ints a mode; empty when there is no screen (headless). */
	int[] toIntArray(byte dummy) {
		if (GraphicsEnvironment.isHeadless()) {
			return new int[0];
		}
		GraphicsDevice device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
		DisplayMode[] modes = device.getDisplayModes();
		int[] values = new int[modes.length << 2];
		for (int i = 0; i < modes.length; i++) {
			values[i << 2] = modes[i].getWidth();
			values[1 + (i << 2)] = modes[i].getHeight();
			values[2 + (i << 2)] = modes[i].getBitDepth();
			values[3 + (i << 2)] = modes[i].getRefreshRate();
		}
		return values;
	}

	/**
	 * How many of one item an item container holds: the amounts of every slot holding itemId
	 * summed (0 when the container is not cached). flag picks the other set of containers, as
	 * in CursorUtil.compare.
	 */
	static int compareValues(int containerId, int itemId, boolean flag, int dummy) {
		EventDispatcher container = ObjectCommand.getCachedById(containerId, flag, 0);
		if (container == null) {
			return 0;
		}
		long total = 0;
		for (int slot = 0; slot < container.ids.length; ++slot) {
			if (container.ids[slot] == itemId) {
				total += container.counts[slot];
			}
		}
		return total > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) total;
	}
}
