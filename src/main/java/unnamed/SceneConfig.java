package unnamed;

/**
 * Options a region is built with.
 */
public class SceneConfig {

	/** Ground shading of locations is applied when set. */
	public boolean decorEnabled;

	public SceneConfig(boolean decorEnabled) {
		this.decorEnabled = decorEnabled;
	}
}
