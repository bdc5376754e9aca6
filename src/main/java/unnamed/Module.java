package unnamed;

/**
 * One module of a scripted camera (OpHandler.getModule) as the camera-enabling script op checks
 * it: ready while its camera is active.
 */
public class Module {

	final OpHandler camera;
	final int kind;

	Module(OpHandler camera, int kind) {
		this.camera = camera;
		this.kind = kind;
	}

	/** Whether the camera is active (OpHandler.isActive). */
	boolean isReady(int dummy) {
		return this.camera.isActive(dummy);
	}
}
