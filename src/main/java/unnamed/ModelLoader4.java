<<<<<<< HEAD
package unnamed;

/** Placing one component again in its parent after a script changes its size or position. */
final class ModelLoader4 {

	private ModelLoader4() {
	}

	/**
	 * Works out component's size (KindType.adjustDimensions) and then its position
	 * (NameMatcher2.computeLayout) in its parent (Scene.nextInGroup), as the layout of a parent's
	 * children does for each (PacketWriter4.queueSequenceSound): the parent's size is its override
	 * when set (ActionController.drawEntity's rule), and a top-level root takes the screen's.
	 */
	static void placeWidget(ComponentSpec spec, Component component, int dummy) {
		Component parent = Scene.nextInGroup(spec, component, dummy);
		int width;
		int height;
		if (parent == null) {
			width = -685449975 * Display.width;
			height = 626229573 * ScreenMetrics.height;
		} else {
			width = parent.primaryExtent * -1573842821 != 0 ? parent.primaryExtent * -1573842821 : parent.width * 1081406103;
			height = parent.secondaryExtent * 1228393423 != 0 ? parent.secondaryExtent * 1228393423 : parent.height * 456184243;
		}
		KindType.adjustDimensions(component, width, height, false, dummy);
		NameMatcher2.computeLayout(component, width, height, (byte) 0);
	}
}
||||||| 07654a01
=======
package unnamed;

/**
 * Places one interface component again after a script op changed its size or position rules: the
 * same two steps the container layout (PacketWriter4.queueSequenceSound) runs for each child.
 */
final class ModelLoader4 {

	private ModelLoader4() {
	}

	/**
	 * Sizes and positions component inside what holds it: its parent component, else the container
	 * the interface is open in, else the game canvas (for the top-level interface).
	 */
	static void placeWidget(ComponentSpec group, Component component, int dummy) {
		int parentId = component.ambientLight * 128386099;
		Component parent = parentId != -1 ? Component.getDef(parentId) : containerOf(component.componentId * 987248831 >>> 16);
		int width;
		int height;
		if (parent == null) {
			width = -685449975 * Display.width;
			height = 626229573 * ScreenMetrics.height;
		} else {
			// An override extent of zero means the parent's own size, as ActionController.drawEntity reads it.
			width = parent.primaryExtent * -1573842821 != 0 ? parent.primaryExtent * -1573842821 : parent.width * 1081406103;
			height = parent.secondaryExtent * 1228393423 != 0 ? parent.secondaryExtent * 1228393423 : parent.height * 456184243;
		}
		KindType.adjustDimensions(component, width, height, false, 0);
		NameMatcher2.computeLayout(component, width, height, (byte) 0);
	}

	/** The component the interface group is open in (client.interfaceNodes), or null. */
	private static Component containerOf(int groupId) {
		if (client.interfaceNodes == null) {
			return null;
		}
		for (Object node : client.interfaceNodes) {
			if (node instanceof InterfaceNode && ((InterfaceNode) node).interfaceId * 213285205 == groupId) {
				return Component.getDef((int) (((InterfaceNode) node).key * 7270181650415791801L));
			}
		}
		return null;
	}
}
>>>>>>> core
