package unnamed;

/**
 * The vertical placements by index, in the order the decoders' index byte uses.
 */
public class WidgetProfileTable {

	/**
	 * A connection kept open only in game state 3: GameStateHandler.changeState closes it on any
	 * other state (with Connection.close's own dummy, -1488728911); null when none is open.
	 */
	static Connection active;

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

	/**
	 * Runs an entry of the high-priority script queue: the node holds the component (value) and,
	 * as a ComponentEvent does, the script and its arguments (ScriptNode.data); a node without
	 * them names no script and is passed over.
	 */
	static void run(CacheNode node, int dummy) {
		if (!(node instanceof ScriptNode) || ((ScriptNode) node).data == null) {
			return;
		}
		ComponentEvent event = new ComponentEvent();
		event.component = (Component) node.value;
		event.source = ((ScriptNode) node).source;
		event.data = ((ScriptNode) node).data;
		ScriptQueue.run(event, dummy);
	}
}
