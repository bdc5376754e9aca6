package unnamed;

/**
 * The name the two forms of one set-hook script op give their setter: ComponentHooks.setTenth.
 */
public class ComponentIntOps {

	static void apply(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setTenth(component, stack);
	}
}
