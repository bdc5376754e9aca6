package unnamed;

/**
 * The set-scroll packets: the vertical scroll position (giValue, the second value of the
 * scroll script op ResourceLoader.setPosition) of the component named by the hash.
 */
public class ComponentScroll {

	/** Stores the scroll position and redraws, as the script op does. */
	static void setScroll(int scroll, int hash, int dummy) {
		Component component = Component.getDef(hash);
		if (component == null)
			return;
		component.giValue = -1094940059 * scroll;
		NetworkWriter.refreshComponent(component, dummy);
	}
}
