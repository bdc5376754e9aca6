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

	static void setFirst(Component component, ScriptStack stack) {
		component.firstScript = popListener(stack);
		component.listenersChanged = true;
	}

	static void setSecond(Component component, ScriptStack stack) {
		component.secondScript = popListener(stack);
		component.listenersChanged = true;
	}

	static void setThird(Component component, ScriptStack stack) {
		component.thirdScript = popListener(stack);
		component.listenersChanged = true;
	}

	static void setFourth(Component component, ScriptStack stack) {
		component.fourthScript = popListener(stack);
		component.listenersChanged = true;
	}

	static void setFifth(Component component, ScriptStack stack) {
		component.fifthScript = popListener(stack);
		component.listenersChanged = true;
	}

	static void setSixth(Component component, ScriptStack stack) {
		component.sixthScript = popListener(stack);
		component.listenersChanged = true;
	}

	static void setSeventh(Component component, ScriptStack stack) {
		component.seventhScript = popListener(stack);
		component.listenersChanged = true;
	}

	static void setEighth(Component component, ScriptStack stack) {
		component.eighthScript = popListener(stack);
		component.listenersChanged = true;
	}

	static void setNinth(Component component, ScriptStack stack) {
		component.ninthScript = popListener(stack);
		component.listenersChanged = true;
	}

	static void setTenth(Component component, ScriptStack stack) {
		component.tenthScript = popListener(stack);
		component.listenersChanged = true;
	}

	static void setEleventh(Component component, ScriptStack stack) {
		component.eleventhScript = popListener(stack);
		component.listenersChanged = true;
	}

	static void setTwelfth(Component component, ScriptStack stack) {
		component.twelfthScript = popListener(stack);
		component.listenersChanged = true;
	}

	static void setThirteenth(Component component, ScriptStack stack) {
		component.thirteenthScript = popListener(stack);
		component.listenersChanged = true;
	}

	static void setFourteenth(Component component, ScriptStack stack) {
		component.fourteenthScript = popListener(stack);
		component.listenersChanged = true;
	}

	static void setFifteenth(Component component, ScriptStack stack) {
		component.fifteenthScript = popListener(stack);
		component.listenersChanged = true;
	}

	static void setSixteenth(Component component, ScriptStack stack) {
		component.sixteenthScript = popListener(stack);
		component.listenersChanged = true;
	}

	static void setEighteenth(Component component, ScriptStack stack) {
		component.eighteenthScript = popListener(stack);
		component.listenersChanged = true;
	}

	static void setSeventeenth(Component component, ScriptStack stack) {
		component.cachedAdd = popListener(stack);
		component.listenersChanged = true;
	}

	static void setTwentieth(Component component, ScriptStack stack) {
		component.cachedSounds = popListener(stack);
		component.listenersChanged = true;
	}

	static void setTwentyFirst(Component component, ScriptStack stack) {
		component.twentyFirstScript = popListener(stack);
		component.listenersChanged = true;
	}

	static void setThirdSpare(Component component, ScriptStack stack) {
		component.thirdSpareScript = popListener(stack);
		component.listenersChanged = true;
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
		component.scriptHook = popListener(stack);
		component.listenersChanged = true;
	}

	/** The use-on hook (Component.scriptData). */
	static void setScriptData(Component component, ScriptStack stack) {
		component.scriptData = popListener(stack);
		component.listenersChanged = true;
	}

	/** The tenth spare hook, which no other op sets. */
	static void setTenthSpare(Component component, ScriptStack stack) {
		component.tenthSpareScript = popListener(stack);
		component.listenersChanged = true;
	}

	/** The eleventh spare hook, which no other op sets. */
	static void setEleventhSpare(Component component, ScriptStack stack) {
		component.eleventhSpareScript = popListener(stack);
		component.listenersChanged = true;
	}
}
