package unnamed;

/**
 * What a placed tile object (TileSprite) asks of its type before it is placed: whether the models
 * of its shape are loaded, and the animations it may play. LocDefinition is the one kind.
 */
public abstract class TileDefinition {

	/** Whether the models placed as this shape are loaded (asking for the ones that are not). */
	public abstract boolean isReady(int shape, int dummy);

	/** The animation ids the type may play, or null when it has none. */
	public abstract int[] getModelIds(int dummy);
}
