package unnamed;

/**
 * ScriptOps2.resetSession under the name the world map's interface reset uses: with full set,
 * every open interface is closed and the root interface is dropped; the refresh is asked for
 * either way.
 */
public class InterfaceReset {

	static void apply(boolean full, int dummy) {
		ScriptOps2.resetSession(full, dummy);
	}
}
