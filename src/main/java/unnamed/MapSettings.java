package unnamed;

/**
 * The world map's settings, read from its settings record (a ConfigDecoder of the config
 * archive): the font group ids by text size (3) and zoom slot (5), the colour of the text
 * shadow and the area shown by default. shadowColour and defaultAreaId are kept encoded as the
 * record keeps them; read them as shadowColour * 1930598257 and defaultAreaId * 684910489.
 */
public class MapSettings {

	static int[][] fontNames = new int[3][5];
	static int shadowColour;
	static int defaultAreaId;

	/** The shadow colour of these settings (FlagSet.current, the settings in use); read value * 1930598257. */
	int value;

	/** Reads the settings record of the config archive. */
	static void load(ResourceCache2 configArchive) {
		ConfigDecoder settings = new ConfigDecoder(configArchive);
		fontNames = settings.modelColors;
		shadowColour = settings.walkAnim;
		defaultAreaId = settings.standAnim;
		ClientConfig.current.value = shadowColour;
	}
}
