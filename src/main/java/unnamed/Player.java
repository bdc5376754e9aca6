package unnamed;

/**
 * The name the two forms of one set-hook script op give their setter (byte dummies):
 * ComponentHooks.setNinth.
 */
public class Player {

	static void applyFont(Component component, ComponentSpec spec, ScriptStack stack, byte dummy) {
		ComponentHooks.setNinth(component, stack);
	}
}
