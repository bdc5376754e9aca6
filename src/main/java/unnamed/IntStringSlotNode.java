/*
 * Pairs an unsigned short with a string, which each of five identical readers takes from a Buffer,
 * and hands both to VarSet.setStringParam in update, apply and applyTo. The file also has two
 * static helpers. requestStateChange records a request in ClientFlags and switches the game state.
 * pushScriptValue pushes a ClientFlags value onto a script's int stack.
 */
package unnamed;

public class IntStringSlotNode extends StateEntry {

	final StateBlock	block;
	int					value;	
	String				text;

	@Override
	void load(Buffer buffer) {
		this.value   = 690642091 * buffer.readUnsignedShort((short) 255);
		// Unlike the name in FileSlotNode, this text is read with readString, not
		// readNullableString.
		this.text    = buffer.readString( -1377205580);
	}

	@Override
	void parse(Buffer buffer) {
		this.value   = 690642091 * buffer.readUnsignedShort((short) 255);
		this.text    = buffer.readString( -1377205580);
	}

	@Override
	void read(Buffer buffer) {
		this.value   = 690642091 * buffer.readUnsignedShort((short) 255);
		this.text    = buffer.readString( -1377205580);
	}

	@Override
	void unpack(Buffer buffer) {
		this.value   = 690642091 * buffer.readUnsignedShort((short) 255);
		this.text    = buffer.readString( -1377205580);
	}

	@Override
	void decode(Buffer buffer, byte dummy) {
	    try {
	        this.value   = 690642091 * buffer.readUnsignedShort((short) 255);
	        this.text    = buffer.readString( -1377205580);
	    } catch (RuntimeException ex) {
	        throw ExceptionWrapper.wrapException(ex, "amr.y(" + ')');
	    }
	}

	@Override
	void update(VarSet varSet) {
		varSet.setStringParam(1194245635 * this.value, this.text, (byte) 0);
	}

	@Override
	void apply(VarSet varSet, byte dummy) {
	    try {
	        varSet.setStringParam(1194245635 * this.value, this.text, (byte) 0);
	    } catch (RuntimeException ex) {
	        throw ExceptionWrapper.wrapException(ex, "amr.s(" + ')');
	    }
	}

	public static void requestStateChange(int id, String requestText, boolean flag, int dummy) {
	    try {
        // Nothing is recorded unless ConfigDecoder reports the ready state, so a call outside that
        // state has no effect.
        if (!ConfigDecoder.isReadyState((byte) -43)) {
            return;
        }

        // a different id restarts the request timing
        if (id != -2062760397 * ClientFlags.loginId) {
            ClientFlags.requestTime = -6841912736121339151L;
        }

        // The id, text and flag are all stored before changeState(18), so the new state sees this
        // request's values.
        ClientFlags.loginId   = id * 1367057659;
        ClientFlags.requestText = requestText;
        ClientFlags.requestFlag = flag;
        
        GameStateHandler.changeState(18, -1936534565);		
	    } catch (RuntimeException ex) {
	        throw ExceptionWrapper.wrapException(ex, "amr.m(" + ')');
	    }
	}

	/**
	 * Pushes ClientFlags.lockValue (a value of the login reply), multiplied back from stored form, onto the int stack the
	 * same way pushZero pushes 0.
	 */
	static final void pushScriptValue(ScriptStack state, byte dummy) {
	    try {
	        // The stack pointer is advanced first, and the advanced pointer minus one indexes the
	        // slot written, as in pushZero.
	        state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = ClientFlags.lockValue * -2123986419;
	    } catch (RuntimeException ex) {
	        throw ExceptionWrapper.wrapException(ex, "amr.amp(" + ')');
	    }
	}

	IntStringSlotNode(StateBlock block) {
	    try {
	        this.block = block;
	    } catch (RuntimeException ex) {
	        throw ExceptionWrapper.wrapException(ex, "amr.<init>(" + ')');
	    }		
	}

	@Override
	void applyTo(VarSet varSet) {
		varSet.setStringParam(this.value * 1194245635, this.text, (byte) 0);
	}
}
