package unnamed;

/**
 * The minimap image of the loaded map, drawn once per load; null until it is built.
 */
public class Minimap {

	public static WidgetComponent image;
}
