/*
 * Abstract base holding a ConfigStore and an offset, where subclasses decide how values, statuses,
 * indexes and lengths are read and how a result is applied. Each verify method asks readStatus
 * about an index and calls applyResult only when the status is not RESULT_OK, so an index that is
 * already OK is left alone. The second constructor reads its offset through the abstract
 * readValue. Java runs that override before the subclass's own field initialisers, so an override
 * must not rely on them. The class also hosts a static helper that pushes event fields onto a
 * ScriptStack.
 */
package unnamed;

public abstract class ScriptOperand {

	protected ConfigStore buffer;
	/**
	 * Stored multiplied by a constant, in both constructors.
	 */
	protected int offset;
	/**
	 * Of these codes, only RESULT_OK is compared by the shown code.
	 */
	public static final int RESULT_OK = 3;
	protected static final int RESULT_PENDING = 2;
	protected static final int RESULT_READY = 1;
	
	void verifyA(int index) {
		int status = this.readStatus(index, (byte) 39);
		if(status != RESULT_OK) {
			this.applyResult(index, 107001341);
		}

	}

	ScriptOperand(int offset, ConfigStore buffer) {
		try {
			this.offset = offset * 189003995;
			this.buffer = buffer;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "xq.<init>(" + ')');
		}
	}

	abstract int readValue(int index);

	/** readStatus under the name the status script op uses (ScriptOps3.pushParamValue). */
	int lookup(int index, int unused) {
		return this.readStatus(index, (byte) unused);
	}

	abstract int readStatus(int index, byte unused);

	/** readStatus under the name the setting lookup op uses: whether value index may be chosen (1), or why not. */
	public int get(int index, int unused) {
		return this.readStatus(index, (byte) unused);
	}

	void verifyB(int index) {
		int status = this.readStatus(index, (byte) 80);
		if(status != RESULT_OK) {
			this.applyResult(index, 1860905391);
		}

	}

	abstract void applyResult(int index, int unused);

	abstract int getOffset();

	abstract int getLength();

	abstract int readIndex(int index);

	ScriptOperand(ConfigStore buffer) {
		try {
			this.buffer = buffer;
			// buffer is set first because the subclass's readValue, called here with a fixed
			// index, may read it.
			this.offset = this.readValue(65280) * 189003995;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "xq.<init>(" + ')');
		}
	}

	abstract void writeValue(int index);

	void verifyC(int index) {
		int status = this.readStatus(index, (byte) 53);
		if(status != RESULT_OK) {
			this.applyResult(index, 880890367);
		}

	}

	void verifyD(int index) {
		int status = this.readStatus(index, (byte) 3);
		if(status != RESULT_OK) {
			this.applyResult(index, 1594250233);
		}

	}

	/**
	 * Same check as the other verify methods, but a RuntimeException is wrapped with
	 * ExceptionWrapper.
	 */
	void verifyE(int index, short unused) {
		try {
			int status = this.readStatus(index, (byte) -15);
			if(status != RESULT_OK) {
				this.applyResult(index, -471257766);
			}

		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "xq.h(" + ')');
		}
	}

	// Pushes the current entry's fields, or default values when there is none.
	static final void pushEventInfo(ScriptStack stack, byte unused) {
		try {
			ConfigEntry3 entry = IdHolder.loadTextures(1266292263);
			// Both branches make the same eight pushes in the same order, five ints and three
			// strings. The fallback uses -1, 0 and empty strings, so a script reading the results
			// stays aligned whether or not an entry exists.
			if (entry != null) {
				stack.intStack[(stack.stackPtr += 213589497)
						* -638249911 - 1] = entry.index * 1889721983;
				stack.intStack[(stack.stackPtr += 213589497)
						* -638249911 - 1] = entry.flags * 1828597129;
				// Strings go onto objStack through localPtr and ints onto intStack through
				// stackPtr, each pointer being moved before its slot is written, so the two stacks
				// fill independently.
				stack.objStack[(stack.localPtr -= 169353371)
						* -1728759187 - 1] = entry.summary;
				stack.intStack[(stack.stackPtr += 213589497)
						* -638249911 - 1] = entry.getExtent(-1436556279);
				stack.objStack[(stack.localPtr -= 169353371)
						* -1728759187 - 1] = entry.getName(712345422);
				stack.intStack[(stack.stackPtr += 213589497)
						* -638249911 - 1] = entry.rank * -721759321;
				stack.intStack[(stack.stackPtr += 213589497)
						* -638249911 - 1] = entry.sequence * -1998197489;
				stack.objStack[(stack.localPtr -= 169353371)
						* -1728759187 - 1] = entry.label;
			} else {
				stack.intStack[(stack.stackPtr += 213589497)
						* -638249911 - 1] = -1;
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 0;
				stack.objStack[(stack.localPtr -= 169353371)
						* -1728759187 - 1] = "";
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 0;
				stack.objStack[(stack.localPtr -= 169353371)
						* -1728759187 - 1] = "";
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 0;
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 0;
				stack.objStack[(stack.localPtr -= 169353371)
						* -1728759187 - 1] = "";
			}
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "xq.arm(" + ')');
		}
	}

	/** The value's mapped index (readIndex), as scripts look it up. */
	public int resolve(int value, int dummy) {
		// dummy is ignored; the result is whatever the subclass's readIndex maps value to.
		return this.readIndex(value);
	}
}
