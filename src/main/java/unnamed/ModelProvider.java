package unnamed;

/**
 * Where a component's npc models (model types 2 and 6) and a player's NPC look come from: the NPC
 * types by id. TextDefinitions is the one store (ProgressElement.animationStore).
 */
public interface ModelProvider {

	/** The NPC type with this id, whose build methods make the model. */
	EntityConfig findBuilder(int id, int dummy);
}
