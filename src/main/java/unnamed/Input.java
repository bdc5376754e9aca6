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

	/** Unloads the closed interface's group (ReflectionCache.unload), so it is read again when reopened. */
	static void closeGroup(int group, int dummy) {
		ReflectionCache.unload(group, dummy);
	}
}
