package unnamed;

/**
 * The world map view's centre on the y axis, in map units from the area's origin; read it as
 * centerY * 20231305.
 */
public class MapViewY {

	public static int centerY;
}
