package unnamed;

/**
 * The world map icons drawn in the last frame (MapIcon), which the mouse is tested against for
 * their menu options and hover events; null while the world map shows no icons.
 */
public class MapIcons {
	public static EntryRegistry list;

	/** Starts an empty list for the frame being drawn. */
	public static void clear() {
		list = new EntryRegistry();
	}

	/** Records that element was drawn covering the given screen rectangle. */
	public static void add(SceneEntity element, int left, int top, int width, int height) {
		if (list == null)
			list = new EntryRegistry();
		list.addLast(new MapIcon(element, left, top, width, height), 0);
	}
}
