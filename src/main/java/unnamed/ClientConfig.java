package unnamed;

import java.util.HashMap;

/**
 * The world map's data: its archive, the definition stores and var sources it draws with, and its
 * areas, found by id. {@link FlagSet} holds the view. init fills the archive and stores once,
 * while the client loads, with the map settings and the areas of the archive's "details" group.
 */
public class ClientConfig {

	/** The world map archive (also named archive by its callers). */
	static ResourceCache2 mapArchive;
	static ResourceCache2 archive;
	static ResourceCache2 loader;
	/**
	 * Definitions of the map's elements, by id (the store also known as ArchiveTable.cache); one
	 * store under each name its callers use.
	 */
	static Cache3 definitions;
	static Cache3 elementTypes;
	static Cache3 definitionLoader;
	static Cache3 textureCache;
	static Cache3 tileCache;
	/** The sprite store the map's icons come from; resized with the map. */
	static DefinitionLoader spriteCache;
	static DefinitionLoader overlayCache;
	/** The text and model store resized with the map. */
	static ObjectCache textCache;
	static ObjectCache modelCache;
	static ObjectCache labelCache;
	static DefinitionCache definitionCache;
	/** The location types drawn on the map. */
	static CacheStore2 locTypes;
	/** Var definitions and var values that pick the variant of a transforming element. */
	static SpriteLoader varValues;
	static EntryFilter varDefs;
	/** The static elements of the current area, or null until loaded. */
	static ArchiveTable staticElements;
	/** Drawn pieces of the main map and of the overview; activeLayer is the one being drawn. */
	static MapLayer mainLayer = new MapLayer();
	static MapLayer overviewLayer = new MapLayer();
	static MapLayer activeLayer = mainLayer;
	static MapLayer mainView = mainLayer;
	static MapLayer activeView = mainLayer;
	/** The area last opened as the world map screen. */
	static SceneNode currentScreen;
	/** The areas by id. */
	static final HashMap<Integer, SceneNode> areas = new HashMap<>();
	public static NpcKind npcKinds;
	/** The map settings in use (MapSettings.load fills them). */
	static final MapSettings current = new MapSettings();

	/**
	 * Takes the world map archive, the stores and the var sources, and reads the areas from the
	 * archive's "details" group (the group the loading screen waits for in that archive).
	 */
	public static void init(ResourceCache2 mapArchive, ObjectCache textCache, DefinitionCache definitionCache,
			CacheStore2 locTypes, Cache3 definitions, DefinitionLoader spriteCache, Cache varSource, Cache varValues) {
		ClientConfig.mapArchive = ClientConfig.archive = ClientConfig.loader = mapArchive;
		ClientConfig.textCache = ClientConfig.modelCache = ClientConfig.labelCache = textCache;
		ClientConfig.definitionCache = definitionCache;
		ClientConfig.locTypes = locTypes;
		ClientConfig.spriteCache = ClientConfig.overlayCache = spriteCache;
		ClientConfig.definitions = ClientConfig.elementTypes = ClientConfig.definitionLoader = definitions;
		ClientConfig.textureCache = ClientConfig.tileCache = definitions;
		MapElementList.types = definitions;
		ClientConfig.varValues = (SpriteLoader) varSource;
		ClientConfig.varDefs = varValues;
		MapSettings.load(ConfigArchive.store);
		areas.clear();
		loadAreas(mapArchive.findGroupByName("details"));
	}

	/**
	 * Reads every area record (SceneNode.loadFromArchive) of the given group of the world map
	 * archive; each file id is the area's id. Returns false, reading nothing, while the group is
	 * not available.
	 */
	public static boolean loadAreas(int group) {
		int[] files = group < 0 ? null : mapArchive.getFileIds3(group);
		if (files == null)
			return false;
		for (int file : files)
			areas.put(file, SceneNode.loadFromArchive(mapArchive, group, file));
		return true;
	}

	/** The area with this id, or null. */
	public static SceneNode findNode(int id) {
		return areas.get(id);
	}

	public static SceneNode lookupScene(int id) {
		return areas.get(id);
	}
}
