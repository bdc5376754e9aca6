package unnamed;

/**
 * Name comparison helpers for item and player names.
 */
public class ItemNames {

	/** The letter c sorts as under language; see TooltipData.normalize. */
	static char foldCase(char c, ConfigSource language, int dummy) {
		return TooltipData.normalize(c, language, dummy);
	}
}
