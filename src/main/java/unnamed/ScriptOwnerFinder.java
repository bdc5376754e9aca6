package unnamed;

/**
 * Finds the script that a trigger runs for a key: the one for the key, else the one for the
 * fallback key, else the trigger's default (ModelLoader3.loadModelForTile).
 */
public class ScriptOwnerFinder {

	static ScriptOwner find(PlayerData trigger, int key, int fallbackKey, int dummy) {
		return ModelLoader3.loadModelForTile(trigger, key, fallbackKey);
	}
}
