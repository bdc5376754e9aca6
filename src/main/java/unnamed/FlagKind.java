package unnamed;

import java.util.Arrays;

/**
 * A UI mode the server puts the client in (packet SET_UI_MODE, one byte); the ids are this
 * client's own. An id no mode has gives fallback. Also holds prepareUpdate, run before each
 * packet that changes the interfaces.
 */
public class FlagKind implements Identifiable {
	/** The mode for an unknown id. */
	public static final FlagKind fallback = new FlagKind(0);

	final int id;

	FlagKind(int id) {
		this.id = id;
	}

	/** Every mode, for LoginScreen.forId to look ids up in. */
	static FlagKind[] values(int dummy) {
		return new FlagKind[] { fallback };
	}

	/**
	 * A server packet is about to change interface state: marks every component bounds slot
	 * dirty, so the next interface draw repaints what the packet changed.
	 */
	public static void prepareUpdate(int dummy) {
		if (client.componentDirty == null || client.componentDirty.length < client.componentBounds.length)
			client.componentDirty = new boolean[client.componentBounds.length];
		Arrays.fill(client.componentDirty, true);
	}

	@Override
	public int getId(int dummy) {
		return id;
	}
}
