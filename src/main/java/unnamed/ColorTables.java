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
	/** The HSL palette (rgbTable) once UpdatePacket.initTables has built it; null before. */
	static int[] indexed;
	/**
	 * The HSL palette before the table is loaded: each 16-bit HSL colour's RGB (gamma 0.7) stored
	 * at slot HashUtil.mix(colour) & 0xffff.
	 */
	static final int[] hashed = buildHashed();

	private static int[] buildHashed() {
		int[] table = new int[65536];
		for (int hsl = 0; hsl < 65536; hsl++) {
			double hue = 0.0078125D + (hsl >> 10 & 63) / 64.0D;
			double saturation = 0.0625D + (hsl >> 7 & 7) / 8.0D;
			double lightness = (hsl & 127) / 128.0D;
			double upper = lightness < 0.5D ? lightness * (saturation + 1.0D) : lightness + saturation - lightness * saturation;
			double lower = 2.0D * lightness - upper;
			int rgb = 0;
			for (int channel = 0; channel < 3; channel++) {
				double h = hue + (1 - channel) / 3.0D;
				if (h > 1.0D) {
					h--;
				} else if (h < 0.0D) {
					h++;
				}
				double c;
				if (6.0D * h < 1.0D) {
					c = lower + (upper - lower) * 6.0D * h;
				} else if (2.0D * h < 1.0D) {
					c = upper;
				} else if (3.0D * h < 2.0D) {
					c = lower + (upper - lower) * (0.6666666666666666D - h) * 6.0D;
				} else {
					c = lower;
				}
				rgb = rgb << 8 | (int) (256.0D * Math.pow(c, 0.7D));
			}
			table[HashUtil.mix(hsl, 0) & 0xffff] = rgb & 0xffffff;
		}
		return table;
	}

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
