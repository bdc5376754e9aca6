package unnamed;

/**
 * The Pair a loc's model build gives (LocDefinition.getModel, build), under the names EntityMover
 * reads: model is first, key (what it is registered in the scene under, null when none) second.
 */
public class ModelResult extends Pair {
	public final Object model;
	public final Object key;

	public ModelResult(Object model, Object key) {
		super(model, key);
		this.model = model;
		this.key = key;
	}
}
