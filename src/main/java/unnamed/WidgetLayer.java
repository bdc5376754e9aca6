package unnamed;

/**
 * The owner of an interface opened from a script (ScriptInteraction): it holds the context of the
 * script that opened it, which the interface's own scripts then run in.
 */
public class WidgetLayer {

	final ScriptContext context;

	public WidgetLayer(ScriptContext context) {
		this.context = context;
	}

	/** The context the interface's scripts run in; null when the opening script had none. */
	public ScriptContext getScriptEntry(int dummy) {
		return this.context;
	}
}
