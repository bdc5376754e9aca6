package unnamed;

/**
 * The name the two forms of one set-hook script op give their setter: ComponentHooks.setThirteenth.
 */
public class WidgetOps {

	static void execute(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setThirteenth(component, stack);
	}
}
