package unnamed;

/**
 * The loaded map: its scene, its size in tiles, the tile at its south-west corner (the base), the
 * current plane, the tile settings and collision flags of its planes, the store its locations
 * come from and its lighting.
 */
public class SceneHost implements SceneSource {

	LevelContext level;
	CollisionMap tileSettings;
	CollisionMap collisionMap;
	InterfaceUpdater base;
	int sizeX;
	int sizeY;
	int plane;
	CacheStore2 mapStore;
	MapElementList mapElements;
	LocationOffset offsets = new LocationOffset(0, 0, 0, 0);
	/** The builder that places and removes the map's locations, once the map is built. */
	SceneRegion region;
	/** The environment manager (sky, light and fog of the map's chunks), once the map is built. */
	IntParser environment;
	SceneLighting lighting = new SceneLighting();
	/** When the debug console last asked for a sync, stored times -7547187997025936577L. */
	public long syncTime;
	/** Set by the debug console when it asks for a sync. */
	public boolean syncPending;

	public SceneHost(LevelContext level, CollisionMap tileSettings, CollisionMap collisionMap, int sizeX, int sizeY) {
		this.level = level;
		this.tileSettings = tileSettings;
		this.collisionMap = collisionMap;
		this.sizeX = sizeX;
		this.sizeY = sizeY;
		this.base = new InterfaceUpdater(0, 0, 0);
	}

	/** Moves the map: its base becomes tile x, y of plane. */
	public void setBase(int plane, int x, int y) {
		this.base = new InterfaceUpdater(plane, x, y);
	}

	public void setPlane(int plane) {
		this.plane = plane;
	}

	/** The built map's scene, under the names the pointer scans use (null until built). */
	public LevelContext getRenderScene(int dummy) {
		return this.level;
	}

	public LevelContext getGraph(int dummy) {
		return this.level;
	}

	public LevelContext getLevel(int dummy) {
		return this.level;
	}

	public LevelContext getScene(int dummy) {
		return this.level;
	}

	public LevelContext getLevelContext(int dummy) {
		return this.level;
	}

	public LevelContext getRenderer(int dummy) {
		return this.level;
	}

	public LevelContext getEntities(int dummy) {
		return this.level;
	}

	/** The scene, with the height grids of its planes. */
	public LevelContext getTerrain(int dummy) {
		return this.level;
	}

	public LevelContext getContext(int dummy) {
		return this.level;
	}

	/** The scene, or null while no map is loaded. */
	public LevelContext getActiveRegion(int dummy) {
		return this.level;
	}

	/** The scene, which the frame's moving objects are added to. */
	public LevelContext getView(int dummy) {
		return this.level;
	}

	/** The region builder, which adds and removes locations as the server changes them. */
	public SceneRegion getLocManager(int dummy) {
		return this.region;
	}

	public void setRegion(SceneRegion region) {
		this.region = region;
	}

	/** The environment manager: the current environment, and the light and fog it sets. */
	public IntParser getEnvironment(int dummy) {
		return this.environment;
	}

	/** getEnvironment under the name the scene update packet uses. */
	public IntParser getUpdater(int dummy) {
		return this.environment;
	}

	public void setEnvironment(IntParser environment) {
		this.environment = environment;
	}

	public CollisionMap getTileSettings(int dummy) {
		return this.tileSettings;
	}

	public CollisionMap getTileData(int dummy) {
		return this.tileSettings;
	}

	public CollisionMap getTileFlags(int dummy) {
		return this.tileSettings;
	}

	public byte[][][] getFlagsArray(int dummy) {
		return this.tileSettings.flags;
	}

	/** getFlagsArray under the name model placement uses. */
	public byte[][][] getFlags(int dummy) {
		return this.tileSettings.flags;
	}

	public void setFlagsArray(byte[][][] flags, int dummy) {
		this.tileSettings.flags = flags;
	}

	public CollisionMap getCollisionMap(int dummy) {
		return this.collisionMap;
	}

	public CollisionMap getPlaneMap(int dummy) {
		return this.collisionMap;
	}

	public InterfaceUpdater getBase(int dummy) {
		return this.base;
	}

