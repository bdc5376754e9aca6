package unnamed;

/**
 * The server's scroll-position packet on an interface component given by its packed id: the
 * vertical scroll offset of its content (viewY), after which the component is laid out again.
 */
public class ComponentScroll {

	/** Scrolls the component's content to position; nothing when the component is missing or already there. */
	static void setScroll(int position, int packedId, int dummy) {
		Component component = Component.getDef(packedId);
		if (component == null || component.viewY == position)
			return;
		component.viewY = position;
		NetworkWriter.refreshLayout(component, dummy);
	}
}
