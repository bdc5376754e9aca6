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
}
