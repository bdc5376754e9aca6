package unnamed;

/** The name the two forms of one set-hook script op give their setter: the use-on hook. */
public class EntityType2 {

	/** The popped-id form: ComponentHooks.setScriptData. */
	static void apply(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setScriptData(component, stack);
	}

	/** The active-component form: ComponentHooks.setScriptData. */
	static void runEntityScript(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setScriptData(component, stack);
	}
}
