package unnamed;

/**
 * Interface drawing state shared between passes: where the dragged component's layer was left
 * when it was skipped in place, so it can be drawn on top afterwards.
 */
public class RenderState {

	/** The x offset of the dragged component's layer (stored encoded, as its callers use it). */
	static int offset;

	/** A set-hook op's setter: ComponentHooks.setFifteenth. */
	static void applyFromStack(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setFifteenth(component, stack);
	}

	/**
	 * The environment (reflection) map the water pass samples on texture unit 1: set by the code
	 * that makes the sky's texture; null until then, when the water reflects nothing.
	 */
	static SceneNode2 environmentMap;

	/** The environment map the water pass samples (environmentMap). */
	static SceneNode2 getEnvironmentMap() {
		return environmentMap;
	}
}
