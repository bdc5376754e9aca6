/*
 * Abstract base for camera objects. Subclasses implement the state setters and the matrix
 * operations. The base holds, per instance, a transform state, a velocity matrix and offset
 * bounds, along with a frame index, a scene root, an opacity and the render context given at
 * construction.
 */
package unnamed;

public abstract class CameraBase {

	public abstract void setSlotState(int aModel, boolean aTraversal);

	public abstract void setHidden(boolean aVisible);

	public abstract void computeTransform(Matrix aAnims);

	public abstract void applyDelta(Matrix aAccel);

	public abstract void applyOffset(Matrix aPath);

	public abstract void setLayerState(int aLayer, boolean aLights);

	public abstract void setBorderState(int aResult, boolean aDirty);

	public abstract void setHighlightState(int aMode, boolean aActive);

	public abstract void setSelectionState(int aModel, boolean aVisible);

	public abstract void setEnabledFlag(boolean aTraversing);

	public abstract void setVisibleFlag(boolean aSample);

	public abstract void setFocusState(boolean aEnabled);

	public abstract void applyMatrix(Matrix aXform);

	public int frameIndex;

	public final TransformState transformState;

	public SceneNode2 sceneRoot;

	protected RenderContext renderState;

	public float opacity;

	public final Matrix velocityVector;

	public final Bounds offsetVector;

	/**
	 * Each instance gets its own TransformState, Matrix and Bounds, so subclasses never share
	 * them. The package-private constructor keeps subclasses inside this package, and opacity
	 * starts at 0.
	 */
	CameraBase(RenderContext aClient) {
		transformState = new TransformState();
		velocityVector = new Matrix();
		offsetVector = new Bounds();
		opacity = 0.0F;
		renderState = aClient;
	}

}
