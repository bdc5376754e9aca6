package unnamed;

/**
 * A domain of variables kept in memory: the value of each var (by id) of one kind of variable
 * (source), in writer, and the varbits read and set through the var that holds them. An id never
 * set reads as 0, 0L or null. SlotSynchronizer adds saving and sending on top.
 */
public class DefaultPanelLayout implements FieldAccessor {

	/** The definitions of the vars held here. */
	final InputSource source;
	/** The values by var id. */
	final Values writer;

	public DefaultPanelLayout(InputSource source) {
		this.source = source;
		this.writer = new Values(source);
	}

	@Override
	public int getIntField(ScriptCommand command, byte dummy) {
		return this.writer.getInt(command.id * -218194555, 0);
	}

	@Override
	public long getLongField(ScriptCommand command, short dummy) {
		return this.writer.getLong(command.id * -218194555, (byte) 0);
	}

	@Override
	public Object getObjectField(ScriptCommand command, int dummy) {
		return this.writer.getObject(command.id * -218194555, 0);
	}

	/** Stores the value; every set name of FieldAccessor leads here, so a subclass sees each change. */
	@Override
	public void onIntUpdated(ScriptCommand command, int value, int dummy) {
		this.writer.setInt(command.id * -218194555, value, 0);
	}

	@Override
	public void onLongUpdated(ScriptCommand command, long value) {
		this.writer.setLong(command.id * -218194555, value);
	}

	@Override
	public void onObjectUpdated(ScriptCommand command, Object value, int dummy) {
		this.writer.setObject(command.id * -218194555, value, 0);
	}

	/** Same as onIntUpdated, under the names SlotSynchronizer overrides. */
	public void onSlotInt(ScriptCommand command, int value) {
		this.onIntUpdated(command, value, 0);
	}

	public void onSlotLong(ScriptCommand command, long value) {
		this.onLongUpdated(command, value);
	}

	public void onSlotObject(ScriptCommand command, Object value) {
		this.onObjectUpdated(command, value, 0);
	}

	@Override
	public int getIntFromRef(ColorDecoder varbit) {
		return varbit.getValue(this.getIntField(varbit.command, (byte) 0), (byte) 0);
	}

	@Override
	public int getRefIntValue(ColorDecoder varbit) {
		return this.getIntFromRef(varbit);
	}

	@Override
	public int getIntFromRefAlt(ColorDecoder varbit, int dummy) {
		return this.getIntFromRef(varbit);
	}

	/** Merges value into the varbit's bits of its var; nothing is written when it does not fit. */
	@Override
	public void setRefField(ColorDecoder varbit, int value) throws RangeException {
		this.setIntField(varbit.command, varbit.setValueChecked(this.getIntField(varbit.command, (byte) 0), value, 0), 0);
	}

	@Override
	public void setRefIntField(ColorDecoder varbit, int value, byte dummy) throws RangeException {
		this.setRefField(varbit, value);
	}

	/** The value store, under the names SlotSynchronizer uses. */
	static final class Values extends ParamMap {

		Values(Object definitions) {
			super(definitions);
		}

		/** Forgets the value of var id, so it reads as unset again. */
		void clearSlot(int id, int dummy) {
			this.values.remove(id);
		}

		void setValue(int id, Object value, int dummy) {
			this.put(id, value, 0);
		}

		Object getValue(int id, int dummy) {
			return this.getObject(id, 0);
		}
	}

	/**
	 * A console command a script op hands over: EventFactory.runCommand with its fromScript
	 * setting, leaving no text in the input line.
	 */
	static void invokeString(String command, boolean fromScript, int dummy) {
		EventFactory.runCommand(command, fromScript, false, dummy);
	}
}
