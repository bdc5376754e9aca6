package unnamed;

/**
 * The name the two forms of the animation-id op give their setter, ThreadedStreamBuffer.dispatchOp
 * (rs.ew, beside the op's se.ey).
 */
public class FrameOps {

	static void runFrame(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ThreadedStreamBuffer.dispatchOp(component, spec, stack, dummy);
	}

	/**
	 * The active-component form (pw.mk) of the set-hook op whose popped-id form is FormatType's
	 * (vq.mg, through GameSettings.applyPlugin): ComponentHooks.setEleventhSpare. Of the hooks with a
	 * popped form only, this one's op tag is the nearest to pw.mk.
	 */
	static void runOnFrame(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setEleventhSpare(component, stack);
	}
}
