package unnamed;

/**
 * A domain of variables (player vars, an actor's vars, a clan's settings): varps (ScriptCommand) and
 * the varbits packed into them (ColorDecoder), read and set by type. Each operation is known by
 * several names, one per implementer and caller; the names of one operation lead to each other,
 * so an implementer overrides one name of each and the others reach it. Trailing int, short or
 * byte parameters are unused.
 */
public interface FieldAccessor {

	/** The long value of the var. */
	default long getLongField(ScriptCommand c, short d) {
		return getLong(c, d);
	}

	/** Same as getLongField. */
	default long getLong(ScriptCommand c, short d) {
		return getSlotLong(c, d);
	}

	/** Same as getLongField. */
	default long getSlotLong(ScriptCommand c, short d) {
		return getLongField(c, d);
	}

	/** The int value of the var. */
	default int getIntField(ScriptCommand c, byte d) {
		return getRawValue(c, d);
	}

	/** Same as getIntField. */
	default int getRawValue(ScriptCommand c, byte d) {
		return getSlotInt(c, d);
	}

	/** Same as getIntField. */
	default int getSlotInt(ScriptCommand c, byte d) {
		return getIntField(c, d);
	}

	/** The value of the varbit. */
	default int getIntFromRef(ColorDecoder b) {
		return getInt(b);
	}

	/** Same as getIntFromRef. */
	default int getInt(ColorDecoder b) {
		return getIntFromRef(b);
	}

	/** The value of the varbit. */
	default int getRefIntValue(ColorDecoder b) {
		return getCount(b);
	}

	/** Same as getRefIntValue. */
	default int getCount(ColorDecoder b) {
		return getRefIntValue(b);
	}

	/** The object value of the var. */
	default Object getObjectField(ScriptCommand c, int d) {
		return getRef(c, d);
	}

	/** Same as getObjectField. */
	default Object getRef(ScriptCommand c, int d) {
		return getSlotObject(c, d);
	}

	/** Same as getObjectField. */
	default Object getSlotObject(ScriptCommand c, int d) {
		return getObjectField(c, d);
	}

	/** The value of the varbit. */
	default int getIntFromRefAlt(ColorDecoder b, int d) {
		return getValueFor(b, d);
	}

	/** Same as getIntFromRefAlt. */
	default int getValueFor(ColorDecoder b, int d) {
		return evaluate(b, d);
	}

	/** Same as getIntFromRefAlt. */
	default int evaluate(ColorDecoder b, int d) {
		return getIntFromRefAlt(b, d);
	}

	/** Sets the int value of the var. */
	default void setIntField(ScriptCommand c, int value, int d) {
		setWithExpiry(c, value, d);
	}

	/** Same as setIntField. */
	default void setWithExpiry(ScriptCommand c, int value, int d) {
		handleInt(c, value, d);
	}

	/** Same as setIntField. */
	default void handleInt(ScriptCommand c, int value, int d) {
		onIntUpdated(c, value, d);
	}

	/** Same as setIntField. */
	default void onIntUpdated(ScriptCommand c, int value, int d) {
		setIntField(c, value, d);
	}

	/** Sets the long value of the var. */
	default void setLongField(ScriptCommand c, long value) {
		storeLong(c, value);
	}

	/** Same as setLongField. */
	default void storeLong(ScriptCommand c, long value) {
		handleLong(c, value);
	}

	/** Same as setLongField. */
	default void handleLong(ScriptCommand c, long value) {
		onLongUpdated(c, value);
	}

	/** Same as setLongField. */
	default void onLongUpdated(ScriptCommand c, long value) {
		setLongField(c, value);
	}

	/** Sets the long value of the var. */
	default void putLongField(ScriptCommand c, long value) {
		setRaw(c, value);
	}

	/** Same as putLongField: the name leads on to setLongField. */
	default void setRaw(ScriptCommand c, long value) {
		setLongField(c, value);
	}

	/** Sets the object value of the var. */
	default void setObjectField(ScriptCommand c, Object value, int d) {
		setObject(c, value, d);
	}

	/** Same as setObjectField, under the name the param records use. */
	default void set(ScriptCommand c, Object value, int d) {
		setObjectField(c, value, d);
	}

	/** Same as setObjectField. */
	default void setObject(ScriptCommand c, Object value, int d) {
		handleObject(c, value, d);
	}

	/** Same as setObjectField. */
	default void handleObject(ScriptCommand c, Object value, int d) {
		onObjectUpdated(c, value, d);
	}

	/** Same as setObjectField. */
	default void onObjectUpdated(ScriptCommand c, Object value, int d) {
		setObjectField(c, value, d);
	}

	/** Sets the varbit's bits in its var. */
	default void setRefField(ColorDecoder b, int value) throws RangeException {
		updateValueAt(b, value);
	}

	/** Same as setRefField. */
	default void updateValueAt(ColorDecoder b, int value) throws RangeException {
		setRefField(b, value);
	}

	/** Same as setRefField, the failure thrown as FrameException. */
	default void write(ColorDecoder b, int value, int d) throws FrameException {
		try {
			setRefField(b, value);
		} catch (RangeException e) {
			throw new FrameException(e);
		}
	}

	/** The int value of the var. */
	default int getIntFieldNoKey(ScriptCommand c) {
		return getStamp(c);
	}

	/** Same as getIntFieldNoKey: the name leads on to getIntField. */
	default int getStamp(ScriptCommand c) {
		return getIntField(c, (byte) 0);
	}

	/** The int value of the var. */
	default int getIntFieldAlt(ScriptCommand c) {
		return getFlags(c);
	}

	/** Same as getIntFieldAlt: the name leads on to getIntField. */
	default int getFlags(ScriptCommand c) {
		return getIntField(c, (byte) 0);
	}

	/** Sets the object value of the var. */
	default void putObjectField(ScriptCommand c, Object value) {
		setRef(c, value);
	}

	/** Same as putObjectField: the name leads on to setObjectField. */
	default void setRef(ScriptCommand c, Object value) {
		setObjectField(c, value, 0);
	}

	/** Sets the int value of the var. */
	default void putIntField(ScriptCommand c, int value) {
		setValueExpiring(c, value);
	}

	/** Same as putIntField: the name leads on to setIntField. */
	default void setValueExpiring(ScriptCommand c, int value) {
		setIntField(c, value, 0);
	}

	/** The long value of the var. */
	default long getLongFieldNoKey(ScriptCommand c) {
		return getTimestamp(c);
	}

	/** Same as getLongFieldNoKey: the name leads on to getLongField. */
	default long getTimestamp(ScriptCommand c) {
		return getLongField(c, (short) 0);
	}

	/** The object value of the var. */
	default Object getObjectFieldNoKey(ScriptCommand c) {
		return getObject(c);
	}

	/** Same as getObjectFieldNoKey: the name leads on to getObjectField. */
	default Object getObject(ScriptCommand c) {
		return getObjectField(c, 0);
	}

	/** Sets the varbit's bits in its var. */
	default void setRefIntField(ColorDecoder b, int value, byte d) throws RangeException {
		updateValue(b, value, d);
	}

	/** Same as setRefIntField. */
	default void updateValue(ColorDecoder b, int value, byte d) throws RangeException {
		setRefIntField(b, value, d);
	}
}
