package unnamed;

/** A component op under the name its active-component form calls it by. */
final class WidgetScripts {

	private WidgetScripts() {
	}

	/**
	 * ClientScriptOps.setCycleCount (the uncalled (component, spec, stack) setter whose tag sits
	 * by this op's): pops the outline level the component's item sprite is drawn with.
	 */
	static void runWidgetOp(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ClientScriptOps.setCycleCount(component, spec, stack, dummy);
	}
}