	public InterfaceUpdater getBaseTile(int dummy) {
		return this.base;
	}

	/** The base tile, under the name the free camera uses to place itself over the map. */
	public InterfaceUpdater getTargetTile(int dummy) {
		return this.base;
	}

	/** The scene whose ground heights (its height field) the free camera follows. */
	public LevelContext getTargetModel(int dummy) {
		return this.level;
	}

	/** The tile settings the free camera checks (roofs, bridges) as it moves. */
	public CollisionMap getTargetHeight(int dummy) {
		return this.tileSettings;
	}

	/**
	 * The near clip distance of the camera looking at this map; with no camera, the distance
	 * a camera starts with (OpHandler's 50).
	 */
	public float getNearClip(int dummy) {
		OpHandler camera = SceneSetup.loader;
		return camera != null ? camera.getMinRange(dummy) : 50.0F;
	}

	/** The far clip distance, the same way (a new camera's is 10000). */
	public float getFarClip(int dummy) {
		OpHandler camera = SceneSetup.loader;
		return camera != null ? camera.getMaxRange(dummy) : 10000.0F;
	}

	/** getNearClip as a whole distance, under the name the projection setup (MovementUtils) uses. */
	public int getViewWidth(int dummy) {
		return (int) getNearClip(dummy);
	}

	/** getFarClip as a whole distance, under the name the projection setup uses. */
	public int getViewHeight(int dummy) {
		return (int) getFarClip(dummy);
	}

	public InterfaceUpdater getRegion(int dummy) {
		return this.base;
	}

	public InterfaceUpdater getOrigin(int dummy) {
		return this.base;
	}

	public InterfaceUpdater getInterfaceUpdater(int dummy) {
		return this.base;
	}

	public InterfaceUpdater getDefinition(int dummy) {
		return this.base;
	}

	public InterfaceUpdater getInterface(int dummy) {
		return this.base;
	}

	public int getSizeX(int dummy) {
		return this.sizeX;
	}

	public int getSizeY(int dummy) {
		return this.sizeY;
	}

	public int getWidth(int dummy) {
		return this.sizeX;
	}

	public int getLength(int dummy) {
		return this.sizeY;
	}

	public int getHeight(int dummy) {
		return this.sizeY;
	}

	public int getSceneWidth(int dummy) {
		return this.sizeX;
	}

	public int getSceneHeight(int dummy) {
		return this.sizeY;
	}

	public int getPlane(int dummy) {
		return this.plane;
	}

	public void setMapStore(CacheStore2 store, int dummy) {
		this.mapStore = store;
	}

	/** The store the map's location types are loaded from. */
	public CacheStore2 getLocTypes(int dummy) {
		return this.mapStore;
	}

	public CacheStore2 getSection(int dummy) {
		return this.mapStore;
	}

	public CacheStore2 getLocLoader(int dummy) {
		return this.mapStore;
	}

	public CacheStore2 getDefinitions(int dummy) {
		return this.mapStore;
	}

	public CacheStore2 getLoader(int dummy) {
		return this.mapStore;
	}

	public CacheStore2 getCollisionData(int dummy) {
		return this.mapStore;
	}

	public CacheStore2 getModelStore(int dummy) {
		return this.mapStore;
	}

	/** The location type store, whose members setting follows the account's. */
	public CacheStore2 getConfig(int dummy) {
		return this.mapStore;
	}

	public CacheStore2 getObjects(int dummy) {
		return this.mapStore;
	}

	public SceneLighting getLighting(int dummy) {
		return this.lighting;
	}

	/** The lighting, which the minimap builder puts back to the defaults before drawing. */
	public SceneLighting getMinimapRenderer(int dummy) {
		return this.lighting;
	}

	public MapElementList getMapElements(int dummy) {
		return this.mapElements;
	}

	public void setMapElements(MapElementList mapElements) {
		this.mapElements = mapElements;
	}

	public LocationOffset getOffsets(int dummy) {
		return this.offsets;
	}

	/** getOffsets under the names callers use. */
	public LocationOffset current(short dummy) {
		return this.offsets;
	}

	public LocationOffset get(short dummy) {
		return this.offsets;
	}

