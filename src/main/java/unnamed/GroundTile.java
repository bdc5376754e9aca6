package unnamed;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The plainest ground of one plane (LevelContext.tiles): the corner heights, and per tile a floor
 * colour (RGB, -1 for no floor), a level, a plane value and flag bits (BLOCKED, WALKABLE, WATER).
 * The polygons the scene hands it are kept by layer for a renderer, the keys of models placed on
 * it (ModelKey) with where they stand, and drawMinimap fills each floored tile with its colour.
 */
public class GroundTile extends Tile {
	public static final int BLOCKED = 1;
	public static final int WALKABLE = 2;
	public static final int WATER = 4;

	/** The polygon layers, as the paint methods name them. */
	public static final int LAYER_TILE = 0, LAYER_LAYER = 1, LAYER_SHADOW = 2, LAYER_FLOOR = 3, LAYER_WALL = 4,
			LAYER_DECOR = 5, LAYER_SPRITE = 6, LAYER_OVERLAY = 7;

	/** One tile's polygons as handed in: vertices, faces, face colours and textures. */
	public static final class Polygons {
		public final int x, y;
		public final int[] xs, ys, zs, faceA, faceB, faceC, colors, textures, scales;
		public final ItemKey key;
		public final boolean clip;

		Polygons(int x, int y, int[] xs, int[] ys, int[] zs, int[] faceA, int[] faceB, int[] faceC, int[] colors,
				int[] textures, int[] scales, ItemKey key, boolean clip) {
			this.x = x;
			this.y = y;
			this.xs = xs;
			this.ys = ys;
			this.zs = zs;
			this.faceA = faceA;
			this.faceB = faceB;
			this.faceC = faceC;
			this.colors = colors;
			this.textures = textures;
			this.scales = scales;
			this.key = key;
			this.clip = clip;
		}
	}

	public final int width;
	public final int length;
	/** Floor colour of each tile, RGB, or -1 where the tile has no floor. */
	public final int[][] colors;
	public final int[][] levels;
	public final int[][] planes;
	public final int[][] flags;
	/** The polygons handed in, by layer. */
	@SuppressWarnings("unchecked")
	public final List<Polygons>[] layers = new List[8];
	/** Placed model keys, each with its fine x, y, z and size. */
	public final Map<PlacedObject, int[]> placed = new IdentityHashMap<PlacedObject, int[]>();

	/**
	 * A ground of width by length tiles of tileSize fine units; heights holds the corner heights
	 * (width + 1 by length + 1) and is kept by reference.
	 */
	public GroundTile(int width, int length, int tileSize, int[][] heights) {
		super(width, length, tileSize, heights);
		this.width = width;
		this.length = length;
		this.colors = new int[width][length];
		this.levels = new int[width][length];
		this.planes = new int[width][length];
		this.flags = new int[width][length];
		for (int[] row : this.colors)
			java.util.Arrays.fill(row, -1);
		for (int i = 0; i < this.layers.length; i++)
			this.layers[i] = new ArrayList<Polygons>();
	}

	int shift() {
		return this.tileShift * 1357006155;
	}

	boolean inside(int x, int y) {
		return x >= 0 && y >= 0 && x < this.width && y < this.length;
	}

	/** Keeps a tile's polygons in layer; the first face colour becomes the tile's floor colour. */
	void keep(int layer, int x, int y, int[] xs, int[] ys, int[] zs, int[] faceA, int[] faceB, int[] faceC, int[] colors,
			int[] textures, int[] scales, ItemKey key, boolean clip) {
		this.layers[layer].add(new Polygons(x, y, xs, ys, zs, faceA, faceB, faceC, colors, textures, scales, key, clip));
		if ((layer == LAYER_TILE || layer == LAYER_FLOOR) && inside(x, y) && colors != null && colors.length > 0)
			this.colors[x][y] = colors[0] & 0xffffff;
	}

