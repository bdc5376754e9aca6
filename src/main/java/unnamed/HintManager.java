package unnamed;

/**
 * The name both forms of the component op that drops all of a component's script hooks give its
 * setter, PathWalker.resetState (ang.kp, beside the op's rt.kn).
 */
public class HintManager {

	static void resetState(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		PathWalker.resetState(component, spec, stack, dummy);
	}
}
