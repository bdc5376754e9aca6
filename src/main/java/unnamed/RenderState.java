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
}
