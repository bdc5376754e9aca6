package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The scene of the loaded map: the ground height grid of each plane, the grid of scene tiles that
 * hold the walls, decorations and interactive objects, the occluders and the sound emitters.
 * Sizes are in tiles; a tile spans 1 << tileShift fine units.
 */
public class LevelContext {

	/** Number of planes. */
	public int planeCount;
	/** Width and length of the scene in tiles. */
	public int width;
	public int length;
	/** Largest tile index on each axis. */
	public int maxTileX;
	public int maxTileY;
	/** Fine units per tile, as a shift. */
	public int tileShift;
	/** tileShift under the names the shade grid (scaleShift) and the scene's lights (clock, their radius shift) read. */
	public int scaleShift;
	public int clock;
	/** Tile at the centre of the visibility grid, and its radius in tiles. */
	public int baseTileX;
	public int baseTileY;
	public int visibleRadius;
	/** Visibility of the tiles around the base tile; the base tile is at [radius][radius]. */
	public boolean[][] visibleTiles;
	/** Ground height grid of each plane, and the alternate (underwater) grids. */
	public Tile[] tiles;
	public Tile[] altTiles;
	public Tile[] heightMaps;
	/** The ground height grid of each plane (the tiles' heights), by plane, x and y. */
	public int[][][] height;
	public Tile[] tilesPrimary;
	public Tile[] tilesSecondary;
	/** The ground of each plane (the same grids as tiles), drawn into the minimap. */
	public Tile[] planes;
	/** Scene tiles by plane, x and y. */
	public TileData[][][] sceneTiles;
	/**
	 * The pick entries of the objects drawn in the last frame, highest priority first, for the
	 * menus under the pointer; sceneEntries, renderables and hovered are the same list.
	 */
	public final EntityList sceneEntries = new EntityList();
	public final EntityList renderables = this.sceneEntries;
	public final EntityList hovered = this.sceneEntries;
	/** Occluders built from walls and roofs. */
	public Occluders occluders;
	public Occluders occlusion;
	/** Actors added for this frame only; endDraw takes them off their tiles again. */
	final List<SceneObject> frameEntities = new ArrayList<SceneObject>();
	/** Sound emitters placed in the scene. */
	public final List<ToneSynth> soundEmitters = new ArrayList<ToneSynth>();
	/** Ground shadows of placed models, each with its plane and fine x and z. */
	public final java.util.Map<ModelKey, int[]> shadows = new java.util.IdentityHashMap<ModelKey, int[]>();

	public LevelContext(int planeCount, int width, int length, int tileShift, int visibleRadius, Tile[] tiles, Tile[] altTiles) {
		this.planeCount = planeCount;
		this.width = width * -4287449;
		this.length = length * 1942097763;
		this.maxTileX = (width - 1) * -4287449;
		this.maxTileY = (length - 1) * 1942097763;
		this.tileShift = tileShift * -808255037;
		this.scaleShift = this.clock = this.tileShift;
		this.visibleRadius = visibleRadius * -1950554201;
		this.visibleTiles = new boolean[2 * visibleRadius + 1][2 * visibleRadius + 1];
		this.tiles = tiles;
		this.heightMaps = tiles;
		this.tilesPrimary = tiles;
		this.planes = tiles;
		this.altTiles = altTiles;
		this.tilesSecondary = altTiles;
		this.height = new int[tiles == null ? 0 : tiles.length][][];
		for (int plane = 0; plane < this.height.length; plane++)
			this.height[plane] = tiles[plane] == null ? null : tiles[plane].heights;
		this.sceneTiles = new TileData[planeCount][width][length];
		this.occluders = new Occluders(planeCount, width, length);
		this.occlusion = this.occluders;
	}

	/** Adds a sound emitter to the scene. */
	public void addSoundEmitter(ToneSynth emitter, int dummy) {
		this.soundEmitters.add(emitter);
	}

	/** Clears the occluders before the region builds them again. */
	public void prepare() {
		this.occluders.clear();
	}

