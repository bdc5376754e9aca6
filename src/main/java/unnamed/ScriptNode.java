package unnamed;

/**
 * An entry of client.highPriorityScripts: the component the script runs for (value), the
 * component that triggered it, and the script id followed by its arguments, as in ComponentEvent.
 */
public class ScriptNode extends CacheNode {
	Component source;
	Object[] data;

	ScriptNode(Component component, Component source, Object[] data) {
		super(component);
		this.source = source;
		this.data = data;
	}
}
