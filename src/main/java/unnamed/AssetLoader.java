package unnamed;

/**
 * The message frame's sprites and font under the name the game state changes use: asked for when
 * the client goes to state 0 or 3, and waited for before a state (15 or 18) that shows messages
 * in the frame.
 */
public class AssetLoader {

	/** Loads what is still missing of the frame (OpDispatcher.loadRenderAssets); true once all is there. */
	static boolean load(int dummy) {
		return OpDispatcher.loadRenderAssets();
	}
}
