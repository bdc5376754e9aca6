package unnamed;

/**
 * Reads a map square's ground, this client's own format (group "t<x>_<y>" of the map archive,
 * next to "m" and "l"; see SceneHost.build). For each plane 0 to 3, for each tile of the 64 by 64
 * square, x outer, y inner: an unsigned byte of bits, then what they say follows:
 * HEIGHT, an unsigned byte, the tile's ground height in units of 32 fine units above the origin;
 * FLOOR, an unsigned 24-bit floor colour (RGB); SETTINGS, an unsigned byte of tile flags
 * (EventDispatcher2.tileFlags); BLOCKED and WATER follow nothing and mark the tile. A tile
 * without HEIGHT keeps the height of the plane below it (0 on plane 0).
 */
public class TerrainDecoder {
	public static final int HEIGHT = 1;
	public static final int FLOOR = 2;
	public static final int SETTINGS = 4;
	public static final int BLOCKED = 8;
	public static final int WATER = 16;

	/**
	 * Decodes one square whose south-west tile is offsetX, offsetY in the map into the region's
	 * corner heights and tile flags, the height bytes (by plane, x and y; see SceneHost.i) and the
	 * grounds of the planes. Tiles outside the map are read and dropped.
	 */
	public static void decode(Buffer src, EventDispatcher2 region, byte[][][] heightBytes, GroundTile[] grounds,
			int offsetX, int offsetY) {
		int planes = Math.min(4, grounds.length);
		for (int plane = 0; plane < planes; plane++) {
			for (int x = 0; x < 64; x++) {
				for (int y = 0; y < 64; y++) {
					int bits = src.readUnsignedByte(275397242);
					int height = -1;
					int color = -1;
					int settings = -1;
					if ((bits & HEIGHT) != 0)
						height = src.readUnsignedByte(275397242);
					if ((bits & FLOOR) != 0)
						color = src.readMedium(0);
					if ((bits & SETTINGS) != 0)
						settings = src.readUnsignedByte(275397242);
					int tx = x + offsetX;
					int ty = y + offsetY;
					GroundTile ground = grounds[plane];
					if (ground == null || !ground.inside(tx, ty))
						continue;
					if (height == -1)
						height = plane == 0 ? 0 : heightBytes[plane - 1][tx][ty] & 0xff;
					heightBytes[plane][tx][ty] = (byte) height;
					// y grows downwards, so ground above the origin is negative.
					region.tileHeights[plane][tx][ty] = -32 * height;
					if (color != -1)
						ground.setColor(tx, ty, color);
					if (settings != -1)
						region.tileFlags[plane][tx][ty] = (byte) settings;
					if ((bits & BLOCKED) != 0)
						ground.flags[tx][ty] |= GroundTile.BLOCKED;
					else
						ground.flags[tx][ty] |= GroundTile.WALKABLE;
					if ((bits & WATER) != 0)
						ground.flags[tx][ty] |= GroundTile.WATER;
				}
			}
		}
	}

	/**
	 * Gives the corners on the far edges (x = width, y = length), which no tile starts at, the
	 * heights of the corners next to them, so the ground does not drop to 0 at the edge.
	 */
	public static void finishEdges(int[][][] tileHeights, int width, int length) {
		for (int[][] plane : tileHeights) {
			for (int x = 0; x < width; x++)
				plane[x][length] = plane[x][length - 1];
			for (int y = 0; y <= length; y++)
				plane[width][y] = plane[width - 1][y];
		}
	}
}
