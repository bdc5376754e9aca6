/*
 * Wraps one int behind the Ordered accessors, storing it multiplied by one constant and returning
 * it multiplied by another; getValue, getValueAt, getMax, getMin and getId all return that same
 * number. ONE and NONE are the shared instances built from 1 and 0. The static methods are
 * separate helpers: two handlers that push onto a ScriptStack and a loading-screen refresh.
 */
package unnamed;

public class SlotType implements Ordered {
	int value;
	public static final SlotType ONE = new SlotType(1);
	static final SlotType NONE = new SlotType(0);
	public static int frameCount;

	@Override
	public int getValue() {
		return -934895803 * this.value;
	}

	@Override
	public int getValueAt(int dummy) {
		try {
			return -934895803 * this.value;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, (new StringBuilder()).append("rl.s(").append(')').toString());
		}
	}

	@Override
	public int getMax() {
		return -934895803 * this.value;
	}

	SlotType(int value) {
		try {
			// The value is stored multiplied; every getter multiplies it by -934895803 before
			// returning it.
			this.value = -1963582579 * value;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, (new StringBuilder()).append("rl.<init>(").append(')').toString());
		}
	}

	@Override
	public int getMin() {
		return -934895803 * this.value;
	}

	// Pushes -2 for mode 0, -1 for mode 1, otherwise the selected index.
	static final void pushClientFlag(ScriptStack stack, int dummy) {
		try {
			if(0 == 2096110063 * client.selectedMode) {
				// Each push first advances stackPtr, then writes one slot below the new top.
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = -2;
			} else if(client.selectedMode * 2096110063 == 1) {
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = -1;
			} else {
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = -1023281093 * client.clanCount;
			}

		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, (new StringBuilder()).append("rl.xy(").append(')').toString());
		}
	}

	static final void pushOsValue(ScriptStack stack, int dummy) {
		try {
			// Pushes WidgetDescriptor.messageCount after multiplying it by its read constant.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = WidgetDescriptor.messageCount * -351261109;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, (new StringBuilder()).append("rl.asa(").append(')').toString());
		}
	}

	public static void applySetting(boolean refresh, short dummy) {
		try {
			// refresh goes through Strings.loadingScreen, so the update thread is started first when the
			// field is still null.
			if(Strings.loadingScreen == null) {
				FloatTween.startUpdateThread(2046702621);
			}

			if(refresh) {
				Strings.loadingScreen.refresh((short)16383);
			}

		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, (new StringBuilder()).append("rl.d(").append(')').toString());
		}
	}

	/** The id (Identifiable), as getValueAt gives it. */
	@Override
	public int getId(int dummy) {
		return getValueAt(dummy);
	}
}
