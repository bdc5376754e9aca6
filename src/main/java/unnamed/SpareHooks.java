package unnamed;

/**
 * Set-hook script ops whose hook the definition does not decode (the spare hooks): like
 * ComponentHooks, each pops the listener string, builds the handler and its arguments, stores
 * them in the component's spare hook and marks the component's listeners changed.
 */
final class SpareHooks {

	private SpareHooks() {
	}

	static void setFourth(Component component, ScriptStack stack) {
		component.fourthSpareScript = ComponentHooks.popListener(stack);
		component.listenersChanged = true;
	}

	static void setFifth(Component component, ScriptStack stack) {
		component.fifthSpareScript = ComponentHooks.popListener(stack);
		component.listenersChanged = true;
	}

	static void setSixth(Component component, ScriptStack stack) {
		component.sixthSpareScript = ComponentHooks.popListener(stack);
		component.listenersChanged = true;
	}

	static void setSeventh(Component component, ScriptStack stack) {
		component.seventhSpareScript = ComponentHooks.popListener(stack);
		component.listenersChanged = true;
	}

	static void setEighth(Component component, ScriptStack stack) {
		component.eighthSpareScript = ComponentHooks.popListener(stack);
		component.listenersChanged = true;
	}

	static void setNinth(Component component, ScriptStack stack) {
		component.ninthSpareScript = ComponentHooks.popListener(stack);
		component.listenersChanged = true;
	}

	static void setTenth(Component component, ScriptStack stack) {
		component.tenthSpareScript = ComponentHooks.popListener(stack);
		component.listenersChanged = true;
	}

	static void setEleventh(Component component, ScriptStack stack) {
		component.eleventhSpareScript = ComponentHooks.popListener(stack);
		component.listenersChanged = true;
	}

	static void setTwelfth(Component component, ScriptStack stack) {
		component.twelfthSpareScript = ComponentHooks.popListener(stack);
		component.listenersChanged = true;
	}
}
