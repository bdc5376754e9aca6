package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The occluders of a scene: wall occluders kept per tile as type bits (1 and 2 for the two
 * straight wall edges, 4 for a roof, 16 and 32 for the diagonals) with their heights, and box
 * occluders built from roofs, each {type, plane, minX, maxX, minY, maxY, minHeight, maxHeight}.
 */
public class Occluders {

	final int[][][] wallTypes;
	final int[][][] wallHeights;
	final int[][][] wallOffsets;
	final List<int[]> pending = new ArrayList<int[]>();
	int[][] boxes = new int[0][];

	Occluders(int planeCount, int width, int length) {
		this.wallTypes = new int[planeCount][width + 1][length + 1];
		this.wallHeights = new int[planeCount][width + 1][length + 1];
		this.wallOffsets = new int[planeCount][width + 1][length + 1];
	}

	void clear() {
		for (int plane = 0; plane < this.wallTypes.length; plane++) {
			for (int x = 0; x < this.wallTypes[plane].length; x++) {
				java.util.Arrays.fill(this.wallTypes[plane][x], 0);
			}
		}
		this.pending.clear();
		this.boxes = new int[0][];
	}

	public void addWallOccluder(int type, int plane, int x, int y, int height, int offset) {
		this.wallTypes[plane][x][y] |= type;
		this.wallHeights[plane][x][y] = height;
		this.wallOffsets[plane][x][y] = offset;
	}

	public void removeWallOccluder(int type, int plane, int x, int y) {
		this.wallTypes[plane][x][y] &= ~type;
	}

	public void addOccluder(int type, int plane, int minX, int maxX, int minY, int maxY, int minHeight, int maxHeight) {
		this.pending.add(new int[] { type, plane, minX, maxX, minY, maxY, minHeight, maxHeight });
	}

	/** Makes the box occluders added since the last build the active ones. */
	public void finishOccluders() {
		this.boxes = this.pending.toArray(new int[this.pending.size()][]);
		this.pending.clear();
	}

	/**
	 * Whether the tile x, y of plane is not under a roof occluder of a higher plane: a tile that a
	 * roof above covers is hidden.
	 */
	public boolean isVisible(Object entity, int plane, int x, int y) {
		int fineX = x << 9;
		int fineY = y << 9;
		for (int[] box : this.boxes) {
			if (box[1] > plane && fineX >= box[2] && fineX < box[3] && fineY >= box[4] && fineY < box[5]) {
				return false;
			}
		}
		return true;
	}
}
