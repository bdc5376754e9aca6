package unnamed;

/**
 * The name the two forms of one set-hook script op give their setter: ComponentHooks.setThird.
 */
public class ComponentScript {

	static void execute(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setThird(component, stack);
	}
}
