package unnamed;

/**
 * Shared static helpers and tables.
 */
public class ColorTables {

	/** The chat text codec; ScriptOps.setHandler installs it once the binary archive is open. */
	static InputHandler2 handler;

	/**
	 * RGB of each 16-bit HSL colour (6 bits hue, 3 saturation, 7 lightness), built once by
	 * UpdatePacket.initTables.
	 */
	static int[] rgbTable;
	/** The same palette as rgbTable with red and blue swapped, built with it. */
	static int[] bgrTable;

	/**
	 * recolorTable[slot][pair][index]: the colour that replaces TextureTables.texturePairs[slot][pair]
	 * when the player's colour index for the slot is index (from the defaults config).
	 */
	static short[][][] recolorTable;

	/**
	 * Sleeps the calling thread for the given number of milliseconds; an interrupt ends the sleep
	 * early.
	 */
	public static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
		}
	}

	/**
	 * Queues a menu option; the trailing parameter is unused. Same as Constants.queueMenuAction.
	 */
	static void addEntry(String text, String target, int typeId, int param1, int param2, long key, int x, int y, boolean flag1, boolean flag2, long key2, boolean flag3, int unused) {
		Constants.queueMenuAction(text, target, typeId, param1, param2, key, x, y, flag1, flag2, key2, flag3);
	}

	/**
	 * The same as addEntry, under the name other callers use.
	 */
	static void insertMenuEntry(String text, String target, int typeId, int param1, int param2, long key, int x, int y, boolean flag1, boolean flag2, long key2, boolean flag3, int unused) {
		Constants.queueMenuAction(text, target, typeId, param1, param2, key, x, y, flag1, flag2, key2, flag3);
	}

	/**
	 * The same as addEntry, under the name other callers use.
	 */
	static void addMenuEntry(String text, String target, int typeId, int param1, int param2, long key, int x, int y, boolean flag1, boolean flag2, long key2, boolean flag3, int unused) {
		Constants.queueMenuAction(text, target, typeId, param1, param2, key, x, y, flag1, flag2, key2, flag3);
	}

	/**
	 * The same as addEntry, under the name other callers use.
	 */
	static void addMessage(String text, String target, int typeId, int param1, int param2, long key, int x, int y, boolean flag1, boolean flag2, long key2, boolean flag3, int unused) {
		Constants.queueMenuAction(text, target, typeId, param1, param2, key, x, y, flag1, flag2, key2, flag3);
	}

	/**
	 * LocationSpawn.loadLocAnimation under the name the spawn list (PositionSender) uses: a new
	 * entry records the animation of the object standing on its tile as its original state.
	 */
	static void link(LocationSpawn loc, int dummy) {
		LocationSpawn.loadLocAnimation(loc);
	}

	/**
	 * The same under the name LocationSpawn.updateAll uses: after the scene is rebuilt, an active
	 * entry reads again the state of the object now on its tile as its original state.
	 */
	static void activate(LocationSpawn loc, int dummy) {
		LocationSpawn.loadLocAnimation(loc);
	}
}
