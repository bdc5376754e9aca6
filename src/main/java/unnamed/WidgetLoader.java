package unnamed;

/**
 * The name the two forms of one set-hook script op give their setter: ComponentHooks.setEleventh.
 */
public class WidgetLoader {

	/** The three kinds ObjectDefinition6.getWidgetLoaders lists, in that order (ordinal 0 to 2). */
	static final WidgetLoader FIRST = new WidgetLoader(0), SECOND = new WidgetLoader(1), THIRD = new WidgetLoader(2);

	final int ordinal;

	WidgetLoader(int ordinal) {
		this.ordinal = ordinal;
	}

	static void loadWidget(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setEleventh(component, stack);
	}
}
