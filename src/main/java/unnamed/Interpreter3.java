package unnamed;

public class Interpreter3 {
	/** The text of the loading stage now shown, in the current language. */
	public static String stageText;

	/** A set-hook op's setter (uo.ol): SpareHooks.setFifth. */
	static void execute(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		SpareHooks.setFifth(component, stack);
	}

	/** The clear-caches script op: every shared cache emptied at once (Caches.clearAll). */
	static void resetCaches(int dummy) {
		Caches.clearAll(dummy);
	}
}
