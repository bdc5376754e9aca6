package unnamed;

/**
 * The hit boxes of the world map elements drawn this frame, for hovering and menu options.
 */
public class MapOverlay {

	public static EntryRegistry hitBoxes;
}
