/*
 * Defines the contract that every post-processing filter implements. Subclasses receive the
 * toolkit's RenderContext once, through the constructor, and share it through context. render,
 * renderFallback and renderSecondary all take the same arguments: a pass index, the target
 * RenderBuffer, input and output SceneNode2 objects, a Resettable capture, and a flag for copying
 * the output.
 */
package unnamed;

/**
 * A full-screen filter run on the rendered scene in one or more passes, such as bloom. Each pass
 * reads an input texture and draws into a render buffer.
 */
public abstract class PostEffect {

	/**
	 * Final, so a filter stays tied to the toolkit it was created with for its whole life.
	 */
	final RenderContext context;

	PostEffect(RenderContext context) {
		this.context = context;
	}

	abstract void triggerEvent(int event);

	abstract boolean isReady();

	abstract boolean isAvailable();

	abstract void onResize(int param1, int param2);

	abstract int getPassCount();

	abstract void render(int pass, RenderBuffer buffer, SceneNode2 input, Resettable capture, SceneNode2 output, boolean copyOutput);

	abstract void onViewportChange(int param1, int param2);

	abstract void onEvent(int event);

	abstract void onReset();

	abstract int getPriority();

	abstract boolean isRequired();

	abstract void onSizeHint(int param1, int param2);

	abstract boolean load();

	abstract int getPassCountAlt();

	abstract boolean isPrepared();

	abstract boolean loadFallback();

	abstract boolean reload();

	/**
	 * Takes exactly the same parameters as render.
	 */
	abstract void renderFallback(int pass, RenderBuffer buffer, SceneNode2 input, Resettable capture, SceneNode2 output, boolean copyOutput);

	abstract void onPrepare();

	abstract void onPointer(int param1, int param2);

	abstract void onInit();

	abstract boolean isActive();

	abstract void renderSecondary(int pass, RenderBuffer buffer, SceneNode2 input, Resettable capture, SceneNode2 output, boolean copyOutput);

	abstract int getInputCount();

	abstract int getOutputCount();

	abstract int getStageIndex();

	abstract int getChannelCount();

	abstract boolean isTransient();
}
