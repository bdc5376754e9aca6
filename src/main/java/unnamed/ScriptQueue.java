package unnamed;

/**
 * Runs a component event's script: data[0] is the script id and the rest its arguments, each
 * Integer going to the next int local and each other value (a String) to the next object local.
 * The event's component is the one the script runs against.
 */
public class ScriptQueue {

	static void run(ComponentEvent event, int dummy) {
		ScriptOwner script = ModelLoader3.loadModel(((Integer) event.data[0]).intValue());
		if (script == null) {
			return;
		}
		ScriptStack frame = ClientLoop.acquireBuffer(dummy);
		frame.intLocals = new int[2129139675 * script.baseX];
		frame.objectLocals = new Object[-374033521 * script.baseY];
		int ints = 0;
		int objects = 0;
		for (int i = 1; i < event.data.length; i++) {
			if (event.data[i] instanceof Integer) {
				frame.intLocals[ints++] = ((Integer) event.data[i]).intValue();
			} else {
				frame.objectLocals[objects++] = event.data[i];
			}
		}
		frame.flagBool = false;
		frame.primaryData.component = event.component;
		frame.primaryData.spec = event.component == null ? null
				: Component.groupCache[987248831 * event.component.componentId >>> 16];
		ScriptRunner.run(script, 200000, frame, Integer.MAX_VALUE);
	}
}
