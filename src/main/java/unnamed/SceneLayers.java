package unnamed;

/**
 * The scene's tile grids as the one-time tile-entity walk (ClientPacketSender) reads them: primary
 * is the current scene's tile grid (empty while no scene is loaded); secondary is a second grid
 * when the scene keeps one, else null.
 */
public class SceneLayers {
	public TileData[][][] primary = new TileData[0][][];
	public TileData[][][] secondary;

	/** Refreshes primary from client.scene and returns this. */
	public SceneLayers get(int dummy) {
		LevelContext level = client.scene == null ? null : client.scene.getLevel(0);
		primary = level == null || level.sceneTiles == null ? new TileData[0][][] : level.sceneTiles;
		return this;
	}
}
