/*
 * Holds a script operand in offset together with two booleans. ready is set by setReadyAt, setFlag
 * and setReady and read by isReady and isReadyAt. changed is set true by getOffset, getLength and
 * readValue and cleared by writeValue and applyResult. Those three readers compute a default of 3
 * when the client info from buffer reports its flag set and 1 otherwise. clampState and
 * normalizeState replace a value below 0, above 5 or equal to 2 with that default. The static
 * methods are script ops that read a component id from a ScriptStack.
 */
package unnamed;

public class FlagState extends ScriptOperand {
	boolean ready = true;
	public boolean changed = false;
	
	public FlagState(ConfigStore store) {super(store);}
	public FlagState(int value, ConfigStore store) {super(value, store);}

	@Override int getOffset() {
		// Computing the default counts as a change; only writeValue and applyResult set changed
		// back to false.
		changed = true;
		if (this.buffer.getClientInfo((byte) -79).isFlagSet(1682772694)) {return 3;}
		return 1;
	}

	@Override public int readIndex(int value) {
		// Only an input of 3 can yield 3, and only when contains reports no "jagdx" entry; 3 with
		// the entry, or any other input, gives 2.
		if ((3 == value) && (!ModelData.getInstance(-27007684).contains("jagdx", 1123804585)))
			return 3;
		return 2;
	}

	@Override public int readStatus(int value, byte dummy) {
		try {
			if ((3) == value && (!ModelData.getInstance(-27007684).contains("jagdx", 762145644)))
				return 3;
			return 2;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "aje.s(" + ')');
		}
	}

	@Override int getLength() {
		changed = true;
		if (this.buffer.getClientInfo((byte) -91).isFlagSet(1682772694)) {return 3;}
		return 1;
	}

	@Override int readValue(int dummy) {
		try {
			changed = true;
			if (this.buffer.getClientInfo((byte) -109).isFlagSet(1682772694)) {return 3;}
			return 1;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "aje.y(" + ')');
		}
	}

	@Override void writeValue(int value) {changed = false;offset = 189003995 * value;}

	@Override void applyResult(int value, int dummy) {
		try {
			changed = false;
			offset = 189003995 * value;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "aje.k(" + ')');
		}
	}

	public void setReadyAt(boolean ready, int dummy) {
		try {
			this.ready = ready;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "aje.z(" + ')');
		}
	}

	public void setFlag(boolean value) {ready = value;}

	public boolean isAvailable(int dummy) {
		try {
			return true;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "aje.i(" + ')');
		}
	}

	public void setReady(boolean value) {ready = value;}

	public boolean isSupported() {return true;}

	public boolean isVisible() {return true;}

	public boolean isActive() {return true;}

	public boolean isEnabled() {return true;}

	public void clampState(int dummy) {
		try {
			// Valid values are 0, 1, 3, 4 and 5; for example 2 or 6 is replaced by 3 when the
			// client flag is set and by 1 otherwise. offset is assigned directly rather than
			// through writeValue, so changed stays true after the readValue call.
			if (offset * 235881299 < 0 || 235881299 * offset > 5 || 2 == 235881299 * offset) {
				offset = readValue(65280) * 189003995;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "aje.l(" + ')');
		}
	}

	public int getStateValue(int dummy) {
		try {
			return 235881299 * offset;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "aje.e(" + ')');
		}
	}

	public int getValue() {return 235881299 * offset;}
	/** The value; the argument is not used. getSelected, value, getLabel and getIndex are the same. */
	public int getValue(int dummy) {return 235881299 * offset;}
	public int getSelected(int dummy) {return 235881299 * offset;}
	public int value(int dummy) {return 235881299 * offset;}
	public int getLabel(int dummy) {return 235881299 * offset;}
	public int getIndex(int dummy) {return 235881299 * offset;}

	/** The stored value, as getValue. */
	public int getMode(int dummy) {
		return getValue();
	}

	public int getFlagAt(int dummy) {
		return getValue();
	}

	boolean isReady() {return ready;}

	boolean isReadyAt(int dummy) {
		try {
			return ready;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "aje.r(" + ')');
		}
	}

	public void normalizeState() {
		if ((offset * 235881299 < 0) || (235881299 * offset > 5) || (2 == 235881299 * offset)) {
			offset = 189003995 * readValue(65280);
		}
	}

	static final void pushStackField(ScriptStack state, int dummy) {
		try {
			// Moves stackPtr back to read the component id, then moves it forward by the same
			// amount and stores modelScale times -882907225 one below the new index.
			Component component = Component.getDef(state.intStack[(state.stackPtr -= 213589497) * -638249911]);
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = component.modelScale * -882907225;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "aje.su(" + ')');
		}
	}

	static final void dispatchStackOp(ScriptStack state, int dummy) {
		try {
			int id = state.intStack[(state.stackPtr -= 213589497) * -638249911];
			// Passes the component definition and its group (id >> 16) to
			// ClientScriptOps.setDisplayFlag along with the stack.
			ClientScriptOps.setDisplayFlag(Component.getDef(id), Component.groupCache[id >> 16], state, -2134783590);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "aje.dy(" + ')');
		}
	}
}
