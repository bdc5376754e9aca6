package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Client scripts decoded by ScriptOwner and run by ScriptRunner.run through Definitions.execute. */
class ScriptTest {

	static final int PUSH_TYPED = 491, ADD = 377, RETURN = 553, NO_CASE = 137, PUSH_LOCAL = 783, STORE_LOCAL = 268,
			JUMP = 402, JUMP_IF_LESS = 613, APPEND = 984;

	/**
	 * Lays a script out as ScriptOwner reads it from (kind, operand) pairs: the name, then per
	 * instruction its kind id and operand (a typed constant is its type byte, 0 int, 2 long or
	 * 3 string, and the value), then the trailer readHeader finds from the last two bytes, with
	 * one int local.
	 */
	static ScriptOwner script(Object... program) {
		Buffer buffer = new Buffer(200);
		buffer.writeString("test", 0);
		int count = 0;
		for (int i = 0; i < program.length; i++, count++) {
			int kind = (Integer) program[i];
			Object value = program[++i];
			buffer.writeShort(kind, 0);
			if (kind == PUSH_TYPED && value instanceof String) {
				buffer.writeByte(3, 0);
				buffer.writeString((String) value, 0);
			} else if (kind == PUSH_TYPED && value instanceof Long) {
				buffer.writeByte(2, 0);
				buffer.writeLong((Long) value);
			} else if (kind == PUSH_TYPED) {
				buffer.writeByte(0, 0);
				buffer.writeInt((Integer) value, 0);
			} else if (ObjectKind.values()[kind].members) {
				buffer.writeInt((Integer) value, 0);
			} else {
				buffer.writeByte((Integer) value, 0);
			}
		}
		buffer.writeInt(count, 0);
		buffer.writeShort(1, 0);
		for (int i = 1; i < 6; i++) {
			buffer.writeShort(0, 0);
		}
		buffer.writeByte(0, 0);
		buffer.writeShort(1, 0);
		byte[] data = new byte[buffer.position * -633134039];
		System.arraycopy(buffer.data, 0, data, 0, data.length);
		return new ScriptOwner(new Buffer(data), null);
	}

	static ScriptStack run(ScriptOwner script) {
		ScriptStack frame = ClientLoop.acquireBuffer(0);
		frame.intLocals = new int[2129139675 * script.baseX];
		ScriptRunner.run(script, 100, frame, 0);
		return frame;
	}

	@Test
	void pushPushAddReturnLeavesTheSum() {
		ScriptOwner script = script(PUSH_TYPED, 40, PUSH_TYPED, 2, ADD, 0, RETURN, 0);
		assertEquals("test", script.regionName);
		ScriptStack frame = run(script);
		assertEquals(1, frame.stackPtr * -638249911);
		assertEquals(42, frame.intStack[0]);
	}

	/** String and long constants reach the object and long stacks; strings are joined. */
	@Test
	void stringAndLongConstants() {
		ScriptStack frame = run(script(PUSH_TYPED, "ab", PUSH_TYPED, "cd", APPEND, 0, PUSH_TYPED, 1L << 40, RETURN, 0));
		assertEquals(1, frame.localPtr * -1728759187);
		assertEquals("abcd", frame.objStack[0]);
		assertEquals(1, frame.subDepth * 1069820917);
		assertEquals(1L << 40, frame.longValues[0]);
		assertEquals(0, frame.stackPtr * -638249911);
	}

	/** Locals and a backward conditional jump: i = 0; do i = i + 1 while i < 5; return i. */
	@Test
	void loopCountsToFive() {
		ScriptStack frame = run(script(PUSH_TYPED, 0, STORE_LOCAL, 0,
				PUSH_LOCAL, 0, PUSH_TYPED, 1, ADD, 0, STORE_LOCAL, 0,
				PUSH_LOCAL, 0, PUSH_TYPED, 5, JUMP_IF_LESS, -7,
				PUSH_LOCAL, 0, RETURN, 0));
		assertEquals(1, frame.stackPtr * -638249911);
		assertEquals(5, frame.intStack[0]);
	}

	/**
	 * An instruction with no case throws from Definitions.execute and run stops the script there;
	 * an endless loop is stopped after maxOps instructions.
	 */
	@Test
	void faultyScriptsAreStopped() {
		ScriptStack frame = ClientLoop.acquireBuffer(0);
		ComponentSpec.adjustActiveCount(0);
		assertThrows(RuntimeException.class,
				() -> Definitions.execute(ObjectKind.values()[NO_CASE], frame, (byte) 0));
		ScriptStack stopped = run(script(PUSH_TYPED, 5, NO_CASE, 0, PUSH_TYPED, 6, RETURN, 0));
		assertEquals(1, stopped.stackPtr * -638249911);
		assertEquals(5, stopped.intStack[0]);
		assertTimeoutPreemptively(java.time.Duration.ofSeconds(5), () -> run(script(JUMP, -1, RETURN, 0)));
	}

	/** With a bound above 700 the random-power op still leaves a single result, 256. */
	@Test
	void randomPowerWithHighBoundPushesOneValue() {
		ScriptStack frame = new ScriptStack();
		frame.intStack[0] = 800;
		frame.stackPtr = 2 * 213589497;
		EntryTable.pushRandomPower(frame, (byte) 0);
		assertEquals(1, frame.stackPtr * -638249911);
		assertEquals(256, frame.intStack[0]);
	}

	/** The camera ops that pop a settle time in milliseconds (after their extent or x, y, z) set it. */
	@Test
	void cameraOpsSetTheirSettleTime() throws Exception {
		OpHandler saved = GameContext.camera;
		GameContext.camera = new OpHandler(WindowState.DEFAULT, null) {
		};
		try {
			ScriptStack frame = new ScriptStack();
			frame.intStack[0] = 150;
			frame.intStack[1] = 2000;
			frame.stackPtr = 2 * 213589497;
			ScriptRunner2.sendRequest(frame, (byte) 0);
			assertEquals(150.0F, GameContext.camera.getFocusOffset(0).y);
			assertEquals(2.0F, GameContext.camera.getSmoothing((short) 0));
			frame.intStack[3] = 500;
			frame.stackPtr = 4 * 213589497;
			Connection2.placeObject(frame, (byte) 0);
			assertEquals(0.5F, GameContext.camera.getSmoothing((short) 0));
		} finally {
			GameContext.camera = saved;
		}
	}

	/** The level-volume op pops its two arguments and leaves the value below them. */
	@Test
	void levelVolumeOpPopsTwoValues() {
		ScriptStack frame = new ScriptStack();
		frame.intStack[0] = 7;
		frame.stackPtr = 3 * 213589497;
		EffectManager saved = Services.primary;
		Services.primary = new EffectManager();
		try {
			StringTriple.callVoidService(frame, 0);
		} finally {
			Services.primary = saved;
		}
		assertEquals(1, frame.stackPtr * -638249911);
	}
}
