package unnamed;

/**
 * The name the two forms of one set-hook script op (both passing 383831557) give their setter:
 * ComponentHooks.setThirdSpare.
 */
public class WidgetScripts {

	static void runWidgetOp(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setThirdSpare(component, stack);
	}
}
