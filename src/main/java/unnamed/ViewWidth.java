package unnamed;

/**
 * Width of the world map's visible area, in map units.
 */
public class ViewWidth {

	static int width;
}
