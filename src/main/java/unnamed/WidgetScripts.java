package unnamed;

/**
 * The name the two forms of the marker-level op give their setter, ClientScriptOps.setCycleCount
 * (vf.ee, beside the op's lo.eh).
 */
public class WidgetScripts {

	static void runWidgetOp(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ClientScriptOps.setCycleCount(component, spec, stack, dummy);
	}
}
