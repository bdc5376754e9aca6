package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Client scripts decoded by ScriptOwner and run by ScriptRunner.run through Definitions.execute. */
class ScriptTest {

	static final int PUSH_TYPED = 491, ADD = 377, RETURN = 553, NO_CASE = 137;

	/**
	 * Lays a script out as ScriptOwner reads it: the name, then per instruction its kind id and
	 * operand (a typed constant is type byte 0 and an int), then the trailer readHeader finds from
	 * the last two bytes.
	 */
	static ScriptOwner script(int... program) {
		Buffer buffer = new Buffer(200);
		buffer.writeString("test", 0);
		int count = 0;
		for (int i = 0; i < program.length; i++, count++) {
			buffer.writeShort(program[i], 0);
			if (program[i] == PUSH_TYPED) {
				buffer.writeByte(0, 0);
				buffer.writeInt(program[++i], 0);
			} else if (ObjectKind.values()[program[i]].members) {
				buffer.writeInt(0, 0);
			} else {
				buffer.writeByte(0, 0);
			}
		}
		buffer.writeInt(count, 0);
		for (int i = 0; i < 6; i++) {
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
		ScriptRunner.run(script, 100, frame, 0);
		return frame;
	}

	@Test
	void pushPushAddReturnLeavesTheSum() {
		ScriptOwner script = script(PUSH_TYPED, 40, PUSH_TYPED, 2, ADD, RETURN);
		assertEquals("test", script.regionName);
		ScriptStack frame = run(script);
		assertEquals(1, frame.stackPtr * -638249911);
		assertEquals(42, frame.intStack[0]);
	}

	/** An instruction with no case throws from Definitions.execute; run stops the script there. */
	@Test
	void unknownInstructionStopsTheScript() {
		ScriptStack frame = ClientLoop.acquireBuffer(0);
		ComponentSpec.adjustActiveCount(0);
		assertThrows(RuntimeException.class,
				() -> Definitions.execute(ObjectKind.values()[NO_CASE], frame, (byte) 0));
		ScriptStack stopped = run(script(PUSH_TYPED, 5, NO_CASE, PUSH_TYPED, 6, RETURN));
		assertEquals(1, stopped.stackPtr * -638249911);
		assertEquals(5, stopped.intStack[0]);
	}
}
