package unnamed;

/**
 * Other names for OpDispatcher.loadRenderAssets: loads what is still missing of the message
 * frame's sprites and font, and is true once all of them are in.
 */
public class CharTest {

	static boolean assetsReady(int dummy) {
		return OpDispatcher.loadRenderAssets();
	}

	static boolean check(int dummy) {
		return OpDispatcher.loadRenderAssets();
	}
}
