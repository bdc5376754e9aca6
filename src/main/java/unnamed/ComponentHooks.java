package unnamed;

/**
 * The set-hook script ops whose two forms (the active component's, and a component popped by id)
 * call one setter: each pops the hook's listener string (the trigger count and ids too when the
 * string ends in 'Y', which this kind of hook does not keep), builds the handler and its
 * arguments, stores them in the hook the component's definition also decodes, and marks the
 * component's listeners changed. The callers' setter names are aliases of these.
 */
final class ComponentHooks {

	private ComponentHooks() {
	}

	/** Pops the listener string and returns the built handler and arguments. */
	static Object[] popListener(ScriptStack stack) {
		String string = (String) stack.objStack[(stack.localPtr -= -169353371) * -1728759187];
		if (ElementQueue.readIntArray(string, stack, 909079923) != null)
			string = string.substring(0, string.length() - 1);
		return GameConstants.buildArgumentArray(string, stack, 845852655);
	}

	/** popListener for a hook the definition decodes: also marks the component's listeners changed. */
	static Object[] popMarked(Component component, ScriptStack stack) {
		Object[] hook = popListener(stack);
		component.listenersChanged = true;
		return hook;
	}

	static void setFirst(Component component, ScriptStack stack) {
		component.firstScript = popMarked(component, stack);
	}

	static void setSecond(Component component, ScriptStack stack) {
		component.secondScript = popMarked(component, stack);
	}

	static void setThird(Component component, ScriptStack stack) {
		component.thirdScript = popMarked(component, stack);
	}

	static void setFourth(Component component, ScriptStack stack) {
		component.fourthScript = popMarked(component, stack);
	}

	static void setFifth(Component component, ScriptStack stack) {
		component.fifthScript = popMarked(component, stack);
	}

	static void setSixth(Component component, ScriptStack stack) {
		component.sixthScript = popMarked(component, stack);
	}

	static void setSeventh(Component component, ScriptStack stack) {
		component.seventhScript = popMarked(component, stack);
	}

	static void setEighth(Component component, ScriptStack stack) {
		component.eighthScript = popMarked(component, stack);
	}

	static void setNinth(Component component, ScriptStack stack) {
		component.ninthScript = popMarked(component, stack);
	}

	static void setTenth(Component component, ScriptStack stack) {
		component.tenthScript = popMarked(component, stack);
	}

	static void setEleventh(Component component, ScriptStack stack) {
		component.eleventhScript = popMarked(component, stack);
	}

	static void setTwelfth(Component component, ScriptStack stack) {
		component.twelfthScript = popMarked(component, stack);
	}

	static void setThirteenth(Component component, ScriptStack stack) {
		component.thirteenthScript = popMarked(component, stack);
	}

	static void setFourteenth(Component component, ScriptStack stack) {
		component.fourteenthScript = popMarked(component, stack);
	}

	static void setFifteenth(Component component, ScriptStack stack) {
		component.fifteenthScript = popMarked(component, stack);
	}

	static void setSixteenth(Component component, ScriptStack stack) {
		component.sixteenthScript = popMarked(component, stack);
	}

	static void setEighteenth(Component component, ScriptStack stack) {
		component.eighteenthScript = popMarked(component, stack);
	}

	static void setSeventeenth(Component component, ScriptStack stack) {
		component.cachedAdd = popMarked(component, stack);
	}

	static void setTwentieth(Component component, ScriptStack stack) {
		component.cachedSounds = popMarked(component, stack);
	}

	static void setTwentyFirst(Component component, ScriptStack stack) {
		component.twentyFirstScript = popMarked(component, stack);
	}

	static void setThirdSpare(Component component, ScriptStack stack) {
		component.thirdSpareScript = popMarked(component, stack);
	}

	/** The runtime-only spare hooks (not in the definition; the direct spare setters mark parsed). */
	static void setFifthSpare(Component component, ScriptStack stack) {
		component.fifthSpareScript = popListener(stack);
		component.parsed = true;
	}

	static void setSixthSpare(Component component, ScriptStack stack) {
		component.sixthSpareScript = popListener(stack);
		component.parsed = true;
	}

	static void setSeventhSpare(Component component, ScriptStack stack) {
		component.seventhSpareScript = popListener(stack);
		component.parsed = true;
	}

	static void setEighthSpare(Component component, ScriptStack stack) {
		component.eighthSpareScript = popListener(stack);
		component.parsed = true;
	}

	/** The resize hook (Component.scriptHook). */
	static void setScriptHook(Component component, ScriptStack stack) {
		component.scriptHook = popMarked(component, stack);
	}

	/** The use-on hook (Component.scriptData). */
	static void setScriptData(Component component, ScriptStack stack) {
		component.scriptData = popMarked(component, stack);
	}

	/** The tenth spare hook, which no other op sets. */
	static void setTenthSpare(Component component, ScriptStack stack) {
		component.tenthSpareScript = popMarked(component, stack);
	}

	/** The eleventh spare hook, which no other op sets. */
	static void setEleventhSpare(Component component, ScriptStack stack) {
		component.eleventhSpareScript = popMarked(component, stack);
	}
}
