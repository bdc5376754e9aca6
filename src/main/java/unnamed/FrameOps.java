package unnamed;

/**
 * The name the two forms of the animation-id op give their setter, ThreadedStreamBuffer.dispatchOp
 * (rs.ew, beside the op's se.ey).
 */
public class FrameOps {

	static void runFrame(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ThreadedStreamBuffer.dispatchOp(component, spec, stack, dummy);
	}
}
