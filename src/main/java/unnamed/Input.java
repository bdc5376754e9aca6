<<<<<<< HEAD
package unnamed;

/** Laying out a container's children again, under the names the size and position ops use. */
final class Input {

	private Input() {
	}

	/** SceneManager.setPlaneState: the children of component, of group, and what is opened in it. */
	static void layoutChildren(ComponentSpec group, Component component, boolean notify, int dummy) {
		SceneManager.setPlaneState(group, component, notify, dummy);
	}

	/** The same as layoutChildren. */
	static void layoutComponent(ComponentSpec group, Component component, boolean notify, int dummy) {
		SceneManager.setPlaneState(group, component, notify, dummy);
	}
}
||||||| 07654a01
=======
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
>>>>>>> core
