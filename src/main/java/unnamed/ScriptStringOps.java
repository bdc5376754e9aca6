package unnamed;

/**
 * Script instructions on strings: strings come from objStack, ints from intStack, and the result
 * is pushed back.
 */
public final class ScriptStringOps {

	/**
	 * Pops a string and pushes it with its angle brackets escaped, so it shows as text and not as tags.
	 */
	static final void escape(ScriptStack stack, int dummy) {
		String text = (String) stack.objStack[(stack.localPtr -= -169353371) * -1728759187];
		stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = TextUtil.escapeAngleBrackets(text);
	}

	/**
	 * Pops a string and a character code and pushes the first index of the character, or -1.
	 */
	static final void indexOfChar(ScriptStack stack, int dummy) {
		String text = (String) stack.objStack[(stack.localPtr -= -169353371) * -1728759187];
		int character = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = text.indexOf(character);
	}

	/**
	 * Pops a day number and pushes it as a date, day-month-year.
	 */
	static final void formatDay(ScriptStack stack, int dummy) {
		int day = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		// The day number counts from the same origin Animator.timeFor uses; the month names follow
		// the current language.
		stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = Connection2.formatDate(Animator.timeFor(day, 0), Constants2.collator.getId(0), 0);
	}

	static final void length(ScriptStack stack, int dummy) {
		String text = (String) stack.objStack[(stack.localPtr -= -169353371) * -1728759187];
		stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = text.length();
	}

	/**
	 * Pops two strings and pushes them joined, the lower one first.
	 */
	static final void append(ScriptStack stack, int dummy) {
		stack.localPtr -= -338706742;
		String first = (String) stack.objStack[stack.localPtr * -1728759187];
		String second = (String) stack.objStack[stack.localPtr * -1728759187 + 1];
		stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = first + second;
	}

	/**
	 * Pops a string and an int and pushes the string followed by the number in decimal.
	 */
	static final void appendNumber(ScriptStack stack, int dummy) {
		String prefix = (String) stack.objStack[(stack.localPtr -= -169353371) * -1728759187];
		int number = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = prefix + Integer.toString(number);
	}


	private ScriptStringOps() {
	}
}
