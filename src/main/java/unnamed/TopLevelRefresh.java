package unnamed;

/**
 * ScriptCommands.sendUpdate under the name the top-level refresh uses: runs the update of every
 * component of the loaded interface group with the value.
 */
public class TopLevelRefresh {

	static void refresh(int group, int value, int dummy) {
		ScriptCommands.sendUpdate(group, value, dummy);
	}
}
