package unnamed;

/**
 * Ends the "use on" targeting that ArraySorter2.applyComponentState starts.
 */
public class TargetMode {

	/**
	 * Leaves target mode. client keeps the flag under three names (targetMode, which
	 * applyComponentState sets, and targetModeActive and targetSelected, which the menu builders
	 * read); all three are cleared.
	 */
	static void cancel(int dummy) {
		client.targetMode = false;
		client.targetModeActive = false;
		client.targetSelected = false;
	}
}
