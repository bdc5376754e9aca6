package unnamed;

/**
 * The theme a region is built with, by id; id 0 is the default theme.
 */
public class SceneTheme {

	public static final SceneTheme DEFAULT = new SceneTheme(0);

	public final int id;

	public SceneTheme(int id) {
		this.id = id;
	}
}
