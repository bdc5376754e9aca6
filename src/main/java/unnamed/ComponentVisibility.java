package unnamed;

/**
 * The server's show and hide of an interface component, given by its packed id (group << 16 |
 * child). As with the script op, the component is refreshed only when its hidden flag changes.
 */
public class ComponentVisibility {

	static void setHidden(int packedId, boolean hidden, int dummy) {
		Component component = Component.getDef(packedId);
		if (component != null && hidden != component.clipFlag) {
			component.clipFlag = hidden;
			NetworkWriter.updateComponent(component, -2132579047);
		}
	}
}