	/**
	 * Makes tile x, y a bridge: each plane takes the tile of the plane above, and the ground tile
	 * hangs under plane 0 as its bridge.
	 */
	public void setBridge(int x, int y, int dummy) {
		TileData ground = this.sceneTiles[0][x][y];
		for (int plane = 0; plane < this.planeCount - 1; plane++) {
			TileData tile = this.sceneTiles[plane + 1][x][y];
			this.sceneTiles[plane][x][y] = tile;
			if (tile != null) {
				tile.value--;
			}
		}
		if (this.sceneTiles[0][x][y] == null) {
			this.sceneTiles[0][x][y] = new TileData(0);
		}
		this.sceneTiles[0][x][y].next = ground;
		this.sceneTiles[this.planeCount - 1][x][y] = null;
	}

	/** Scene tile at plane, x, y, made on first use. */
	TileData tileAt(int plane, int x, int y) {
		TileData tile = this.sceneTiles[plane][x][y];
		if (tile == null) {
			tile = this.sceneTiles[plane][x][y] = new TileData(plane);
		}
		return tile;
	}

	public Object getWall(int plane, int x, int y, int dummy) {
		TileData tile = this.sceneTiles[plane][x][y];
		return tile == null ? null : tile.sprite;
	}

	public Object getWallDecoration(int plane, int x, int y, int dummy) {
		TileData tile = this.sceneTiles[plane][x][y];
		return tile == null ? null : tile.animation;
	}

	public Object getWallDecor(int plane, int x, int y, int dummy) {
		return getWallDecoration(plane, x, y, dummy);
	}

	public Object getGroundDecoration(int plane, int x, int y, int dummy) {
		TileData tile = this.sceneTiles[plane][x][y];
		return tile == null ? null : tile.skin;
	}

	public Object getGroundDecor(int plane, int x, int y, int dummy) {
		return getGroundDecoration(plane, x, y, dummy);
	}

	public Object getFloorDecoration(int plane, int x, int y, int dummy) {
		return getGroundDecoration(plane, x, y, dummy);
	}

	/** Removes the wall (both of its parts) of the tile. */
	public void removeWall(int plane, int x, int y, int dummy) {
		TileData tile = this.sceneTiles[plane][x][y];
		if (tile != null) {
			tile.sprite = null;
			tile.texture = null;
		}
	}

	/** Drops the scene tile once nothing is left on it. */
	public void resetWall(int plane, int x, int y, int dummy) {
		dropIfEmpty(plane, x, y);
	}

	/** Removes the wall decoration (both of its parts) of the tile. */
	public void removeWallDecoration(int plane, int x, int y, int dummy) {
		TileData tile = this.sceneTiles[plane][x][y];
		if (tile != null) {
			tile.animation = null;
			tile.model = null;
		}
	}

	public void resetWallDecoration(int plane, int x, int y, int dummy) {
		dropIfEmpty(plane, x, y);
	}

	/** Removes the floor decoration of the tile, and the tile once nothing is left on it. */
	public void removeFloorDecoration(int plane, int x, int y, int dummy) {
		TileData tile = this.sceneTiles[plane][x][y];
		if (tile != null) {
			tile.skin = null;
			dropIfEmpty(plane, x, y);
		}
	}

	void dropIfEmpty(int plane, int x, int y) {
		TileData tile = this.sceneTiles[plane][x][y];
		if (tile != null && tile.sprite == null && tile.texture == null && tile.animation == null && tile.model == null
				&& tile.skin == null && tile.script == null && tile.state == null && tile.next == null) {
			this.sceneTiles[plane][x][y] = null;
		}
	}

	/** Puts the two parts of a wall on the tile; the second part may be null. */
	public void addWall(int plane, int x, int y, AnimationRef wall, AnimationRef second, int dummy) {
		TileData tile = tileAt(plane, x, y);
		tile.sprite = wall;
		tile.texture = second;
	}

	/** Puts a ground decoration on the tile. */
	public void addFloorDecoration(int plane, int x, int y, ModelData decoration, int dummy) {
		tileAt(plane, x, y).skin = decoration;
	}

	/** Puts the two parts of a wall decoration on the tile; the second part may be null. */
	public void addWallDecoration(int plane, int x, int y, WallDecorationRef decoration, WallDecorationRef second,
			int dummy) {
		TileData tile = tileAt(plane, x, y);
		tile.animation = decoration;
		tile.model = second;
	}

