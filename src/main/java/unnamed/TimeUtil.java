package unnamed;

import java.util.Date;

/**
 * Also a ConfigStore setting (ConfigStore.prayerTable) whose value is 0 or 1, held in offset like
 * the other ScriptOperand settings; a value out of range falls back to the default, 1.
 */
public class TimeUtil extends ScriptOperand {
	public TimeUtil(ConfigStore store) {
		super(store);
	}

	public TimeUtil(int value, ConfigStore store) {
		super(value, store);
	}

	public int getValue(int unused) {
		return this.offset * 235881299;
	}

	public int getLevel(int unused) {
		return this.offset * 235881299;
	}

	public int getMode(int unused) {
		return this.offset * 235881299;
	}

	/** The status readStatus gives for the current value. */
	public int getStatus(int unused) {
		return this.readStatus(this.offset * 235881299, (byte) 0);
	}

	/** Puts the default back when the value is out of range. */
	public void validate(int unused) {
		if (this.offset * 235881299 < 0 || this.offset * 235881299 > 1) {
			this.offset = this.readValue(65280) * 189003995;
		}
	}

	@Override
	int readValue(int unused) {
		return 1;
	}

	@Override
	int readStatus(int value, byte unused) {
		return 1;
	}

	@Override
	int readIndex(int value) {
		return 1;
	}

	@Override
	void applyResult(int value, int unused) {
		this.offset = value * 189003995;
	}

	@Override
	void writeValue(int value) {
		this.offset = value * 189003995;
	}

	@Override
	int getOffset() {
		return 1;
	}

	@Override
	int getLength() {
		return 1;
	}

	/** Sleeps for the given milliseconds; see ColorTables.sleep. */
	public static void sleep(long millis) {
		ColorTables.sleep(millis);
	}

	/** Sets Dates.calendar to the given time in milliseconds, for reading its fields. */
	public static void setTime(long time) {
		Dates.calendar.setTime(new Date(time));
	}

	/** Another name for ScriptOpcodes.resetTimers. */
	public static void resetTimers(int dummy) {
		ScriptOpcodes.resetTimers(dummy);
	}

	/** Another name for DebugConsole.loadHistoryEntry: puts the history entry at historyPosition in the console input. */
	public static void applyHistory(int dummy) {
		DebugConsole.loadHistoryEntry();
	}
}
