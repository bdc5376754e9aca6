package unnamed;

/**
 * Component op setters under the names their callers use.
 */
public class ComponentScripts {

	/**
	 * The popped-id form of the op whose setter is ViewBounds.processStringOperand (MenuOps.handleFromStack
	 * is the active component's form): pops a hook's argument string into the component's cachedArgs.
	 */
	static void run(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ViewBounds.processStringOperand(component, spec, stack, (byte) dummy);
	}

	/** A set-hook op's setter, the popped-id form (the no-spec signature WidgetActions.handle shares): SpareHooks.setTenth. */
	static void apply(Component component, ScriptStack stack, int dummy) {
		SpareHooks.setTenth(component, stack);
	}

	/** A set-hook op's setter: ComponentHooks.setFirst. */
	static void handleComponentOp(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setFirst(component, stack);
	}

	/** A set-hook op's setter: ComponentHooks.setSecond. */
	static void applyScriptOp(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setSecond(component, stack);
	}

	/** The listener-text op's setter under this name: WindowState.opSetText (hv.my, beside the op's cj.mc). */
	static void opSetText(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		WindowState.opSetText(component, spec, stack, dummy);
	}
}