	/**
	 * Moves the wall decorations already on the tile out past a wall of the given width that was
	 * placed after them: each sits one unit beyond the wall's face, along the direction it is
	 * offset in.
	 */
	public void setWallDecorationOffset(int plane, int x, int y, int wallWidth, int dummy) {
		TileData tile = this.sceneTiles[plane][x][y];
		if (tile == null)
			return;
		if (tile.animation instanceof WallDecorationRef)
			((WallDecorationRef) tile.animation).setWallOffset(wallWidth + 1);
		if (tile.model instanceof WallDecorationRef)
			((WallDecorationRef) tile.model).setWallOffset(wallWidth + 1);
	}

	/**
	 * Puts an object on every tile it covers (minX..maxX by minY..maxY on its plane). With replace
	 * set it is first taken off any tiles it was on. Returns false, adding nothing, when the
	 * rectangle leaves the scene.
	 */
	public boolean addInteractive(SceneObject object, boolean replace, int dummy) {
		if (object.minX < 0 || object.minY < 0 || object.maxX >= this.width * 1692769175
				|| object.maxY >= this.length * -198710709 || object.plane < 0 || object.plane >= this.planeCount)
			return false;
		if (replace)
			removeObject(object);
		for (int tx = object.minX; tx <= object.maxX; tx++) {
			for (int ty = object.minY; ty <= object.maxY; ty++) {
				TileData tile = tileAt(object.plane, tx, ty);
				ObjectNodePool node = ObjectNodePool.obtainNode(object);
				node.next = tile.state;
				tile.state = node;
			}
		}
		return true;
	}

	/** Adds an actor for this frame only: it leaves its tiles again at endDraw. */
	public boolean addEntity(TargetEntity entity, boolean replace, int dummy) {
		return add(entity, replace, dummy);
	}

	/** add under the name the spawned-graphics pass uses (SceneNode2.flushPending): places it for this frame. */
	public boolean update(SceneObject object, boolean replace, int dummy) {
		return add(object, replace, dummy);
	}

	/** Adds a moving object (an actor, a projectile) for this frame only, like addEntity. */
	public boolean add(SceneObject object, boolean replace, int dummy) {
		if (!addInteractive(object, replace, dummy))
			return false;
		this.frameEntities.add(object);
		return true;
	}

	/** Ends a frame: the actors added for it are taken off their tiles. */
	public void endDraw(int dummy) {
		for (SceneObject entity : this.frameEntities)
			removeObject(entity);
		this.frameEntities.clear();
	}

	/** Takes the object off every tile it covers. */
	void removeObject(SceneObject object) {
		if (object.plane < 0 || object.plane >= this.planeCount)
			return;
		for (int tx = Math.max(0, object.minX); tx <= object.maxX && tx < this.sceneTiles[0].length; tx++) {
			for (int ty = Math.max(0, object.minY); ty <= object.maxY && ty < this.sceneTiles[0][0].length; ty++) {
				TileData tile = this.sceneTiles[object.plane][tx][ty];
				if (tile == null)
					continue;
				ObjectNodePool previous = null;
				for (ObjectNodePool node = tile.state; node != null; node = node.next) {
					if (node.value == object) {
						if (previous == null)
							tile.state = node.next;
						else
							previous.next = node.next;
						node.recycleNode();
						break;
					}
					previous = node;
				}
				dropIfEmpty(object.plane, tx, ty);
			}
		}
	}

	/**
	 * The first object whose rectangle starts at tile x, y (so an object covering several tiles
	 * is found once, at its corner) and that the filter accepts, or null.
	 */
	public SceneObject getInteractive(int plane, int x, int y, TileFlagCheck filter, byte dummy) {
		if (plane < 0 || plane >= this.planeCount || x < 0 || y < 0 || x >= this.sceneTiles[0].length
				|| y >= this.sceneTiles[0][0].length)
			return null;
		TileData tile = this.sceneTiles[plane][x][y];
		if (tile == null)
			return null;
		for (ObjectNodePool node = tile.state; node != null; node = node.next) {
			SceneObject object = node.value;
			if (object.minX == x && object.minY == y && (filter == null || filter.isWalkable(object)))
				return object;
		}
		return null;
	}

	public SceneObject getGameObject(int plane, int x, int y, TileFlagCheck filter, byte dummy) {
		return getInteractive(plane, x, y, filter, dummy);
	}