	/** Sets mask over the tiles within size fine units of fine (x, z), clipped to the mask. */
	void markArea(int x, int z, boolean[][] mask, boolean flag, int size, int bit) {
		int shift = shift();
		for (int tx = (x - size) >> shift; tx <= (x + size) >> shift; tx++) {
			for (int ty = (z - size) >> shift; ty <= (z + size) >> shift; ty++) {
				if (mask != null && tx >= 0 && tx < mask.length && ty >= 0 && ty < mask[tx].length)
					mask[tx][ty] = flag;
				if (bit != 0 && inside(tx, ty))
					this.flags[tx][ty] = flag ? this.flags[tx][ty] | bit : this.flags[tx][ty] & ~bit;
			}
		}
	}

	/** Sets mask[tx - startX][ty - startY] for the tiles in range that have any of bits (or a floor when 0). */
	void maskRange(int startX, int startY, int endX, int endY, boolean[][] mask, int bits) {
		for (int tx = startX; tx <= endX; tx++) {
			for (int ty = startY; ty <= endY; ty++) {
				int mx = tx - startX;
				int my = ty - startY;
				if (mask == null || mx >= mask.length || my >= mask[mx].length || !inside(tx, ty))
					continue;
				mask[mx][my] = bits == 0 ? this.colors[tx][ty] != -1 : (this.flags[tx][ty] & bits) != 0;
			}
		}
	}

	/** Whether every tile within size of fine (x, z) is on the ground and not blocked. */
	boolean free(int x, int z, int size) {
		int shift = shift();
		for (int tx = (x - size) >> shift; tx <= (x + size) >> shift; tx++) {
			for (int ty = (z - size) >> shift; ty <= (z + size) >> shift; ty++) {
				if (!inside(tx, ty) || (this.flags[tx][ty] & BLOCKED) != 0)
					return false;
			}
		}
		return true;
	}

	void place(PlacedObject object, int x, int y, int z, int size) {
		if (object != null)
			this.placed.put(object, new int[] { x, y, z, size });
	}

	@Override
	public void renderTile(int x, int y, int[] xs, int[] ys, int[] zs, int[] faceA, int[] faceB, int[] faceC, int[] colorA, int[] colorB, int[] colorC, int[] textures, int[] scales, ItemKey key, boolean clip) {
		keep(LAYER_TILE, x, y, xs, ys, zs, faceA, faceB, faceC, colorA, textures, scales, key, clip);
	}

	@Override
	public void markVisible(int x, int y, int z, boolean[][] mask, boolean flag, int size) {
		markArea(x, z, mask, flag, size, 0);
	}

	@Override
	public boolean isPlaceable(PlacedObject object, int x, int y, int z, int size, boolean flag) {
		return free(x, z, size) && (flag || !this.placed.containsKey(object));
	}

	@Override
	public boolean checkPlaceable(PlacedObject object, int x, int y, int z, int size, boolean flag) {
		return isPlaceable(object, x, y, z, size, flag);
	}

	@Override
	public void flagArea(int x, int y, int z, boolean[][] mask, boolean flag, int size) {
		markArea(x, z, mask, flag, size, 0);
	}

	@Override
	public void applyFlags(int x, int y, int z, int startX, int startY, int endX, int endY, boolean[][] mask) {
		maskRange(startX, startY, endX, endY, mask, 0);
	}

	@Override
	public void addLocation(PlacedObject object, int x, int y, int z, int size, boolean flag) {
		place(object, x, y, z, size);
	}

	@Override
	public void removeLocation(PlacedObject object, int x, int y, int z, int size, boolean flag) {
		this.placed.remove(object);
	}

	@Override
	public void drawOverlay(int x, int y, int[] xs, int[] ys, int[] zs, int[] faceA, int[] faceB, int[] faceC, int[] colors, int[] textures, ItemKey key, boolean clip) {
		keep(LAYER_OVERLAY, x, y, xs, ys, zs, faceA, faceB, faceC, colors, textures, null, key, clip);
	}

