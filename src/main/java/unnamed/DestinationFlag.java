package unnamed;

/**
 * The minimap's destination flag sprites, loaded from the "mapflag" group (Config.keyC) by
 * ArraySorter2.loadResources; the second one is drawn while the camera is smoothing.
 */
public class DestinationFlag {

	static WidgetComponent[] sprites;
}
