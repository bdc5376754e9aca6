package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * A clip mask as the interface code keeps it (see Target), and the calendar sum the date script
 * ops use.
 */
public class Tile2 extends Target {

	public Tile2(int[] offsets, int[] widths) {
		super(offsets, widths);
	}

	/**
	 * Milliseconds since 1970 (UTC) of the given time and date; month runs from 1 to 12.
	 */
	static long toMillis(int second, int minute, int hour, int day, int month, int year, int dummy) {
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		calendar.clear();
		calendar.set(year, month - 1, day, hour, minute, second);
		return calendar.getTimeInMillis();
	}
}
