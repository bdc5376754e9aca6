package unnamed;

/**
 * What one draw of a model left for the scene to use afterwards: whether the model was drawn
 * this frame (and so can be picked). An object keeps one per model it draws.
 */
public class ModelDrawState {

	/** Set by the draw, cleared by the owner when the model was not drawn this frame. */
	public boolean active;
}
