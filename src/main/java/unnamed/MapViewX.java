package unnamed;

/**
 * The world map view's centre on the x axis, in map units from the area's origin; read it as
 * centerX * 369087969.
 */
public class MapViewX {

	public static int centerX;
}
