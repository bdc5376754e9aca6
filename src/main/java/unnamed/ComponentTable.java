package unnamed;

/**
 * ScriptOwnerFinder.find under the name the dialog opener uses: the script a trigger runs for a
 * key, else for the fallback key (-1 for none), else the trigger's default.
 */
public class ComponentTable {

	static ScriptOwner lookup(PlayerData trigger, int key, int fallbackKey, int dummy) {
		return ScriptOwnerFinder.find(trigger, key, fallbackKey, dummy);
	}
}
