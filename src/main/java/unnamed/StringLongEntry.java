/*
 * Holds an optional long key and a string name read from a buffer, and hands both to a VarSet. All
 * decode variants share one wire format, and all apply variants make the same appendEntry call.
 * Also hosts a script helper that fetches an element from an int array chosen by the stack.
 */
package unnamed;

public class StringLongEntry extends StateEntry {
	@Override
	void applyTo(VarSet varSet) {
		varSet.appendEntry(key * -1084509012737325843L, name, -254572508);
	}

	@Override
	void decode(Buffer buffer, byte i) {
		try {
			// A first byte of 255 means no key follows, and the key keeps its current value. Any
			// other byte rewinds the position and reads a long key. The name string is read in
			// either case.
			if ((buffer.readUnsignedByte(275397242)) != 255) {
				buffer.position -= 273987609;
				key = buffer.readLong((short) 9961) * -8332648583782074139L;
			}
			name = buffer.readString(-193233119);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "ama.y(" + ')');
		}
	}

	StringLongEntry(StateBlock owner) {
		super();
		try {
			outer = owner;
			key = 8332648583782074139L;
			name = null;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "ama.<init>(" + ')');
		}
	}

	static final void pushArrayElement(ScriptStack stack, int i) {
		try {
			// The array id comes from the auxiliary stack, and the index is popped from the int
			// stack. An index below zero, or at or beyond depthArr[arrayId], throws before the
			// table is touched; otherwise the pointer advances again to push the element.
			int arrayId = (stack.auxIntStack[stack.frameSeed * 373923557]);
			int index = (stack.intStack[((stack.stackPtr -= 213589497) * -638249911)]);
			if (index < 0 || index >= stack.depthArr[arrayId]) {
				throw new RuntimeException();
			}
			stack.intStack[((stack.stackPtr += 213589497) * -638249911 - 1)] = (stack.tableArr[arrayId][index]);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "ama.ae(" + ')');
		}
	}

	@Override
	void apply(VarSet varSet, byte i) {
		try {
			varSet.appendEntry(key * -1084509012737325843L, name, 2126318515);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "ama.s(" + ')');
		}
	}

	@Override
	void read(Buffer buffer) {
		if (buffer.readUnsignedByte(275397242) != 255) {
			buffer.position -= 273987609;
			key = buffer.readLong((short) 15393) * -8332648583782074139L;
		}
		name = buffer.readString(-1440480052);
	}

	@Override
	void readFrom(Buffer buffer) {
		if ((buffer.readUnsignedByte(275397242)) != 255) {
			buffer.position -= 273987609;
			key = buffer.readLong((short) 23124) * -8332648583782074139L;
		}
		name = buffer.readString(860009130);
	}

	@Override
	void parse(Buffer buffer) {
		if ((buffer.readUnsignedByte(275397242)) != 255) {
			buffer.position -= 273987609;
			key = buffer.readLong((short) 21011) * -8332648583782074139L;
		}
		name = buffer.readString(-1238699481);
	}

	@Override
	void load(Buffer buffer) {
		if ((buffer.readUnsignedByte(275397242)) != 255) {
			buffer.position -= 273987609;
			key = buffer.readLong((short) 24924) * -8332648583782074139L;
		}
		name = buffer.readString(110299454);
	}

	@Override
	void applyState(VarSet varSet) {
		varSet.appendEntry(key * -1084509012737325843L, name, -826261198);
	}

	final StateBlock outer;
	long key;
	String name;
}
