/*
 * Turns a numeric value into a display string according to its FormatType, using either a lookup
 * table chosen by params[0] or an item definition's display name, through four methods with
 * identical logic. Static script ops alongside pop their arguments from a ScriptStack.
 * setCurrentScreen records the screen fields and clears game state only when the screen object
 * actually changes.
 */
package unnamed;

/**
 * Formats values for the script engine and holds related script helpers.
 */
public class WidgetOpHandler implements ValueFormatter {

	@Override
	public String format(FormatType type, int[] params, long value) {
		try {
			// For lookup types, params[0] selects the table and must exist, or an index exception
			// is raised. The long value is narrowed with (int), which keeps only its low 32 bits.
			// Types that match no branch yield null.
			if (type == FormatType.LOOKUP)
				return Registry.lookups.get(params[0], 1616369027).getString((int)value, 2084366500);
			else if (FormatType.DEFINITION == type || type == FormatType.DEFINITION_SECOND)
				return DefinitionCache.itemDefinitions.getDefinition((int)value, 745459831).displayName;
			else if (type == FormatType.LOOKUP_SECOND || FormatType.LOOKUP_THIRD == type || type == FormatType.LOOKUP_FOURTH)
				return Registry.lookups.get(params[0], -1127619397).getString((int)value, 1457069378);
			else
				return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lr.y(" + ')');
		}
	}
	
	@Override
	public String formatString(FormatType type, int[] params, long value) {
		if (type == FormatType.LOOKUP)
			return Registry.lookups.get(params[0], 2137745762).getString((int)value, 1624745859);
		else if (FormatType.DEFINITION == type || type == FormatType.DEFINITION_SECOND)
			return DefinitionCache.itemDefinitions.getDefinition((int)value, 1472075982).displayName;
		else if (type == FormatType.LOOKUP_SECOND || FormatType.LOOKUP_THIRD == type || type == FormatType.LOOKUP_FOURTH)
			return Registry.lookups.get(params[0], 2014146475).getString((int)value, 1577943017);
		else
			return null;
	}

	@Override
	public String formatValue(FormatType type, int[] params, long value) {
		if (type == FormatType.LOOKUP)
			return Registry.lookups.get(params[0], 1973004951).getString((int)value, 2058225608);
		else if (FormatType.DEFINITION == type || type == FormatType.DEFINITION_SECOND)
			return DefinitionCache.itemDefinitions.getDefinition((int)value, 94180211).displayName;
		else if (type == FormatType.LOOKUP_SECOND || FormatType.LOOKUP_THIRD == type || type == FormatType.LOOKUP_FOURTH)
			return Registry.lookups.get(params[0], 144513362).getString((int)value, 1801046407);
		else
			return null;
	}
	
	@Override
	public String formatEntry(FormatType type, int[] params, long value) {
		if (type == FormatType.LOOKUP)
			return Registry.lookups.get(params[0], -1392077742).getString((int)value, 1635223410);
		else if (FormatType.DEFINITION == type || type == FormatType.DEFINITION_SECOND)
			return DefinitionCache.itemDefinitions.getDefinition((int)value, 524034957).displayName;
		else if (type == FormatType.LOOKUP_SECOND || FormatType.LOOKUP_THIRD == type || type == FormatType.LOOKUP_FOURTH)
			return Registry.lookups.get(params[0], -1457216849).getString((int)value, 1568891118);
		else
			return null;
	}

	/**
	 * Pops two ints and runs a widget operation on the current frame's component.
	 */
	static final void executeWidgetOp(ScriptStack stack, byte v) {
		try {
			// Pops two ints: the widget id from the lower slot and the op index from the slot
			// above. Nothing is pushed back.
			stack.stackPtr -= 427178994;
			int widgetId = stack.intStack[stack.stackPtr * -638249911];
			int opIndex = stack.intStack[1 + -638249911 * stack.stackPtr];
			StackFrame currFrame = stack.flagBool ? stack.secondaryData : stack.primaryData;
			WidgetRenderer.runOp(currFrame.component,
				widgetId, opIndex, (byte) -105);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lr.te(" + ')');
		}
	}
	
	/**
	 * Finds index of a substring within a string.
	 * Implements Java's String.indexOf with start position support.
	 */
	static final void stringIndexOf(ScriptStack stack, short dummy) {
		try {
			// Pops two strings, the host at the new pointer and the target one slot above, before
			// one int is popped as the start index.
			stack.localPtr -= -338706742;
			String hostStr = (String) stack.objStack[stack.localPtr * -1728759187];
			String targetStr = (String) stack.objStack[1 + stack.localPtr * -1728759187];
			stack.stackPtr -= 213589497;
			int startIdx = stack.intStack[stack.stackPtr * -638249911];
			// Restoring the int pointer and writing at -1 puts the result in the slot the start
			// index came from. String.indexOf returns -1 when the target is not found and treats a
			// negative start as 0. A null host string throws, and the exception is wrapped below.
			stack.stackPtr += 213589497;
			stack.intStack[stack.stackPtr * -638249911 - 1] = hostStr.indexOf(targetStr, startIdx);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lr.ado(" + ')');
		}
	}

	/**
	 * Sets the current visible screen and resets game state if screen changes
	 */
	public static void setCurrentScreen(int screenId, int screenIndex, int screenType, boolean isOverlay, int dummy) {
		try {
			// The old screen is captured before setScreen so the two objects can be compared by
			// reference afterwards.
			SceneNode oldScreen = FlagSet.currentScreen;
			FlagSet.setScreen(screenId);
			// This flag is reset on every call, even when the same screen is set again.
			FlagSet.screenReady = false;

			// Only a real change of screen object clears game state. resetSceneState clears it
			// itself before calling here with the area's group id.
			if (FlagSet.currentScreen != oldScreen) {
				FadeEffect.clearGameState((byte) 19);
			}

			FlagSet.screenIndex = -1603819791 * screenIndex;
			FlagSet.screenType = screenType * 691864819;
			FlagSet.overlay = isOverlay;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lr.df(" + ')');
		}
	}

}
