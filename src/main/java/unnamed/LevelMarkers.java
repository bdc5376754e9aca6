package unnamed;

/**
 * The id of the "otherlevel" sprite group, looked up when the minimap sprites are set up and loaded
 * with them; kept encoded (written times -104954227, read times 100379717).
 */
public class LevelMarkers {

	static int otherLevelGroup;
}
