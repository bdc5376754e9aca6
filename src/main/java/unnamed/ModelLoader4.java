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
