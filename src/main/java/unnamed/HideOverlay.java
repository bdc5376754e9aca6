package unnamed;

/** The setter of a set-hook op (popped-id form) under the name its caller uses. */
final class HideOverlay {

	private HideOverlay() {
	}

	/** Stores the popped listener in the component's twelfth spare hook (SpareHooks.setTwelfth). */
	static void openInterface(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		SpareHooks.setTwelfth(component, stack);
	}
}
