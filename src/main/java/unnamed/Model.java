package unnamed;

/**
 * The sky of an environment (AnimationFrame.model). Every one is a SceneNode2: environments fade
 * from one sky to the next, blendTo starting a fade towards the target, setFade moving it and
 * finish ending it.
 */
public interface Model {

	void applyFade(int factor, int target, int dummy);

	void attachTo(SceneNode2 newParent, int dummy);

	void detach(int dummy);

	boolean isLinkedChecked(int dummy);

	SceneNode2 getParentChecked(int dummy);

	void renderNode(GraphicsContext gfxCtx, int spin, int screenWidth, int screenHeight, int width, int height,
			int pitch, int yaw, int roll, int color, boolean clear, boolean fixedDepth, int dummy);

	/** Sets the fade factor (0 to 255) of a fade towards target. */
	default void setFade(int factor, int target, int dummy) {
		this.applyFade(factor, target, dummy);
	}

	/** Starts fading towards the target sky. */
	default void blendTo(Model target, int dummy) {
		this.attachTo((SceneNode2) target, dummy);
	}

	/** Ends the fade. */
	default void finish(int dummy) {
		this.detach(dummy);
	}

	/** Whether a fade is under way. */
	default boolean isShared(int dummy) {
		return this.isLinkedChecked(dummy);
	}

	/** The sky being faded to, or null when there is none. */
	default Model copy(int dummy) {
		return this.getParentChecked(dummy);
	}

	/** The same as DebugConsole.initConsoleLines, under the name the console's callers use. */
	static void init(int unused) {
		DebugConsole.initConsoleLines();
	}
}
