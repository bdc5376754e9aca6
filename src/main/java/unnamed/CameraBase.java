/*
 * Abstract camera base that holds the state its subclasses share (a frame index, transform state,
 * scene root, render context, opacity, a matrix and a bounds object) and declares the transform,
 * clip, viewport and drawing hooks each subclass must supply.
 */
package unnamed;

public abstract class CameraBase {

	public abstract void applyCamera(int aModel, boolean aTraversal);

	public abstract void applyScissorRect(boolean aVisible);

	public abstract void computeTransform(Matrix aAnims);

	public abstract void applyDelta(Matrix aAccel);

	public abstract void applyTransform(Matrix aPath);

	public abstract void drawQuads(int aLayer, boolean aLights);

	public abstract void applyScaleRot(int aResult, boolean aDirty);

	public abstract void applyClip(int aMode, boolean aActive);

	public abstract void updateCameraMatrix(int aModel, boolean aVisible);

	public abstract void applyViewport(boolean aTraversing);

	public abstract void applyScissor(boolean aSample);

	public abstract void drawFrameTextured(boolean aEnabled);

	public abstract void applyMatrix(Matrix aXform);

	public int frameIndex;

	public final TransformState transformState;

	public SceneNode2 sceneRoot;

	protected RenderContext renderState;

	public float opacity;

	public final Matrix velocityVector;

	public final Bounds offsetVector;

	/**
	 * The constructor is package-private, so subclasses must sit in this package. The final
	 * matrix, bounds and transform state are created once here, and opacity starts at zero.
	 */
	CameraBase(RenderContext aClient) {
		transformState = new TransformState();
		velocityVector = new Matrix();
		offsetVector = new Bounds();
		opacity = 0.0F;
		renderState = aClient;
	}

}
