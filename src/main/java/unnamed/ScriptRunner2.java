/*
 * Plays two roles: instances serve as cache entries holding a value, its key, a last-access time
 * and a rank. The static methods are script ops that pop their arguments from a ScriptStack and
 * act on the camera, the action queue, the scene setup or a component. Four shared instances are
 * created when the class loads.
 */
package unnamed;

public class ScriptRunner2 {

	static final ScriptRunner2 zero;
	public static final ScriptRunner2 first;
	public static final ScriptRunner2 second;
	static final ScriptRunner2 mid;
	static int[] scratchInts;

	/*
	 * As an LruCache entry: the cached value and its key, the time of the last access (read as
	 * lastAccess * 3268065682989676047L) and the eviction rank (hit count or access time, by
	 * the cache's policy).
	 */
	Object value;
	Object key;
	long lastAccess;
	long rank;

	static {
		zero = new ScriptRunner2();
		first = new ScriptRunner2();
		second = new ScriptRunner2();
		mid = new ScriptRunner2();
	}

	ScriptRunner2() {
		try {
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "pr.<init>(" + ')');
		}
	}

	ScriptRunner2(Object value, Object key) {
		this.value = value;
		this.key = key;
	}

	/**
	 * Dispatches using secondaryData when flagBool is set and primaryData otherwise, passing on
	 * that frame's component and spec.
	 */
	static final void runWidgetScript(ScriptStack stack, int i) {
		try {
			StackFrame frame;
			if (stack.flagBool)
				frame = stack.secondaryData;
			else
				frame = stack.primaryData;
			ScriptDispatcher2.dispatch(frame.component, frame.spec, false, 1, stack,
					(byte) -8);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "pr.hf(" + ')');
		}
	}

	static final void sendRequest(ScriptStack stack, byte i)
			throws LogoutException {
		try {
			// Pops two ints: stackPtr moves back by twice the single-slot step that setHiddenFlag
			// uses, and the values at that index and the next are read.
			stack.stackPtr -= 427178994;
			int value = stack.intStack[-638249911 * stack.stackPtr];
			int delay = stack.intStack[1 + -638249911 * stack.stackPtr];
			// The first popped value is used for all three Bounds arguments; the second is the
			// settle time in milliseconds, as in the other camera ops (1500 becomes 1.5F).
			Bounds bounds = Bounds.of(value, value, value);
			GameContext.camera.enqueue(bounds, (byte) -50);
			GameContext.camera.setDelay((float) delay / 1000.0F, -1836759254);
			bounds.release();
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "pr.akp(" + ')');
		}
	}

	static final void sendMessage(ScriptStack stack, int i) {
		try {
			stack.stackPtr -= 640768491;
			// Pops three ints. The first two are packed as first << 16 | second, so 3 and 5 give
			// 196613, and the second must fit in 16 bits to leave the first intact. The third is
			// passed as is, with action type 8 and an empty string.
			ActionType.queueAction(8, stack.intStack[stack.stackPtr * -638249911] << 16
							| stack.intStack[stack.stackPtr * -638249911 + 1],
					stack.intStack[2 + stack.stackPtr * -638249911], "", (byte) 10);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "pr.asp(" + ')');
		}
	}

	static void clearPending(int i) {
		try {
			// The loader, camera instance and active script references and the initialized flag
			// are all cleared together.
			SceneSetup.loader = WorldCamera.instance = CameraScript.active = null;
			SceneSetup.initialized = false;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "pr.s(" + ')');
		}
	}

	static final void pushSkillLevel(ScriptStack stack, int i) {
		try {
			// Pushes one int: stackPtr is advanced first and the value is written one slot below
			// the new pointer.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = client.sessionParam * 1331650573;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "pr.aeo(" + ')');
		}
	}

	static final void setHiddenFlag(Component component, ComponentSpec spec,
			ScriptStack stack, byte i) {
		try {
			// Pops one int; only exactly 1 sets clipFlag, any other value clears it, and the
			// component is invalidated afterwards.
			component.clipFlag = ((stack.intStack[(stack.stackPtr -= 213589497) * -638249911] == 1));
			NetworkWriter.invalidate(component, -2132178929);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "pr.fl(" + ')');
		}
	}
}
