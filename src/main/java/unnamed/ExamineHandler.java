package unnamed;

/**
 * Handles the world map's menu options (codes 1008 to 1012) picked from the menu.
 */
public class ExamineHandler {

	/** FlagSet.dispatchOption: posts the option event for the element id of the given category. */
	static void examine(int action, int id, int category, int dummy) {
		FlagSet.dispatchOption(action, id, category);
	}
}
