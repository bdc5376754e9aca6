package unnamed;

/** Brings the scene view up to date after a toolkit switch. */
public class ViewportUpdater {

	/**
	 * The new toolkit draws the scene from scratch: the scene's last picks and tile visibility are
	 * cleared (SceneHost.invalidate) and the display settings applied to it again
	 * (ThreadedStreamBuffer.applyInputModifiers).
	 */
	static void update(int dummy) {
		if (client.sceneView != null) {
			client.sceneView.invalidate(dummy);
		}
		ThreadedStreamBuffer.applyInputModifiers(dummy);
	}
}
