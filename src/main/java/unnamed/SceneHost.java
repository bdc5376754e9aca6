package unnamed;

/**
 * The loaded map: its scene, the tile settings of its planes and its lighting.
 */
public class SceneHost {

	LevelContext level;
	CollisionMap tileSettings;
	SceneLighting lighting = new SceneLighting();

	public SceneHost(LevelContext level, CollisionMap tileSettings) {
		this.level = level;
		this.tileSettings = tileSettings;
	}

	public LevelContext getLevel(int dummy) {
		return this.level;
	}

	public CollisionMap getTileSettings(int dummy) {
		return this.tileSettings;
	}

	public SceneLighting getLighting(int dummy) {
		return this.lighting;
	}
}
