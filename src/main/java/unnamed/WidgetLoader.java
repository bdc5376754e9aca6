package unnamed;

/**
 * The name the two forms of one set-hook script op give their setter: ComponentHooks.setEleventh.
 */
public class WidgetLoader {

	static void loadWidget(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setEleventh(component, stack);
	}
}
