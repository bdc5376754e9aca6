package unnamed;

/** The setter of the set-hook op hc.de (popped id form): SpareHooks.setNinth. */
final class MenuAction {

	private MenuAction() {
	}

	static void run(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		SpareHooks.setNinth(component, stack);
	}
}
