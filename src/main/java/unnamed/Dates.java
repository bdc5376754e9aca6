package unnamed;

import java.util.Calendar;

/**
 * The calendar that dates are broken into day, month and year with, in the London time zone.
 * The caller sets its time first (TimeUtil.setTime).
 */
public class Dates {
	static Calendar calendar = Calendar.getInstance(DateFormatter.getZoneCached("Europe/London", 0));
}
