package unnamed;

/** Interface layout under the names the component ops use after changing a component. */
final class Input {

	private Input() {
	}

	/** Lays out the children of component again (SceneManager.setPlaneState). */
	static void layoutComponent(ComponentSpec group, Component component, boolean notify, int dummy) {
		SceneManager.setPlaneState(group, component, notify, dummy);
	}

	/** The same as layoutComponent, under the name the wall-mode op uses. */
	static void layoutChildren(ComponentSpec group, Component component, boolean notify, int dummy) {
		layoutComponent(group, component, notify, dummy);
	}
}
