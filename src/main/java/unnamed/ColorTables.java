package unnamed;

/**
 * Shared static helpers and tables.
 */
public class ColorTables {

	/**
	 * Sleeps the calling thread for the given number of milliseconds; an interrupt ends the sleep
	 * early.
	 */
	public static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
		}
	}
}
