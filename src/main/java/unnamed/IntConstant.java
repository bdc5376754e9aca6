package unnamed;

/**
 * Another name for WidgetEventDispatcher.applyBoundsCount.
 */
public class IntConstant {

	static void applyBoundsCount(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		WidgetEventDispatcher.applyBoundsCount(component, spec, stack, dummy);
	}
}