	/** The base under the name the action packets use. */
	public InterfaceUpdater current(int dummy) {
		return this.base;
	}

	/** getLocTypes under the names the settings and reset code use. */
	public CacheStore2 getLayer(int dummy) {
		return this.mapStore;
	}

	public CacheStore2 getCache(int dummy) {
		return this.mapStore;
	}

	public void setOffsets(LocationOffset offsets) {
		this.offsets = offsets;
	}

	/*
	 * Building the map. The world runs its tasks on a RequestWorker thread: the worker hands each
	 * task to submit, calls processStep until it reports done, then finish (a CLEAR task calls
	 * clear instead of submit). A REBUILD task's payload gives the chunk (8 by 8 tiles) at the
	 * centre of the map as two unsigned shorts, x then y; the map is sizeX by sizeY tiles around
	 * it. The map data of each 64 by 64 map square comes from the map store's archive under this
	 * client's own names: "m<x>_<y>" holds the square's environment data (SceneRegion.decodeRegion),
	 * "t<x>_<y>" its ground (TerrainDecoder) and "l<x>_<y>" its locs
	 * (SceneRegion.loadLocationsSimple); x and y are the square's coordinates (tile / 64). A
	 * square whose group the archive does not have stays empty.
	 */

	/** Chunks a map is wide and long; its centre chunk is at half that from its base. */
	static final int MAP_CHUNKS = 13;

	/** The worker that runs this world's tasks; null until startWorker. */
	RequestWorker worker;
	/** The rebuild being run: its centre chunk, and whether its map data has arrived. */
	int rebuildChunkX = -1;
	int rebuildChunkY = -1;
	boolean rebuildDataReady;

	/** A world of the usual map size (13 by 13 chunks) with nothing built yet. */
	public SceneHost(boolean empty) {
		this(null, new CollisionMap(4, MAP_CHUNKS * 8, MAP_CHUNKS * 8), new CollisionMap(4, MAP_CHUNKS * 8, MAP_CHUNKS * 8),
				MAP_CHUNKS * 8, MAP_CHUNKS * 8);
	}

	/**
	 * Starts the thread that builds the world's maps, and makes its world the one the client
	 * draws (client.world and the other names the client keeps it under).
	 */
	public static SceneHost startWorker() {
		RequestWorker worker = new RequestWorker();
		SceneHost world = worker.getScene();
		world.worker = worker;
		Thread thread = new Thread(worker, "world");
		thread.setDaemon(true);
		thread.start();
		client.world = client.scene = client.worldView = client.gameScene = client.sceneManager = world;
		client.sceneView = client.options = world;
		client.interfaceUpdater = client.sceneMap = client.tileMap = client.sceneHolder = client.regionState = world;
		client.regionInfo = client.mapArea = client.map = client.collisions = client.levels = client.iu = world;
		client.definitions = client.locSource = client.objectDefs = client.sceneDefs = client.interfaceStore = world;
		client.settingsView = client.updaterProvider = client.locationOffsets = client.resourceManager = client.cameraTarget = world;
		return world;
	}

	/** Hands a task (a rebuild or a clear) to the world's worker thread. */
	public void enqueue(Task task, int dummy) {
		this.worker.addTask(task);
	}

	/** enqueue under the name the game loop uses. */
	public void addTask(Task task, int dummy) {
		enqueue(task, dummy);
	}

	/** enqueue under the name the login reply uses for the first region. */
	public void queueTask(Task task, int dummy) {
		enqueue(task, dummy);
	}

	/** Drops the built map; the next rebuild builds it again. */
	public void clear(int dummy) {
		this.level = null;
		this.region = null;
		this.rebuildDataReady = false;
		client.sceneVisible = client.sceneLoaded = false;
	}

	/**
	 * After a change that needs the map built again (a setting, the toolkit): a built map is built
	 * again at its base at once; while none is built there is nothing to do.
	 */
	public void rebuild(int dummy) {
		if (this.level != null && this.mapStore != null) {
			build(1782707565 * this.base.tileX, 195346945 * this.base.tileY);
		}
	}

	/** rebuild under the names callers use. */
	public void refresh(int dummy) {
		rebuild(dummy);
	}

	public void update(int dummy) {
		rebuild(dummy);
	}

