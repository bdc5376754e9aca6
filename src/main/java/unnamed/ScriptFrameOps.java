package unnamed;

/** The setter of the set-hook script op IndexLookup runs on the active component. */
final class ScriptFrameOps {

	private ScriptFrameOps() {
	}

	/** Stores the popped listener in the component's twelfth spare hook, as Config.handleComponent does; nothing in the code tells the two ops apart. */
	static void execute(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		SpareHooks.setTwelfth(component, stack);
	}
}
