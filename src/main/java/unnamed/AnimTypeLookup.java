package unnamed;

/** The sprite group of the title bar's middle tile; stored as id * 1609355383 (read * -344848057), set with FlagSlot.secondaryGroup. */
public class AnimTypeLookup {

	static int primaryGroup;

	/** AnimType.forId under the name the camera animation op uses. */
	static AnimType forId(int id, int dummy) {
		return AnimType.forId(id);
	}

	/** A set-hook op's setter: ComponentHooks.setFourth. */
	static void render(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setFourth(component, stack);
	}
}
