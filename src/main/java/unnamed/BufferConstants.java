/*
 * Hosts script-stack handlers that act on an interface component, a colour-to-index helper and a
 * set of int constants. Each handler either takes the component from the stack's current frame or
 * pops a packed component id from the int stack, and then hands the component, its group and the
 * stack to a handler in another class. Every method catches a RuntimeException and rethrows it
 * through ErrorReporter.wrap with a short tag naming the method.
 */
package unnamed;

public class BufferConstants {

	static final void runOnWidget(ScriptStack stack, byte ignored) {
		try {
			// The frame is secondaryData when flagBool is set and primaryData otherwise;
			// runWidgetHandler and runScriptIf choose their frame the same way.
			StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
			SceneState.handleFrame(frame.component, frame.spec, stack, -1871466020);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("tl.eq(").append(')').toString());
		}
	}
	public static final int BUFFER_LIMIT = 256;

	public static final int BUFFER_SIZE = 128;

	public static final int CHANNELS = 2;

	static final void dispatchInterface(ScriptStack stack, int ignored) {
		try {
			// The pointer is moved down before the read, so the value read is the top entry; its
			// upper bits (id >> 16) then select the group in Component.groupCache.
			int packedComponentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			Component component = Component.getDef(packedComponentId);
			ComponentSpec group = Component.groupCache[packedComponentId >> 16];
			SceneLocation.popCoordinates(component, group, stack, (byte) -5);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("tl.bo(").append(')').toString());
		}
	}

	public static final int LARGE_BUFFER = 1024;

	public static final int BUFFER_MASK = 511;

	public static final int SHIFT_BITS = 9;

	static {
		Math.sqrt(131072.0);
	}

	public static final int BYTE_BITS = 8;

	public static final int SMALL_SHIFT = 7;

	static final void runWidgetHandler(ScriptStack stack, byte ignored) {
		try {
			StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
			InputHandler2.handle(frame.component, frame.spec, stack, 2100900328);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("tl.mi(").append(')').toString());
		}
	}

	static int transparentToIndex(int color, byte ignored) {
		try {
			// One colour value is treated as transparent and maps to -1; every other colour is
			// converted by ErrorEvent.toIndex.
			if (color == 16711935) {
				return -1;
			} else {
				return ErrorEvent.toIndex(color, 1926897053);
			}
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("tl.k(").append(')').toString());
		}
	}

	public static final int SMALL_BUFFER = 512;

	static final void invokeWithArgs(ScriptStack stack, int ignored) {
		try {
			// Three consecutive ints are read starting at the lowered pointer. The pointer is then
			// moved partly back up, and the evaluated result goes into the slot just below it.
			stack.stackPtr -= 640768491;
			int componentInfo = stack.intStack[stack.stackPtr * -638249911];
			int componentId = stack.intStack[stack.stackPtr * -638249911 + 1];
			int scriptId = stack.intStack[stack.stackPtr * -638249911 + 2];

			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = stack.frameData.evaluate(componentInfo, componentId, scriptId, 474181258);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("tl.aaw(").append(')').toString());
		}
	}

	static final void runScriptIf(ScriptStack stack, int ignored) {
		try {
			StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
			ScriptOps.execute((frame.component), stack, 252050264);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("tl.jg(").append(')').toString());
		}
	}

	BufferConstants() throws Throwable {
		try {
			// Construction always ends in an Error, which is not a RuntimeException, so it leaves
			// the catch unwrapped.
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("tl.<init>(").append(')').toString());
		}
	}
}
