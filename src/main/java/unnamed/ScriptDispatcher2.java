package unnamed;

/**
 * Sprite lists loaded for chat and the entry list.
 */
public class ScriptDispatcher2 {

	/** Icon sprites drawn in chat and names: the loaded ones followed by ten free slots. */
	static WidgetComponent[] iconSprites;
	/** Sprites of the entry list: the loaded ones followed by ten free slots. */
	static WidgetComponent[] sprites;
}
