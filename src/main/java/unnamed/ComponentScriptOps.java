package unnamed;

/**
 * The name the two forms of the click-hook op give their setter, EntitySyncManager.opStringArrayAssign
 * (as.os, beside the op's ajh.na): it keeps the hook's trigger list too.
 */
public class ComponentScriptOps {

	static void applyToComponent(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		EntitySyncManager.opStringArrayAssign(component, spec, stack, dummy);
	}
}
