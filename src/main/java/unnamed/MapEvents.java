package unnamed;

/**
 * Runs world map element events: the script the trigger has for the element id (else for its
 * category), with the id as its first argument (hover events also get the mouse position).
 */
final class MapEvents {

	private MapEvents() {
	}

	static void post(PlayerData trigger, int elementId, int category, int dummy) {
		ScriptStack stack = ClientLoop.acquireBuffer(0);
		DefinitionCache2.prepareScriptCall(trigger, elementId, category, stack, 0);
	}
}
