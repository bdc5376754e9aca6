package unnamed;

/**
 * One decoded setting or parameter: the index of its slot or key, and its value. The index is kept
 * encoded; read it as index * 289150807.
 */
public class ScriptDispatcher2 {

	int index;
	Object value;

	ScriptDispatcher2(int index, Object value) {
		this.index = index * -735263641;
		this.value = value;
	}

	/** Icon sprites drawn in chat and names: the loaded ones followed by ten free slots. */
	static WidgetComponent[] iconSprites;
	/** Sprites of the entry list: the loaded ones followed by ten free slots. */
	static WidgetComponent[] sprites;
}
