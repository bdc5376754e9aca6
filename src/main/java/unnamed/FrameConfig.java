package unnamed;

/**
 * Sprites of the loading-screen message frame that OpDispatcher.initLayout sets.
 */
public class FrameConfig {

	/** Sprite id of the frame's edges; read as edgeSpriteId * -251079537. */
	public static int edgeSpriteId;
}
