package unnamed;

import java.util.Date;

public class TimeUtil {
	/** Sleeps for the given milliseconds; see ColorTables.sleep. */
	public static void sleep(long millis) {
		ColorTables.sleep(millis);
	}

	/** Sets Dates.calendar to the given time in milliseconds, for reading its fields. */
	public static void setTime(long time) {
		Dates.calendar.setTime(new Date(time));
	}
}
