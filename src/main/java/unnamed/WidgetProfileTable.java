package unnamed;

/**
 * The vertical placements by index, in the order the decoders' index byte uses.
 */
public class WidgetProfileTable {

	/** START, CENTER and END; a new array on each call. */
	public static WidgetProfile[] values(int dummy) {
		return new WidgetProfile[] {ValueType.START, ValueType.CENTER, ValueType.END};
	}

	/** Same as values. */
	public static WidgetProfile[] getProfiles(int dummy) {
		return values(dummy);
	}

	/** Runs a component event's script now (ScriptQueue.run). */
	static void dispatch(ComponentEvent event, int dummy) {
		ScriptQueue.run(event, dummy);
	}

	/** Same as dispatch. */
	static void dispatchEvent(ComponentEvent event, int dummy) {
		ScriptQueue.run(event, dummy);
	}
}