	public SceneObject getLocObject(int plane, int x, int y, TileFlagCheck filter, byte dummy) {
		return getInteractive(plane, x, y, filter, dummy);
	}

	/** Takes every object on the tile that the filter accepts off all of its tiles. */
	public void removeEntities(int plane, int x, int y, TileFlagCheck filter, int dummy) {
		if (plane < 0 || plane >= this.planeCount || x < 0 || y < 0 || x >= this.sceneTiles[0].length
				|| y >= this.sceneTiles[0][0].length)
			return;
		List<SceneObject> matched = new ArrayList<SceneObject>();
		TileData tile = this.sceneTiles[plane][x][y];
		for (ObjectNodePool node = tile == null ? null : tile.state; node != null; node = node.next) {
			if (filter.isWalkable(node.value))
				matched.add(node.value);
		}
		for (SceneObject object : matched) {
			removeObject(object);
			this.frameEntities.remove(object);
		}
	}

	/** Takes the object that getInteractive finds at the tile off all of its tiles. */
	public void removeInteractive(int plane, int x, int y, TileFlagCheck filter, int dummy) {
		SceneObject object = getInteractive(plane, x, y, filter, (byte) dummy);
		if (object != null)
			removeObject(object);
	}

	/**
	 * Puts a model's ground shadow on plane at fine (x, z), in place of where it was before, and on
	 * that plane's ground. When planes is given, planes[plane] is set to say the shadow lies there.
	 */
	public void addModel(ModelKey shadow, int plane, int x, int z, boolean[] planes, int dummy) {
		if (shadow == null)
			return;
		int[] was = this.shadows.put(shadow, new int[] { plane, x, z });
		if (was != null && was[0] != plane && was[0] >= 0 && was[0] < this.tiles.length && this.tiles[was[0]] != null)
			this.tiles[was[0]].removeLocation(shadow, was[1], 0, was[2], 0, false);
		if (plane >= 0 && plane < this.tiles.length && this.tiles[plane] != null)
			this.tiles[plane].addLocation(shadow, x, 0, z, 0, false);
		if (planes != null && plane >= 0 && plane < planes.length)
			planes[plane] = true;
	}

	/** Takes a shadow addModel put down off the ground again, and clears planes[plane]. */
	public void removeModel(ModelKey shadow, int plane, int x, int z, boolean[] planes, int dummy) {
		if (shadow == null)
			return;
		this.shadows.remove(shadow);
		if (plane >= 0 && plane < this.tiles.length && this.tiles[plane] != null)
			this.tiles[plane].removeLocation(shadow, x, 0, z, 0, false);
		if (planes != null && plane >= 0 && plane < planes.length)
			planes[plane] = false;
	}

	/** The same as addModel, under the name LocationObject uses. */
	public void attachAnim(ModelKey key, int plane, int x, int z, boolean[] planes, int dummy) {
		addModel(key, plane, x, z, planes, dummy);
	}

	/** The same as removeModel, under the name LocationObject uses. */
	public void detachAnim(ModelKey key, int plane, int x, int z, boolean[] planes, int dummy) {
		removeModel(key, plane, x, z, planes, dummy);
	}

	/*
	 * The three kinds of loc whose map scene sprites the minimap waits for (ArraySorter2.isPlaceable):
	 * the wall, the interactive loc the default filter accepts, and the ground decoration.
	 */
	public Object getFirst(int plane, int x, int y, int dummy) {
		return getWall(plane, x, y, dummy);
	}

	public Object getSecond(int plane, int x, int y, int planeIndex, int dummy) {
		return getInteractive(plane, x, y, client.defaultFilter, (byte) dummy);
	}

	public Object getThird(int plane, int x, int y, int dummy) {
		return getGroundDecoration(plane, x, y, dummy);
	}

	/**
	 * The last frame's picks and tile visibility no longer hold (the settings or the toolkit
	 * changed): clears them, and the next frame fills them again.
	 */
	public void invalidate(int dummy) {
		this.sceneEntries.clearQueue(dummy);
		for (boolean[] row : this.visibleTiles) {
			java.util.Arrays.fill(row, false);
		}
	}

	/** Scenes drawn since the client started (currentValue). */
	static int framesDrawn;

