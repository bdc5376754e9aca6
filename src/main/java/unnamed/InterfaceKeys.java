package unnamed;

/**
 * The keys typed in a tick on the open interfaces: each key event of the tick (client.keyEvents)
 * queues the key hook of each component the input pass walks (the nineteenth hook list the
 * component decoder reads, cachedRects), with the key's code and character after the hook's own
 * arguments, so they are the script's next int locals. The chat box's script takes the typed
 * text so.
 */
final class InterfaceKeys {

	private InterfaceKeys() {
	}

	/** Queues component's key hook once for each key event of this tick; none while the debug console is open (it takes the keys), and not its key. */
	static void queue(Component component) {
		Object[] hook = DebugConsole.initialized ? null : component.cachedRects;
		for (int i = 0; hook != null && i < client.keyEventCount * -1364073721; i++) {
			if (client.keyEvents[i].readIntAlt(0) == InputHandler3.CODE_28) {
				continue; // the debug console's key
			}
			Object[] event = java.util.Arrays.copyOf(hook, hook.length + 2);
			event[hook.length] = client.keyEvents[i].readIntAlt(0);
			event[hook.length + 1] = (int) client.keyEvents[i].readCharAt(0);
			InterfaceInput.queue(component, event, client.normalScripts);
		}
	}
}