	@Override
	public void addDecor(PlacedObject object, int x, int y, int z, int size, boolean flag) {
		place(object, x, y, z, size);
	}

	/** Drops the polygons and the placed keys. */
	@Override
	public void reset() {
		clearCache();
		this.placed.clear();
	}

	@Override
	public void paintLayer(int x, int y, int[] xs, int[] ys, int[] zs, int[] faceA, int[] faceB, int[] faceC, int[] colorA, int[] colorB, int[] colorC, int[] textures, int[] scales, ItemKey key, boolean clip) {
		keep(LAYER_LAYER, x, y, xs, ys, zs, faceA, faceB, faceC, colorA, textures, scales, key, clip);
	}

	@Override
	public void paintShadow(int x, int y, int[] xs, int[] ys, int[] zs, int[] faceA, int[] faceB, int[] faceC, int[] colorA, int[] colorB, int[] colorC, int[] textures, int[] scales, ItemKey key, boolean clip) {
		keep(LAYER_SHADOW, x, y, xs, ys, zs, faceA, faceB, faceC, colorA, textures, scales, key, clip);
	}

	@Override
	public void paintFloor(int x, int y, int[] xs, int[] ys, int[] zs, int[] faceA, int[] faceB, int[] faceC, int[] colorA, int[] colorB, int[] colorC, int[] textures, int[] scales, ItemKey key, boolean clip) {
		keep(LAYER_FLOOR, x, y, xs, ys, zs, faceA, faceB, faceC, colorA, textures, scales, key, clip);
	}

	@Override
	public void paintWall(int x, int y, int[] xs, int[] ys, int[] zs, int[] faceA, int[] faceB, int[] faceC, int[] colorA, int[] colorB, int[] colorC, int[] textures, int[] scales, ItemKey key, boolean clip) {
		keep(LAYER_WALL, x, y, xs, ys, zs, faceA, faceB, faceC, colorA, textures, scales, key, clip);
	}

	@Override
	public void paintDecor(int x, int y, int[] xs, int[] ys, int[] zs, int[] faceA, int[] faceB, int[] faceC, int[] colors, int[] textures, ItemKey key, boolean clip) {
		keep(LAYER_DECOR, x, y, xs, ys, zs, faceA, faceB, faceC, colors, textures, null, key, clip);
	}

	/** Drops the polygons handed in; floor colours stay. */
	@Override
	public void clearCache() {
		for (List<Polygons> layer : this.layers)
			layer.clear();
	}

	@Override
	public void flush() {
		clearCache();
	}

	/** Drops everything the ground holds but its heights. */
	@Override
	public void release() {
		reset();
		clearState();
		this.shadows = null;
	}

	/** Puts the tracker on the ground at its x and y, raised by its height offset. */
	@Override
	public void applyRegion(MotionTracker tracker, int[] values) {
		int x = tracker.getX(0);
		int y = tracker.getY(0);
		tracker.setPosition(x, sampleBilinearClamped(x, y, 0) - tracker.getHeightOffset(0), y, 0);
	}

	/** Clears the floor colours, levels, plane values and flags. */
	@Override
	public void clearState() {
		for (int tx = 0; tx < this.width; tx++) {
			java.util.Arrays.fill(this.colors[tx], -1);
			java.util.Arrays.fill(this.levels[tx], 0);
			java.util.Arrays.fill(this.planes[tx], 0);
			java.util.Arrays.fill(this.flags[tx], 0);
		}
	}

	@Override
	public void dispose() {
		release();
	}

	@Override
	public void setVisibleArea(int x, int y, int z, boolean[][] mask, boolean flag, int size) {
		markArea(x, z, mask, flag, size, 0);
	}

	@Override
	public void paintSprite(int x, int y, int[] xs, int[] ys, int[] zs, int[] faceA, int[] faceB, int[] faceC, int[] colorA, int[] colorB, int[] colorC, int[] textures, int[] scales, ItemKey key, boolean clip) {
		keep(LAYER_SPRITE, x, y, xs, ys, zs, faceA, faceB, faceC, colorA, textures, scales, key, clip);
	}

