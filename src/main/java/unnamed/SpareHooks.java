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
		component.fourthSpareScript = ComponentHooks.popMarked(component, stack);
	}

	static void setFifth(Component component, ScriptStack stack) {
		component.fifthSpareScript = ComponentHooks.popMarked(component, stack);
	}

	static void setSixth(Component component, ScriptStack stack) {
		component.sixthSpareScript = ComponentHooks.popMarked(component, stack);
	}

	static void setSeventh(Component component, ScriptStack stack) {
		component.seventhSpareScript = ComponentHooks.popMarked(component, stack);
	}

	static void setEighth(Component component, ScriptStack stack) {
		component.eighthSpareScript = ComponentHooks.popMarked(component, stack);
	}

	static void setNinth(Component component, ScriptStack stack) {
		component.ninthSpareScript = ComponentHooks.popMarked(component, stack);
	}

	static void setTenth(Component component, ScriptStack stack) {
		ComponentHooks.setTenthSpare(component, stack);
	}

	static void setEleventh(Component component, ScriptStack stack) {
		ComponentHooks.setEleventhSpare(component, stack);
	}

	static void setTwelfth(Component component, ScriptStack stack) {
		component.twelfthSpareScript = ComponentHooks.popMarked(component, stack);
	}
}
