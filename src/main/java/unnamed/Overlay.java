package unnamed;

/**
 * A box whose X/Z test is narrowed to a vertical circle around the centre; Y is limited only by
 * the box.
 */
public class Overlay {

	/**
	 * Whether the loading's native setup (machine description, ping) is to be skipped: true once
	 * it has run, that is once Tile.owner holds its description, so that it runs one time.
	 */
	static boolean shouldSkipInit(int dummy) {
		return Tile.owner != null && Tile.owner.description != null;
	}

	int maxX;

	int centerY;

	int centerZ;

	int radiusSq;

	int minX;

	int maxY;

	int minY;

	int minZ;

	int centerX;

	int maxZ;

	/** Offscreen surface item sprites are rendered on when the render option asks for one; made on first use. */
	static GraphicsContext offscreen;
	/** The font made for offscreen, passed to the item sprite renderer with it. */
	static FontRenderer offscreenTarget;
	/** A line shown above the loading bar, null for none. */
	static String subtitle;

	public boolean containsPoint(int x, int y, int z) {
		if (x < minX || x > maxX) {
			return false;
		}
		if (y < minY || y > maxY) {
			return false;
		}
		if (z < minZ || z > maxZ) {
			return false;
		}
		int distX = x - centerX;
		int distZ = z - centerZ;
		// Box bounds are inclusive, but the circle test is strict. With radius 10, a point exactly
		// 10 away along X is outside.
		return distX * distX + distZ * distZ < radiusSq;
	}

	void setBounds(int cx, int cy, int cz, int radius, int minOffX, int maxOffX, int minOffY, int maxOffY, int minOffZ,
			int maxOffZ) {
		centerX = cx;
		centerY = cy;
		centerZ = cz;
		// A radius above 46340 overflows int.
		radiusSq = radius * radius;
		// Offsets are relative to the centre; a min offset larger than its max leaves no point
		// inside.
		minX = centerX + minOffX;
		maxX = centerX + maxOffX;
		minY = centerY + minOffY;
		maxY = centerY + maxOffY;
		minZ = centerZ + minOffZ;
		maxZ = centerZ + maxOffZ;
	}

	/**
	 * Moves the pick box to a model's new place (ArraySorter4.drawSprite): centre x, y, z, the
	 * model's minimum and maximum offsets on each axis and its radius, as setBounds takes them.
	 */
	void render(int x, int y, int z, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, int radius) {
		setBounds(x, y, z, radius, minX, maxX, minY, maxY, minZ, maxZ);
	}

	public boolean isWithin(int x, int y, int z) {
		if (x < minX || x > maxX) {
			return false;
		}
		if (y < minY || y > maxY) {
			return false;
		}
		if (z < minZ || z > maxZ) {
			return false;
		}
		int distX = x - centerX;
		int distZ = z - centerZ;
		return distX * distX + distZ * distZ < radiusSq;
	}

	public boolean containsSphere(int x, int y, int z) {
		if (x < minX || x > maxX) {
			return false;
		}
		if (y < minY || y > maxY) {
			return false;
		}
		if (z < minZ || z > maxZ) {
			return false;
		}
		int distX = x - centerX;
		int distZ = z - centerZ;
		return distX * distX + distZ * distZ < radiusSq;
	}

	Overlay(int cx, int cy, int cz, int radius, int minOffX, int maxOffX, int minOffY, int maxOffY, int minOffZ,
			int maxOffZ) {
		centerX = cx;
		centerY = cy;
		centerZ = cz;
		radiusSq = radius * radius;
		minX = centerX + minOffX;
		maxX = centerX + maxOffX;
		minY = centerY + minOffY;
		maxY = centerY + maxOffY;
		minZ = centerZ + minOffZ;
		maxZ = centerZ + maxOffZ;
	}

	public boolean includesPoint(int x, int y, int z) {
		if (x < minX || x > maxX) {
			return false;
		}
		if (y < minY || y > maxY) {
			return false;
		}
		if (z < minZ || z > maxZ) {
			return false;
		}

		int distX = x - centerX;
		int distZ = z - centerZ;
		return distX * distX + distZ * distZ < radiusSq;
	}

	/** The top-level open's load of its group with keys (Component.loadGroup), as a sub-interface open loads its own. */
	static boolean openTop(int group, int[] keys, int dummy) {
		return Component.loadGroup(group, keys);
	}
}
