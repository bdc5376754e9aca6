package unnamed;

/**
 * Name comparison helpers for item and player names.
 */
public class ItemNames {

	/** The letter c sorts as under language; see TooltipData.normalize. */
	static char foldCase(char c, ConfigSource language, int dummy) {
		return TooltipData.normalize(c, language, dummy);
	}

	/**
	 * The text a menu entry shows: its option (name), then a space and its target (title) when it
	 * has one.
	 */
	static String getName(NetEvent entry, int dummy) {
		if (entry.title == null || entry.title.length() == 0) {
			return entry.name;
		}
		return entry.name + " " + entry.title;
	}
}
