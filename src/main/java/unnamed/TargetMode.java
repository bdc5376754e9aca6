package unnamed;

/**
 * Ends the "use on" targeting that ArraySorter2.applyComponentState starts.
 */
public class TargetMode {

	/**
	 * Leaves target mode. client keeps the flag under five names (targetMode, targetModeActive,
	 * targetSelected and spellSelected, which the menu builders read, and menuOpen, which ends it
	 * after an action); applyComponentState sets all five, and all five are cleared.
	 */
	static void cancel(int dummy) {
		client.targetMode = false;
		client.spellSelected = false;
		client.targetModeActive = false;
		client.targetSelected = false;
		client.menuOpen = false;
	}
}
