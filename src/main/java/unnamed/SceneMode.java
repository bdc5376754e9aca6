package unnamed;

/**
 * How the loaded map takes the server's updates (SceneHost.getMode): NORMAL applies them to tiles
 * inside the map only, UNRESTRICTED also keeps ground items outside it, and DISABLED (while no map
 * is built) drops them.
 */
public class SceneMode {
	public static final SceneMode NORMAL = new SceneMode(false);
	public static final SceneMode UNRESTRICTED = new SceneMode(true);
	public static final SceneMode DISABLED = new SceneMode(false);

	private final boolean unrestricted;

	SceneMode(boolean unrestricted) {
		this.unrestricted = unrestricted;
	}

	/** Whether updates for tiles outside the map are kept too. */
	public boolean isUnrestricted(int dummy) {
		return this.unrestricted;
	}
}
