package unnamed;

/**
 * Base of the region builders: the scene a region is built into, its size in tiles and planes,
 * the per-tile flags and heights read from the map data, and the blocked flags of each plane.
 */
public class EventDispatcher2 {

	/** The scene the region is built into. */
	public LevelContext scene;
	/** The host that owns the scene. */
	public SceneHost host;
	/** A locked region keeps its data: decoding and occluders are skipped. */
	public boolean locked;
	public int planeCount;
	public int sizeX;
	public int sizeY;
	/** Ground shading of locations is applied when set. */
	public boolean decorEnabled;
	/** Flags of each tile by plane, x and y; bit 4 marks a roof. */
	public byte[][][] tileFlags;
	/** Height of each tile corner by plane, x and y. */
	public int[][][] tileHeights;
	/** Blocked flags by plane, x and y, made on first use. */
	public byte[][][] blockedFlags;
	/** The collision flag of each 8x8 chunk. */
	public ChunkFlags chunkStates;
	/** The tile settings of the region (flag 2 of plane 1 marks a bridge). */
	public CollisionMap regionSettings;
	public SceneTheme theme;
	public SceneLighting lighting;

	public EventDispatcher2(SceneHost host, int planeCount, int width, int length, boolean locked, SceneTheme theme,
			SceneLighting lighting, SceneConfig config) {
		this.host = host;
		this.scene = host.getLevel(0);
		this.regionSettings = host.getTileSettings((byte) 0);
		this.planeCount = planeCount * 958256553;
		this.sizeX = width * -242606437;
		this.sizeY = length * 1913358127;
		this.locked = locked;
		this.theme = theme;
		this.lighting = lighting;
		this.decorEnabled = config.decorEnabled;
		// One more row and column than the map, as the occluder scan (SceneRegion.buildOccluders) reads up to the far edge.
		this.tileFlags = new byte[planeCount][width + 1][length + 1];
		this.tileHeights = new int[planeCount][width + 1][length + 1];
		this.chunkStates = new ChunkFlags(width >> 3, length >> 3);
	}

	/** A set-hook op's setter (both forms): ComponentHooks.setScriptHook, the resize hook. */
	static void dispatch(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setScriptHook(component, stack);
	}

	/**
	 * The state of the world's region build, as a script reads it: 0 while no map is built, 1
	 * while the world's worker is building one, 2 once the built map is up.
	 */
	static int getState(int dummy) {
		SceneHost world = client.world;
		if (world == null) {
			return 0;
		}
		if (world.worker != null && world.worker.isBusy()) {
			return 1;
		}
		return world.level != null ? 2 : 0;
	}
}
