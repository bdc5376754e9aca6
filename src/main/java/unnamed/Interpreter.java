package unnamed;

/**
 * The names the two forms of one component op (the active component's, and a component popped
 * by id) give its setter, ComponentLookup2.applyStringArgument: it pops a hook's argument string
 * and stores the built arguments as the component's listener.
 */
public class Interpreter {

	static void applyStringArgument(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentLookup2.applyStringArgument(component, spec, stack, dummy);
	}

	static void execute(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentLookup2.applyStringArgument(component, spec, stack, dummy);
	}
}
