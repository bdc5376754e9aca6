package unnamed;

/** Component ops by popped id: the enable op's true branch and a set-hook op (spare hook four). */
final class ScriptDispatcher {

	private ScriptDispatcher() {
	}

	/**
	 * The stance frame an actor's walk step left for its movement animation (Registry2.applyIdle):
	 * StanceTable standard, walk or run. Read as idleFrame * 1873649885.
	 */
	static int idleFrame;

	/** Enables the component (ErrorEvent.disable is the other branch) and marks it changed. */
	static void enable(ComponentSpec group, Component component, int dummy) {
		if (!component.enabled) {
			component.enabled = true;
			NetworkWriter.markChanged(component, dummy);
		}
	}

	/** A set-hook op's setter: SpareHooks.setFourth. */
	static void execute(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		SpareHooks.setFourth(component, stack);
	}
}
