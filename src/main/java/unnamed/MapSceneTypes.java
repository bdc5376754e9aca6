package unnamed;

/** The map scene store (the sprites of locations' minimap icons) the minimap draws with. */
public class MapSceneTypes {

	/** The same store as WideIntCounter.sharedTable, set with it when the game starts. */
	static DefinitionLoader list;
}
