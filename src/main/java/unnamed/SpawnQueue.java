package unnamed;

/** The step the entity update takes when it saves a leaving entity's spawn state. */
public class SpawnQueue {

	/**
	 * What the twin player removal (EntitySyncManager) calls at this point:
	 * ModelOffsetHandler.getSupportedTypes, which changes no state.
	 */
	static void onDespawn(int dummy) {
		ModelOffsetHandler.getSupportedTypes(dummy);
	}
}
