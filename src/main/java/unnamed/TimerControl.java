package unnamed;

/**
 * Another name for ScriptOpcodes.resetTimers.
 */
public class TimerControl {

	public static void resetTimers(int dummy) {
		ScriptOpcodes.resetTimers(dummy);
	}
}
