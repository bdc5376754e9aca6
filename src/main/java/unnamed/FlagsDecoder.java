/*
 * Decodes a stream of opcode records, ended by opcode 0, into a 400-entry flag array. Every read
 * loop has the same shape: read an unsigned byte, stop on 0, otherwise dispatch to readField.
 * Opcode 2 sets the listed indices, and opcode 3 is read and its payload discarded. Any other
 * opcode reads nothing more, so the byte after it is taken as the next opcode.
 */
package unnamed;

public class FlagsDecoder {

	public boolean[] flags;

	void readAll(Buffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte(275397242);
			if (opcode == 0) {
				return;
			}

			readField(buffer, opcode, (byte) -105);
		}
	}

	void readRecord(Buffer buffer, int arg) {
		try {
			while (true) {
				int opcode = buffer.readUnsignedByte(275397242);
				if (opcode == 0) {
					return;
				}
				readField(buffer, opcode, (byte) -8);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorTracer.wrap(runtimeexception, "sx.y(" + ')');
		}
	}

	FlagsDecoder() {
		try {
		} catch (RuntimeException runtimeexception) {
			throw ErrorTracer.wrap(runtimeexception, "sx.<init>(" + ')');
		}
	}

	void readBlock(Buffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte(275397242);
			if (opcode == 0) {
				return;
			}
			readField(buffer, opcode, (byte) 88);
		}
	}

	void readList(Buffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte(275397242);
			if (opcode == 0) {
				return;
			}
			readField(buffer, opcode, (byte) -26);
		}
	}

	void readSection(Buffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte(275397242);
			if (opcode == 0) {
				return;
			}
			readField(buffer, opcode, (byte) -38);
		}
	}

	/**
	 * Opcode 2 allocates a fresh array, so a later opcode 2 discards earlier flags. An index of
	 * 400 or more throws; readField wraps that exception through ErrorTracer, while
	 * readLegacyFields and readLegacyFieldsAlt let it propagate.
	 */
	void readField(Buffer buffer, int opcode, byte arg) {
		try {
			if (2 == opcode) {
				this.flags = new boolean[400];
				int count = buffer.readUnsignedShort((byte) 83);
				for (int index = 0; index < count; index++) {
					this.flags[buffer.readUnsignedShort((byte) 92)] = true;
				}
			} else if (opcode == 3) {
				// Opcode 3's byte, count and short-and-byte pairs are read only to keep the stream
				// aligned for the next opcode.
				buffer.readUnsignedByte(275397242);
				int count = buffer.readUnsignedShort((byte) 94);
				for (int index = 0; index < count; index++) {
					buffer.readUnsignedShort((byte) 32);
					buffer.readUnsignedByte(275397242);
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorTracer.wrap(runtimeexception, "sx.s(" + ')');
		}
	}

	void readEntries(Buffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte(275397242);
			if (opcode == 0) {
				return;
			}
			readField(buffer, opcode, (byte) 27);
		}
	}

	/**
	 * Same decoding as readField, but without the exception wrapping.
	 */
	void readLegacyFields(Buffer buffer, int opcode) {
		if (2 == opcode) {
			this.flags = new boolean[400];
			int count = buffer.readUnsignedShort((byte) 115);
			for (int index = 0; index < count; index++) {
				this.flags[buffer.readUnsignedShort((byte) 64)] = true;
			}
		} else if (opcode == 3) {
			buffer.readUnsignedByte(275397242);
			int count = buffer.readUnsignedShort((byte) 43);
			for (int index = 0; index < count; index++) {
				buffer.readUnsignedShort((byte) 101);
				buffer.readUnsignedByte(275397242);
			}
		}
	}

	void readLegacyFieldsAlt(Buffer buffer, int opcode) {
		if (2 == opcode) {
			this.flags = new boolean[400];
			int count = buffer.readUnsignedShort((byte) 93);
			for (int index = 0; index < count; index++) {
				this.flags[buffer.readUnsignedShort((byte) 72)] = true;
			}
		} else if (opcode == 3) {
			buffer.readUnsignedByte(275397242);
			int count = buffer.readUnsignedShort((byte) 17);
			for (int index = 0; index < count; index++) {
				buffer.readUnsignedShort((byte) 108);
				buffer.readUnsignedByte(275397242);
			}
		}
	}

	/**
	 * Has no effect; the argument is unused.
	 */
	static void discard(int arg) {
		try {
		} catch (RuntimeException runtimeexception) {
			throw ErrorTracer.wrap(runtimeexception, "sx.y(" + ')');
		}
	}

	/**
	 * Advances the stack pointer and stores handlerData.index in the new top slot.
	 */
	static final void pushPlayerField(ScriptStack state, int arg) {
		try {
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = state.handlerData.index;
		} catch (RuntimeException runtimeexception) {
			throw ErrorTracer.wrap(runtimeexception, "sx.aaz(" + ')');
		}
	}
}
