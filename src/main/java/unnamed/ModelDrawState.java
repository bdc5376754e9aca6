package unnamed;

/**
 * What one draw of a model left for the scene to use afterwards: whether the model was drawn
 * this frame, and where on the screen (the pick area the pointer is tested against). An object
 * keeps one per model it draws.
 */
public class ModelDrawState extends ProjectedBox {

	/** Set by the draw, cleared by the owner when the model was not drawn this frame. */
	public boolean active;
}