	public void reload(int dummy) {
		rebuild(dummy);
	}

	public void refreshAll(int dummy) {
		rebuild(dummy);
	}

	/** Takes the actors added for the current frame off the map's tiles (on logout). */
	public void clearEntities(int dummy) {
		if (this.level != null) {
			this.level.endDraw(dummy);
		}
	}

	/** Drops the built map and, when all is set, any rebuild not yet finished (on logout). */
	public void reset(boolean all, int dummy) {
		clear(dummy);
		if (all) {
			finish(dummy);
		}
	}

	/** Takes a task to run: a rebuild's (or a reconnect's) centre chunk is read from its payload. */
	public void submit(Task task, int dummy) {
		if (task.kind != TaskKind.REBUILD && task.kind != TaskKind.RECONNECT) {
			return;
		}
		Object payload = task.payload;
		Buffer packet = (Buffer) payload;
		packet.position = 0;
		this.rebuildChunkX = packet.readUnsignedShort(708352519);
		this.rebuildChunkY = packet.readUnsignedShort(708352519);
		this.rebuildDataReady = false;
		client.sceneLoaded = false;
	}

	/**
	 * Runs one step of the rebuild: asks for the map squares' data until all of it is there,
	 * then builds the map. Returns true when the rebuild is done (or there is none).
	 */
	public boolean processStep(int dummy) {
		if (this.rebuildChunkX < 0 || this.mapStore == null) {
			return true;
		}
		int baseX = (this.rebuildChunkX - MAP_CHUNKS / 2) * 8;
		int baseY = (this.rebuildChunkY - MAP_CHUNKS / 2) * 8;
		ResourceCache2 archive = this.mapStore.archive;
		if (!this.rebuildDataReady) {
			// Until the archive's index is in, no group name can be looked up.
			boolean indexReady = archive.ensureIndexLoaded((byte) 0);
			boolean ready = indexReady;
			for (int squareX = Math.max(0, baseX) >> 6; indexReady && squareX <= (baseX + this.sizeX - 1) >> 6; squareX++) {
				for (int squareY = Math.max(0, baseY) >> 6; squareY <= (baseY + this.sizeY - 1) >> 6; squareY++) {
					for (String name : new String[] { "m" + squareX + "_" + squareY, "l" + squareX + "_" + squareY,
							"t" + squareX + "_" + squareY }) {
						if (archive.findGroupByName(name) != -1 && !archive.loadByName(name, 0)) {
							ready = false;
						}
					}
				}
			}
			if (!ready) {
				try {
					Thread.sleep(20L);
				} catch (InterruptedException e) {
				}
				return false;
			}
			this.rebuildDataReady = true;
			return false;
		}
		build(baseX, baseY);
		return true;
	}

