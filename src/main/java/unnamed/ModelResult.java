package unnamed;

/** A built model and the key it is registered in the scene under (null when there is none). */
public class ModelResult {
	public final Object model;
	public final Object key;

	public ModelResult(Object model, Object key) {
		this.model = model;
		this.key = key;
	}
}