	/** The number of scene frames drawn so far: the running value the system-value script op pushes. */
	static int currentValue(int dummy) {
		return framesDrawn;
	}

	/** Overrides the server set on scene keys (SET_OVERRIDE): key to {value, op}. */
	final java.util.Map<Integer, int[]> overrides = new java.util.HashMap<Integer, int[]>();

	/** Keeps the server's override for key: the value (an int hash) and the op it applies to. */
	public void updateOverride(int key, int value, int op, int dummy) {
		this.overrides.put(key, new int[] { value, op });
	}

	/** The override kept for key, {value, op}, or null. */
	public int[] getOverride(int key) {
		return this.overrides.get(key);
	}

	/**
	 * Brings the scene up to date after the graphics options or the map origin changed: the last
	 * frame's pick entries and visible area are dropped and the roof occluders made again, so the
	 * next draw builds them anew.
	 */
	public void refresh(int dummy) {
		this.sceneEntries.clearQueue(0);
		for (boolean[] column : this.visibleTiles)
			java.util.Arrays.fill(column, false);
		this.occluders.finishOccluders();
	}

	/**
	 * Draws one frame of the scene with context: sets the fog, marks the tiles within the draw
	 * distance of the focus tile (tileX, tileY) visible, then, plane by plane, draws the ground and
	 * the tiles' objects from the farthest tiles in (walls, wall decorations, the ground
	 * decoration, the ground item pile, then the objects standing on the tile, each once), and keeps each drawn object's pick entry in
	 * sceneEntries. With hideUpper the planes from topPlane up (the roofs over the player) are left
	 * out; minPlane is the lowest plane drawn. An object hidden under a roof occluder of a higher
	 * drawn plane is skipped. GameFlow passes the camera position, its plane, the draw distance and
	 * the fog (fine units), the ambient light and a cycle used as the animation clock.
	 */
	public void draw(GraphicsContext context, int cameraX, int cameraY, int cameraZ, int cameraPlane, int drawDistance,
			int fogStart, int fogEnd, int fogColor, int ambient, int topPlane, byte cycle, int tileX, int tileY,
			boolean hideUpper, boolean collectPicks, int minPlane, boolean drawObjects) {
		framesDrawn++;
		this.sceneEntries.clearQueue(0);
		if (fogEnd > fogStart && fogStart >= 0)
			context.setFog(fogColor, fogStart, fogEnd);
		int shift = this.tileShift * -566954261;
		int radius = this.visibleRadius * 1839550487;
		int range = radius;
		if (drawDistance > 0)
			range = Math.min(radius, (drawDistance >> shift) + 1);
		int sceneWidth = this.width * 1692769175;
		int sceneLength = this.length * -198710709;
		this.baseTileX = tileX * 997278425;
		this.baseTileY = tileY * -2055793731;
		// Visible tiles, kept with their distance to the focus tile so they can be drawn far to near.
		List<int[]> order = new ArrayList<int[]>();
		for (int column = 0; column < this.visibleTiles.length; column++) {
			for (int row = 0; row < this.visibleTiles[column].length; row++) {
				int x = tileX + column - radius;
				int y = tileY + row - radius;
				int dx = column - radius;
				int dy = row - radius;
				boolean visible = x >= 0 && y >= 0 && x < sceneWidth && y < sceneLength && dx * dx + dy * dy <= range * range;
				this.visibleTiles[column][row] = visible;
				if (visible)
					order.add(new int[] { x, y, dx * dx + dy * dy });
			}
		}
		if (!drawObjects)
			return;
		java.util.Collections.sort(order, new java.util.Comparator<int[]>() {
			public int compare(int[] a, int[] b) {
				return b[2] - a[2];
			}
		});
		int lastPlane = hideUpper ? Math.min(this.planeCount, Math.max(topPlane, cameraPlane + 1)) : this.planeCount;
		java.util.Set<RenderBatch> drawn = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<RenderBatch, Boolean>());
		for (int plane = Math.max(0, minPlane); plane < lastPlane; plane++) {
			drawGround(context, plane);
			for (int[] at : order) {
				TileData tile = this.sceneTiles[plane][at[0]][at[1]];
				if (tile == null)
					continue;
				// A bridge's ground tile hangs under it and is drawn first.
				if (tile.next != null)
					drawTile(context, tile.next, plane, at[0], at[1], lastPlane, collectPicks, drawn);
				drawTile(context, tile, plane, at[0], at[1], lastPlane, collectPicks, drawn);
			}
		}
	}

	/** Each plane's ground as one model, and the context it was made for (see drawGround). */
	final AnimSequence[] groundModels = new AnimSequence[4];
	GraphicsContext groundContext;

	/**
	 * Draws the ground of plane: each tile with a floor (GroundTile.colors) as two triangles over
	 * its corner heights in the floor's colour, lit as locs are. The model is made on the first
	 * draw with context.
	 */
	void drawGround(GraphicsContext context, int plane) {
		if (plane >= this.groundModels.length || plane >= this.tiles.length || !(this.tiles[plane] instanceof GroundTile))
			return;
		if (this.groundContext != context)
			java.util.Arrays.fill(this.groundModels, null);
		this.groundContext = context;
		if (this.groundModels[plane] == null) {
			GroundTile ground = (GroundTile) this.tiles[plane];
			int shift = this.tileShift * -566954261, rows = ground.length + 1;
			ModelBuilder builder = new ModelBuilder((ground.width + 1) * rows, 2 * ground.width * ground.length, 0);
			for (int x = 0; x <= ground.width; x++)
				for (int y = 0; y < rows; y++) {
					builder.vertexX[x * rows + y] = x << shift;
					builder.vertexY[x * rows + y] = ground.heights[x][y];
					builder.vertexZ[x * rows + y] = y << shift;
				}
			builder.vertexCount = (ground.width + 1) * rows;
			for (int x = 0; x < ground.width; x++)
				for (int y = 0; y < ground.length; y++) {
					if (ground.colors[x][y] == -1)
						continue;
					short color = (short) ErrorEvent.toIndex(ground.colors[x][y], 0);
					int corner = x * rows + y;
					builder.addFace(corner, corner + 1, corner + rows + 1, (byte) 0, (byte) 0, color, (byte) 0, (short) -1);
					builder.addFace(corner, corner + rows + 1, corner + rows, (byte) 0, (byte) 0, color, (byte) 0, (short) -1);
				}
			this.groundModels[plane] = context.createModel(builder, 0, 0, 64, 768);
		}
		this.groundModels[plane].render(Matrix.IDENTITY, null, 0);
	}

	/** Draws the objects of one scene tile (see draw). */
	void drawTile(GraphicsContext context, TileData tile, int plane, int x, int y, int lastPlane, boolean collectPicks,
			java.util.Set<RenderBatch> drawn) {
		drawObject(context, (RenderBatch) tile.sprite, plane, x, y, lastPlane, collectPicks, drawn);
		drawObject(context, (RenderBatch) tile.texture, plane, x, y, lastPlane, collectPicks, drawn);
		drawObject(context, tile.animation, plane, x, y, lastPlane, collectPicks, drawn);
		drawObject(context, tile.model, plane, x, y, lastPlane, collectPicks, drawn);
		drawObject(context, tile.skin, plane, x, y, lastPlane, collectPicks, drawn);
		drawObject(context, (RenderBatch) tile.script, plane, x, y, lastPlane, collectPicks, drawn);
		for (ObjectNodePool node = tile.state; node != null; node = node.next)
			drawObject(context, node.value, plane, x, y, lastPlane, collectPicks, drawn);
	}

	/**
	 * Draws one object once per frame, unless it is switched off or covered by a roof of a drawn
	 * plane above; its pick entry (naming the object) goes to sceneEntries when picks are collected,
	 * else back to the pool.
	 */
	void drawObject(GraphicsContext context, RenderBatch object, int plane, int x, int y, int lastPlane,
			boolean collectPicks, java.util.Set<RenderBatch> drawn) {
		if (object == null || !drawn.add(object) || !object.isActive(0))
			return;
		if (lastPlane > plane + 1 && !this.occlusion.isVisible(object, plane, x, y))
			return;
		object.onPlace(context, 0);
		CollisionPool pick = object.createInteraction(context, 0);
		if (pick == null)
			return;
		pick.collisionMap = object;
		pick.position = null;
		if (collectPicks)
			this.sceneEntries.insertSorted(pick);
		if (pick.position != this.sceneEntries)
			ItemKey.recycleObject(pick, 0);
	}
}
