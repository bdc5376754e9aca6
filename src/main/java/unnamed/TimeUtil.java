package unnamed;

import java.util.Date;

/**
 * Also a ConfigStore setting (ConfigStore.prayerTable) whose value is 0 or 1, held in offset like
 * the other ScriptOperand settings; a value out of range falls back to the default, 1.
 */
public class TimeUtil extends RangedSetting {
	public TimeUtil(ConfigStore store) {
		super(store, 1);
	}

	public TimeUtil(int value, ConfigStore store) {
		super(value, store, 1);
	}

	public int getLevel(int unused) {
		return this.offset * 235881299;
	}

	public int getMode(int unused) {
		return this.offset * 235881299;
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
