package unnamed;

/**
 * The map scenes (MapScene: the sprite a location's map icon uses), one file each in their group of
 * the definition archive, kept once decoded; the world map holds this store and sizes it with the
 * map (resize). The group, GameConstants.BitField_34, is this client's own choice, and the file
 * server stand-in serves the map scenes there.
 */
public class DefinitionLoader {

	/** The group of the definition archive holding one file per map scene. */
	static final GameConstants GROUP = GameConstants.BitField_34;

	final ResourceCache2 archive;
	final ResourceCache2 spriteArchive;
	HashCache scenes = new HashCache(64);

	/** The one ObjectDefinition5 store, which callers reach under all three names. */
	static RenderProvider definitions, objectDefs, renderProvider;
	/** The model archive the interface's npc and player models are built from (GameFlow sets it). */
	static RenderSource modelStore;

	public DefinitionLoader(Bits game, ConfigSource language, ResourceCache2 archive, ResourceCache2 spriteArchive) {
		this.archive = archive;
		this.spriteArchive = spriteArchive;
	}

	/** The map scene with this id, decoded on first use. */
	public MapScene lookup(int id, int dummy) {
		MapScene scene;
		synchronized (this) {
			scene = (MapScene) this.scenes.take(id);
		}
		if (scene != null) {
			return scene;
		}
		byte[] data;
		synchronized (this.archive) {
			data = this.archive.getFile(GROUP.code * 1870690309, id, 0);
		}
		scene = new MapScene(this);
		if (data != null) {
			scene.decode(new Buffer(data));
		}
		synchronized (this) {
			this.scenes.add(scene, id);
		}
		return scene;
	}

	/** lookup under the name the minimap's location drawing uses. */
	public MapScene get(int id, int dummy) {
		return lookup(id, dummy);
	}

	/**
	 * Starts over with an empty store that keeps up to capacity scenes; the second size, which the
	 * world map passes for its sprites, is the same bound here, since a scene holds no sprite.
	 */
	public synchronized void resize(int capacity, int spriteCapacity, int dummy) {
		this.scenes = new HashCache(Math.max(1, capacity));
	}

	/** Forgets every decoded scene. */
	public synchronized void resetEntries(int dummy) {
		this.scenes.clear(0);
	}
}
