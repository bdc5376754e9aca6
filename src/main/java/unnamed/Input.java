package unnamed;

/**
 * Interface groups let go of when a sub-interface closes (GzipInflater.propagateChildren).
 */
final class Input {

	private Input() {
	}

	/** Unloads the closed interface's group (ReflectionCache.unload), so it is read again when reopened. */
	static void closeGroup(int group, int dummy) {
		ReflectionCache.unload(group, dummy);
	}

	/**
	 * Lays out a container's own children and the interfaces opened in it again after its size
	 * changed (ActionController.drawEntity over its group's components), as the interface layout
	 * (PacketWriter4.queueSequenceSound) does for a container.
	 */
	static void layoutChildren(ComponentSpec spec, Component component, boolean notify, int dummy) {
		ActionController.drawEntity(spec.getActiveItems((byte) 0), component, notify, dummy);
	}

	/** layoutChildren under the name the size ops use. */
	static void layoutComponent(ComponentSpec spec, Component component, boolean notify, int dummy) {
		layoutChildren(spec, component, notify, dummy);
	}
}
