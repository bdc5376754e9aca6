package unnamed;

/**
 * The scripted scene the client loop plays (ArchiveLoader.current), started once its archive is in.
 */
public class ScenePlayback {

	/**
	 * Starts the scene: it counts as under way and the player's own input is held off
	 * (client.sceneReady and client.inputLocked, which leaving the scene clears); the loop then
	 * runs the timed entries from cycle 0. A scene whose archive set no actor slots plays with
	 * none, so the loop's walk over RenderConstants.spawns finds an empty table.
	 */
	void start(int dummy) {
		client.sceneReady = true;
		client.inputLocked = true;
		if (RenderConstants.spawns == null) {
			RenderConstants.spawns = RenderConstants.slotRenderers = RenderConstants.textSlots = new NpcSpawn[0];
		}
	}
}