	@Override
	public void markBlocked(int x, int y, int z, boolean[][] mask, boolean flag, int size) {
		markArea(x, z, mask, flag, size, BLOCKED);
	}

	@Override
	public void markWalkable(int x, int y, int z, boolean[][] mask, boolean flag, int size) {
		markArea(x, z, mask, flag, size, WALKABLE);
	}

	@Override
	public void markWater(int x, int y, int z, boolean[][] mask, boolean flag, int size) {
		markArea(x, z, mask, flag, size, WATER);
	}

	@Override
	public void markCollision(int x, int y, int z, int startX, int startY, int endX, int endY, boolean[][] mask) {
		maskRange(startX, startY, endX, endY, mask, BLOCKED);
	}

	@Override
	public void addItem(PlacedObject object, int x, int y, int z, int size, boolean flag) {
		place(object, x, y, z, size);
	}

	@Override
	public boolean hasItem(PlacedObject object, int x, int y, int z, int size, boolean flag) {
		return this.placed.containsKey(object);
	}

	@Override
	public void placeItem(PlacedObject object, int x, int y, int z, int size, boolean flag) {
		place(object, x, y, z, size);
	}

	/** values gets the tracker's x, its ground height there and its y. */
	@Override
	public void readRegion(MotionTracker tracker, int[] values) {
		int x = tracker.getX(0);
		int y = tracker.getY(0);
		values[0] = x;
		values[1] = sampleBilinearClamped(x, y, 0);
		values[2] = y;
	}

	/** Moves the tracker to values (x, height, y) as readRegion gives them. */
	@Override
	public void writeRegion(MotionTracker tracker, int[] values) {
		tracker.setPosition(values[0], values[1], values[2], 0);
	}

	@Override
	public void setLevel(int x, int y, int value) {
		if (inside(x, y))
			this.levels[x][y] = value;
	}

	/** Makes the corner shading grid when there is none. */
	@Override
	public void prepare() {
		if (this.shadows == null)
			this.shadows = new byte[this.width + 1][this.length + 1];
	}

	/** The first key placed on tile x, y, or object when none is. */
	@Override
	public PlacedObject getObject(int x, int y, PlacedObject object) {
		int shift = shift();
		for (Map.Entry<PlacedObject, int[]> entry : this.placed.entrySet()) {
			int[] at = entry.getValue();
			if (at[0] >> shift == x && at[2] >> shift == y)
				return entry.getKey();
		}
		return object;
	}

	@Override
	public void setPlane(int x, int y, int value) {
		if (inside(x, y))
			this.planes[x][y] = value;
	}

	@Override
	public PlacedObject getPlaced(int x, int y, PlacedObject object) {
		return getObject(x, y, object);
	}

	/** Sets the floor colour (RGB, -1 for none) of tile x, y. */
	@Override
	public void setColor(int x, int y, int value) {
		if (inside(x, y))
			this.colors[x][y] = value;
	}

	@Override
	public void drawMinimap(int x, int y, int scale, int startX, int startY, int endX, int endY, boolean[][] visible) {
		GraphicsContext context = MapTile.graphicsContext;
		if (context == null)
			return;
		for (int tx = Math.max(0, startX); tx <= endX && tx < this.width; tx++) {
			for (int ty = Math.max(0, startY); ty <= endY && ty < this.length; ty++) {
				int vx = tx - startX;
				int vy = ty - startY;
				if (visible != null && (vx >= visible.length || vy >= visible[vx].length || !visible[vx][vy]))
					continue;
				int color = this.colors[tx][ty];
				if (color == -1)
					continue;
				int left = x + (vx * scale >> 8);
				int top = y + (vy * scale >> 8);
				int right = x + ((vx + 1) * scale >> 8);
				int bottom = y + ((vy + 1) * scale >> 8);
				context.fillRect(left, top, right - left, bottom - top, 0xff000000 | color, 0);
			}
		}
	}
}
