package unnamed;

/** The setter of a set-hook op (active component's form) under the name its caller uses. */
final class WidgetActions {

	private WidgetActions() {
	}

	/** Stores the popped listener in the component's tenth spare hook (ComponentScripts.apply is the popped-id form). */
	static void handle(Component component, ScriptStack stack, int dummy) {
		SpareHooks.setTenth(component, stack);
	}
}
