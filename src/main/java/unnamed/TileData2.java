/*
 * Decodes per-tile records from a byte array, reading one field for every tile before moving to
 * the next field: types, flags, heights, object counts, then object values. The passes share one
 * buffer, so their order must stay fixed. Also checks a name against the clan list and the local
 * player, and runs a script command that pops an int.
 */
package unnamed;

public class TileData2 extends LinkedNode2 {

	static final int TYPE_PLANE_I = 6;
	public static final int TYPE_PLANE_G = 10;
	public static final int TYPE_PLANE_A = 5;
	public static final int TYPE_PLANE_H = 9;
	public static final int TYPE_PLANE_F = 8;
	public static final int TYPE_NONE = 0;
	public static final int TYPE_PLANE_E = 7;
	public static final int TYPE_PLANE_D = 3;
	public static final int TYPE_PLANE_C = 2;
	public static final int TYPE_PLANE_B = 1;
	int[] tileTypes;
	int level;
	int size;
	int[][] tileObjects;
	boolean[] tileFlags;
	int[] tileHeights;

	TileData2(int level, byte[] data) {
		try {
			this.level = level * 979671367;
			Buffer buffer = new Buffer(data);
			size = buffer.readVarInt(-372150916) * 216964713;
			tileTypes = new int[size * 1781060057];
			tileObjects = new int[size * 1781060057][];
			tileFlags = new boolean[size * 1781060057];
			tileHeights = new int[size * 1781060057];
			for (int i = 0; i < size * 1781060057; i++) {
				tileTypes[i] = buffer.readUnsignedByte(275397242);
				// Type 6 is stored as type 2, so TYPE_PLANE_I never remains in tileTypes.
				if (tileTypes[i] == TYPE_PLANE_I) {
					tileTypes[i] = TYPE_PLANE_C;
				}
			}
			for (int i = 0; i < size * 1781060057; i++) {
				// Only a byte equal to 1 sets the flag.
				tileFlags[i] = buffer.readUnsignedByte(275397242) == 1;
			}
			for (int i = 0; i < size * 1781060057; i++) {
				tileHeights[i] = buffer.readVarInt(1943980580);
			}
			for (int i = 0; i < size * 1781060057; i++) {
				// All counts come before any values: counts 2 and 0 mean the next two smart values
				// both belong to the first tile.
				tileObjects[i] = new int[buffer.readSmart((byte) 73)];
			}
			for (int i = 0; i < size * 1781060057; i++) {
				for (int j = 0; j < tileObjects[i].length; j++) {
					tileObjects[i][j] = buffer.readSmart((byte) 64);
				}
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "agc.<init>(" + ')');
		}
	}

	/**
	 * A null name gives false; the comparison ignores case and checks clan entries before the
	 * local player's name.
	 */
	public static boolean isKnownName(String name, int dummy) {
		try {
			if (null == name) {
				return false;
			}
			for (int i = 0; i < -1023281093 * client.clanCount; i++) {
				if (name.equalsIgnoreCase(client.clanEntries[i].name)) {
					return true;
				}
			}
			if (name.equalsIgnoreCase(Globals.localPlayer.name)) {
				return true;
			}
			return false;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "agc.mh(" + ')');
		}
	}

	static final void runCommand(ScriptStack state, int dummy) {
		try {
			int commandCode = state.intStack[(state.stackPtr -= 213589497) * -638249911];
			// The popped value's upper 16 bits select the groupCache entry; Bits.extract derives
			// the other argument from the same value.
			SpriteB.applyCommand(Bits.extract(commandCode, -1404155505), Component.groupCache[commandCode >> 16], state, -1867693841);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "agc.ek(" + ')');
		}
	}
}
