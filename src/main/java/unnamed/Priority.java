/*
 * Defines three fixed priorities, NONE, MEDIUM and HIGH, built from 0, 1 and 2. Every id getter
 * returns the same product of the stored value. Static helpers pop arguments off a ScriptStack and
 * push results or update components and the client.
 */
package unnamed;

public class Priority implements Ordered {

	public final static Priority HIGH;
	public final static Priority MEDIUM;
	/**
	 * Its initializer runs before the static block, so NONE exists before MEDIUM and HIGH.
	 */
	public final static Priority NONE = new Priority(0);
	final int value;
	static int instanceCounter;
	@Override
	public int getId(){
		return 70522821 * value;
	}
	static {
		MEDIUM = new Priority(1);
		HIGH = new Priority(2);
	}

	Priority(int value) {
		try {
			// The value is stored multiplied by a constant, and every id getter multiplies it by
			// another constant before returning it.
			this.value = value * -918466803;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ox.<init>(" + ')');
		}
	}

	@Override
	public int getIdWithArg(int unused) {
		try {
			return 70522821 * value;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ox.s(" + ')');
		}
	}

	@Override
	public int getCode() {
		return 70522821 * value;
	}

	@Override
	public int getOrdinal() {
		return 70522821 * value;
	}

	public static Priority[] values() {
		// Builds a new array on each call, ordered NONE, MEDIUM, HIGH, so callers can change it
		// without touching the constants.
		return new Priority[]{NONE, MEDIUM, HIGH};
	}

	static final void handleLogout(ScriptStack stack, int unused) {
		try {
			// The popped int is written at the manager's current selection before the request is
			// sent. requestPending is cleared only after that.
			PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.selection, stack.intStack[(stack.stackPtr -= 213589497) * -638249911], -1738508090);
			TransformMode.sendRequest(1569233923);
			client.requestPending = false;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ox.aoi(" + ')');
		}
	}

	static final void setDisplayName(Component component, ComponentSpec spec, ScriptStack stack, int unused) {
		try {
			String string = (String) stack.objStack[(stack.localPtr -= -169353371) * -1728759187];
			// When readIntArray returns non-null, the last character is dropped first. An empty
			// string on that path throws, and the exception is rethrown.
			if (ElementQueue.readIntArray(string, stack, 909079923) != null) string = string.substring(0, string.length() - 1);
			component.cachedZ = GameConstants.buildArgumentArray(string, stack, 845852655);
			component.parsed = true;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ox.no(" + ')');
		}
	}

	static final void toLowerChar(ScriptStack stack, int unused) {
		try {
			int character = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			// The char cast keeps the low 16 bits, so popping 65 pushes 97.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = Character.toLowerCase((char) character);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ox.adm(" + ')');
		}
	}

	public final static boolean isNotMember(byte unused) {
		try {
			return 4 != 1634011697 * ClientFlags.loginStep;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ox.o(" + ')');
		}
	}

	static final void renderText(ScriptStack stack, byte unused) {
		try {
			int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			// The high 16 bits pick the group, so id 327683 gives group 5.
			ScaledCounter.executeStringCompare(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, 1599283937);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ox.ft(" + ')');
		}
	}

	/** The id (Identifiable), as getIdWithArg gives it. */
	@Override
	public int getId(int dummy) {
		return getIdWithArg(dummy);
	}
}
