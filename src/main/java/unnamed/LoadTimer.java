package unnamed;

public class LoadTimer {
	/** Text sent with the last context message, or the default loading text. */
	public static String contextText;
	/** When the last cache load finished, from Clock.now. */
	public static long lastLoadTime;
}
