package unnamed;

/**
 * The player variables' store (Services.variables, the same object as Services.uiStateHolder),
 * under the type the variable packets use: get gives the variable's definition as a ScriptCommand.
 */
public class UiStateHolder extends DefaultCacheStore {

	public UiStateHolder(Bits game, EventTag kind, ConfigSource config, ResourceCache2 archive) {
		super(game, kind, config, archive);
	}

	/** The definition of variable index (getSprite). */
	@Override
	public ScriptCommand get(int index, int dummy) {
		return this.getSprite(index, dummy);
	}
}
