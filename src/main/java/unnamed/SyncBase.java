package unnamed;

/**
 * Reads fields out of a component's events mask (see ComponentEvents). An instance is a domain of
 * variables held in a ParamMap keyed by var id (a clan's settings, or the clan vars the server
 * sends): a FieldAccessor whose reads and writes go to values.
 */
public class SyncBase implements FieldAccessor {

	/** The kind of variable domain (Widget passes EventTag.CENTERED for its settings). */
	final EventTag domain;

	/** The variables by var id; shared with whoever made this domain, so writes are seen there. */
	final ParamMap values;

	SyncBase(EventTag domain, ParamMap values) {
		this.domain = domain;
		this.values = values;
	}

	/** A domain with its own empty map, for variables of the given types. */
	SyncBase(Object variableTypes) {
		this(EventTag.CENTERED, new ParamMap(variableTypes));
	}

	@Override
	public long getLongField(ScriptCommand var, short unused) {
		return this.values.getLong(-218194555 * var.id, (byte) 0);
	}

	@Override
	public int getIntField(ScriptCommand var, byte unused) {
		return this.values.getInt(-218194555 * var.id, 0);
	}

	@Override
	public int getIntFromRef(ColorDecoder bits) {
		return bits.getValue(this.getIntField(bits.command, (byte) 0), (byte) 0);
	}

	@Override
	public int getRefIntValue(ColorDecoder bits) {
		return bits.getValue(this.getIntField(bits.command, (byte) 0), (byte) 0);
	}

	@Override
	public int getIntFromRefAlt(ColorDecoder bits, int unused) {
		return bits.getValue(this.getIntField(bits.command, (byte) 0), (byte) 0);
	}

	@Override
	public Object getObjectField(ScriptCommand var, int unused) {
		return this.values.getObject(-218194555 * var.id, 0);
	}

	@Override
	public void setIntField(ScriptCommand var, int value, int unused) {
		this.values.setInt(-218194555 * var.id, value, 0);
	}

	@Override
	public void setLongField(ScriptCommand var, long value) {
		this.values.setLong(-218194555 * var.id, value);
	}

	@Override
	public void putLongField(ScriptCommand var, long value) {
		this.values.setLong(-218194555 * var.id, value);
	}

	@Override
	public void setObjectField(ScriptCommand var, Object value, int unused) {
		this.values.setObject(-218194555 * var.id, value, 0);
	}

	/** Merges value into the varbit's bits of its var and stores the var; nothing is stored if it does not fit. */
	@Override
	public void setRefField(ColorDecoder bits, int value) throws RangeException {
		this.setIntField(bits.command, bits.setValueChecked(this.getIntField(bits.command, (byte) 0), value, 0), 0);
	}

	@Override
	public void setRefIntField(ColorDecoder bits, int value, byte unused) throws RangeException {
		this.setRefField(bits, value);
	}

	@Override
	public int getIntFieldNoKey(ScriptCommand var) {
		return this.getIntField(var, (byte) 0);
	}

	@Override
	public int getIntFieldAlt(ScriptCommand var) {
		return this.getIntField(var, (byte) 0);
	}

	@Override
	public long getLongFieldNoKey(ScriptCommand var) {
		return this.getLongField(var, (short) 0);
	}

	@Override
	public Object getObjectFieldNoKey(ScriptCommand var) {
		return this.getObjectField(var, 0);
	}

	@Override
	public void putObjectField(ScriptCommand var, Object value) {
		this.setObjectField(var, value, 0);
	}

	@Override
	public void putIntField(ScriptCommand var, int value) {
		this.setIntField(var, value, 0);
	}

	/**
	 * The target mask: bits 11 to 17 of the events mask, the kinds of thing a component's
	 * targeting mode can be used on. A component's definition carries its target ids only when
	 * this is non-zero. The trailing int is unused.
	 */
	static int test(int mask, int dummy) {
		return mask >> 11 & 0x7f;
	}
}
