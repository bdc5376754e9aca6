package unnamed;

/**
 * Height of the world map's visible area, in map units.
 */
public class ViewHeight {

	static int height;
}
