package unnamed;

/** Brings the scene view up to date after a toolkit switch. */
public class ViewportUpdater {

	/**
	 * The new toolkit draws the scene from scratch: the scene's last picks and tile visibility are
	 * cleared (SceneHost.invalidate) and the display settings applied to it again
	 * (ThreadedStreamBuffer.applyInputModifiers) once the world has its loc types (loading stage
	 * Spell.spellDefX; the first switch, in stage Spell.spellDefY, comes before).
	 */
	static void update(int dummy) {
		client.sceneView.invalidate(dummy);
		if (client.sceneView.getLayer(dummy) != null) {
			ThreadedStreamBuffer.applyInputModifiers(dummy);
		}
	}
}
