package unnamed;

/**
 * A layer definition, with the scroll speed of its layer. The class also holds the height of the
 * open menu.
 */
public class WindowH {
	/**
	 * The archive whose loading the ZONE step follows (ScriptHelper): the text data archive
	 * (EntityType.TEXT_DATA), opened between those of the RECT and FRAME steps around it. Set with it.
	 */
	static ResourceCache2 archive;
	public static int height;
	/**
	 * How fast a scrolling layer drawn from this definition moves; read as -1649622713 *
	 * scrollSpeed.
	 */
	int scrollSpeed;
	/** The id of the sprite the layer draws, in the sprite archive. */
	int spriteId;
}
