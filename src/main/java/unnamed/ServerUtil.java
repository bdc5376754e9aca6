package unnamed;

/**
 * Shared sprites of the frame drawn around labels and loading bars.
 */
public class ServerUtil {
	/** The edge sprite, tiled along the frame's sides; null until OpDispatcher loads it. */
	static StreamReader edgeSprite;
}