	/** Builds the map whose south-west tile is baseX, baseY from the map squares' data. */
	void build(int baseX, int baseY) {
		GraphicsContext context = MapTile.graphicsContext;
		ResourceCache2 archive = this.mapStore.archive;
		// The ground of each plane, whose corner heights the terrain fills (with the builder's), is
		// in the level before the level is the world's: the client's thread samples its heights
		// (the camera) while this worker builds.
		int[][][] heights = new int[4][this.sizeX + 1][this.sizeY + 1];
		GroundTile[] grounds = new GroundTile[4];
		for (int plane = 0; plane < 4; plane++) {
			grounds[plane] = new GroundTile(this.sizeX, this.sizeY, 512, heights[plane]);
		}
		this.level = new LevelContext(4, this.sizeX, this.sizeY, 9, 25, grounds, new Tile[4]);
		InterfaceUpdater oldBase = this.base;
		this.base = new InterfaceUpdater(this.plane, baseX, baseY);
		moveActors(1782707565 * oldBase.tileX - baseX, 195346945 * oldBase.tileY - baseY);
		if (this.environment == null) {
			// The environment (a frame per chunk) whose 256 by 16 images come from the sprites.
			this.environment = new IntParser(context, Platform.spriteArchive, this.sizeX >> 3, this.sizeY >> 3);
		}
		SceneRegion builder = new SceneRegion(this, this.mapStore, 4, this.sizeX, this.sizeY, false, new SceneConfig(true),
				this.environment);
		builder.tileHeights = heights;
		this.tileHeights = new byte[4][this.sizeX][this.sizeY];
		// The ground goes first: the environment and the locs stand on its heights.
		for (int squareX = Math.max(0, baseX) >> 6; squareX <= (baseX + this.sizeX - 1) >> 6; squareX++) {
			for (int squareY = Math.max(0, baseY) >> 6; squareY <= (baseY + this.sizeY - 1) >> 6; squareY++) {
				byte[] terrain = readGroup(archive, "t" + squareX + "_" + squareY);
				if (terrain != null) {
					TerrainDecoder.decode(new Buffer(terrain), builder, this.tileHeights, grounds, (squareX << 6) - baseX,
							(squareY << 6) - baseY);
				}
			}
		}
		TerrainDecoder.finishEdges(builder.tileHeights, this.sizeX, this.sizeY);
		for (int squareX = Math.max(0, baseX) >> 6; squareX <= (baseX + this.sizeX - 1) >> 6; squareX++) {
			for (int squareY = Math.max(0, baseY) >> 6; squareY <= (baseY + this.sizeY - 1) >> 6; squareY++) {
				int offsetX = (squareX << 6) - baseX;
				int offsetY = (squareY << 6) - baseY;
				byte[] environment = readGroup(archive, "m" + squareX + "_" + squareY);
				if (environment != null) {
					builder.decodeRegion(context, new Buffer(environment), offsetX, offsetY, (byte) 0);
				}
				byte[] locs = readGroup(archive, "l" + squareX + "_" + squareY);
				if (locs != null) {
					builder.loadLocationsSimple(context, locs, offsetX, offsetY);
				}
			}
		}
		builder.buildOccluders(context, false, 0);
		this.region = builder;
		// The grid is made before sceneLoaded is set: the game thread builds the minimap with it
		// as soon as it sees the map loaded.
		SceneRenderer.initCollisionGrid();
		client.sceneVisible = client.sceneLoaded = true;
		SceneRenderer.resetViewState();
		// The client reports where it now stands (ClientLoop's position update).
		PlayerEntity local = Globals.localPlayer;
		if (local != null) {
			MapState.plane = local.plane * -1866951103;
			MapPosition.x = (baseX + local.pathX[0]) * -159176949;
			EntitySyncManager.y = (baseY + local.pathY[0]) * 356343317;
			client.positionDirty = true;
		}
	}

	/**
	 * Puts the players and npcs that take part in the scene on the tiles they cover, for this
	 * frame only (LevelContext.add; the frame's endDraw takes them off again).
	 */
	static void addActors() {
		LevelContext level = client.world.getScene(0);
		if (level == null) {
			return;
		}
		for (PlayerEntity player : client.players) {
			addActor(level, player);
		}
		for (int i = 0; i < 988537103 * client.npcCount; i++) {
			CacheNode node = (CacheNode) client.npcTable.findNode(client.npcIndices[i]);
			if (node != null) {
				addActor(level, (Npc) node.value);
			}
		}
	}

	/** Puts actor, when it takes part in the scene, on level's tiles for this frame. */
	static void addActor(LevelContext level, Actor actor) {
		if (actor != null && actor.isActive(0)) {
			// Actors made before the map was built (or before it was built again) stand on it now.
			actor.scene = level;
			actor.updateBounds((byte) 0);
			level.add(actor, false, 0);
		}
	}

	/**
	 * Moves the players and npcs by dx, dy tiles, to stay on the same tiles of the world once the
	 * base has moved by -dx, -dy.
	 */
	static void moveActors(int dx, int dy) {
		for (PlayerEntity player : client.players) {
			if (player != null) {
				player.teleport(player.pathX[0] + dx, player.pathY[0] + dy, 0);
			}
		}
		for (int i = 0; i < 988537103 * client.npcCount; i++) {
			CacheNode node = (CacheNode) client.npcTable.findNode(client.npcIndices[i]);
			if (node != null) {
				Npc npc = (Npc) node.value;
				npc.teleportTo(npc.plane, npc.pathX[0] + dx, npc.pathY[0] + dy, true, npc.getMoveType((byte) 1));
			}
		}
	}

