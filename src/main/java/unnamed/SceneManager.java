package unnamed;

/**
 * The name the two forms of the clear-target op give their setter, StringTriple.clearTarget
 * (id.jz, beside the op's n.je).
 */
public class SceneManager {

	static void runWithFrame(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		StringTriple.clearTarget(component, spec, stack, dummy);
	}
}
