package unnamed;

/** Laying out a container again once what it holds has changed, under the names interface code uses. */
final class SceneManager {

	private SceneManager() {
	}

	/**
	 * Lays out the children of component, of interface group, and the interfaces opened in it
	 * (ActionController.drawEntity, as the move-component packet does); notify queues the layout
	 * events of the components whose size changes. A group not loaded lays out only the children
	 * component holds itself.
	 */
	static void setPlaneState(ComponentSpec group, Component component, boolean notify, int dummy) {
		Component[] items = group != null && group.items != null ? group.items : new Component[0];
		ActionController.drawEntity(items, component, notify, dummy);
	}

	/** The same as setPlaneState, under the name the component position op uses. */
	static void updateScene(ComponentSpec group, Component component, boolean notify, int dummy) {
		setPlaneState(group, component, notify, dummy);
	}

	/**
	 * The name the two forms of the clear-target op give their setter, StringTriple.clearTarget
	 * (id.jz, beside the op's n.je).
	 */
	static void runWithFrame(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		StringTriple.clearTarget(component, spec, stack, dummy);
	}
}