	/** The data of the named group's first file, or null when the archive has no such group. */
	static byte[] readGroup(ResourceCache2 archive, String name) {
		int group = archive.findGroupByName(name);
		return group == -1 ? null : archive.getFile(group, 0, 0);
	}

	/** Ends the rebuild: the next task starts afresh. */
	public void finish(int dummy) {
		this.rebuildChunkX = -1;
		this.rebuildChunkY = -1;
		this.rebuildDataReady = false;
	}

	/** How map updates are taken; DISABLED until a map is built. */
	SceneMode mode;
	/** Per plane, the ground height of each tile in units of 32 (byte read as 0 to 255), or null. */
	byte[][][] tileHeights;
	/** What the camera follows (the local player), or null. */
	Actor focus;
	/** Where the camera's listener stands, in fine units. */
	final Bounds position = new Bounds(0.0F, 0.0F, 0.0F);
	/** The projection origin scene models are drawn about, in screen pixels. */
	int originX;
	int originY;
	/** The archive of the map's icons (map functions and scenery), or null. */
	ArchiveTable iconTable;

	/** The mode: DISABLED while no map is built, otherwise the mode set (NORMAL by default). */
	public SceneMode getMode(int dummy) {
		if (this.level == null)
			return SceneMode.DISABLED;
		return this.mode == null ? SceneMode.NORMAL : this.mode;
	}

	public void setMode(SceneMode mode) {
		this.mode = mode;
	}

	/** The tile heights of plane as bytes (see tileHeights), or null when there are none. */
	public byte[][] i(int plane, int dummy) {
		if (this.tileHeights == null || plane < 0 || plane >= this.tileHeights.length)
			return null;
		return this.tileHeights[plane];
	}

	public void setTileHeights(byte[][][] tileHeights) {
		this.tileHeights = tileHeights;
	}

	public Actor getFocus(int dummy) {
		return this.focus;
	}

	/** Sets what the camera follows. */
	public void setFocus(Actor focus) {
		this.focus = focus;
	}

	public Bounds getPosition(int dummy) {
		return this.position;
	}

	public void setPosition(float x, float y, float z) {
		this.position.x = x;
		this.position.y = y;
		this.position.z = z;
	}

	public int getOriginX(int dummy) {
		return this.originX;
	}

	public int getOriginY(int dummy) {
		return this.originY;
	}

	public void setOrigin(int x, int y) {
		this.originX = x;
		this.originY = y;
	}

	public ArchiveTable getIconTable(int dummy) {
		return this.iconTable;
	}

	public void setIconTable(ArchiveTable iconTable) {
		this.iconTable = iconTable;
	}

	/** What the client loop drives each tick (update): the map itself. */
	public SceneHost getController(int dummy) {
		return this;
	}

	/**
	 * The map's per-tick update: its environment (sky, light and fog of the chunk the camera is
	 * in) moves on a step for scene. Nothing happens before a map is built.
	 */
	public void update(SceneSource scene, int dummy) {
		if (this.environment != null && this.level != null)
			this.environment.updateEnvironment(scene, (byte) 0);
	}

	/** What the cache clearing drops (drop): the map's own caches. */
	public SceneHost getTextureStore(int dummy) {
		return this;
	}

	/**
	 * Drops the definitions, models and images the map's environment has cached; they are
	 * loaded again on first use.
	 */
	public void drop(int dummy) {
		if (this.environment != null)
			this.environment.clearCaches((byte) 0);
	}

	/** Whether the map is shown; off while a toolkit switch is under way. */
	boolean active = true;

	/** The models and the environment's images were built for the old toolkit: builds the map again. */
	public void reset(int dummy) {
		this.environment = null;
		rebuild(dummy);
	}

	public void setActive(boolean active, int dummy) {
		this.active = active;
	}

	/** The view the scene is drawn through: this map (see invalidate). */
	public SceneHost getViewport(int dummy) {
		return this;
	}

	/** Clears the built scene's last picks and tile visibility (LevelContext.invalidate), if built. */
	public void invalidate(int dummy) {
		if (this.level != null) {
			this.level.invalidate(dummy);
		}
	}
}
