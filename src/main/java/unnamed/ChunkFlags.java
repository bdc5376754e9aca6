package unnamed;

/**
 * One flag for each 8x8 chunk of a region.
 */
public class ChunkFlags {

	final boolean[][] flags;

	ChunkFlags(int width, int length) {
		this.flags = new boolean[width][length];
	}

	public void set(int x, int y, boolean flag, int dummy) {
		this.flags[x][y] = flag;
	}

	public boolean get(int x, int y) {
		return this.flags[x][y];
	}
}
