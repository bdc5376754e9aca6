package unnamed;

/** The component op (both forms) that reads a component's actions. */
public class WidgetActions {

	/** Pushes how many action slots the component's actions hold (actionNames' length, 0 for none). */
	static void handle(Component component, ScriptStack stack, int dummy) {
		stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = component.actionNames == null ? 0 : component.actionNames.length;
	}
}
