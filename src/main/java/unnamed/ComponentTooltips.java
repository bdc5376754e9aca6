package unnamed;

/**
 * The server's text for an interface component, given by its packed id (group << 16 | child):
 * the text the component draws (animName). As with the script op, the layout is refreshed only
 * when the text changes.
 */
public class ComponentTooltips {

	static void setTooltip(int packedId, String text, int dummy) {
		Component component = Component.getDef(packedId);
		if (component != null && !text.equals(component.animName)) {
			component.animName = text;
			NetworkWriter.refreshLayout(component, -2139985964);
		}
	}
}
