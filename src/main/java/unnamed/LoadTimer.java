package unnamed;

public class LoadTimer {
	/** The walk option's text (SET_CONTEXT_TEXT's, or the default one); its cursor is client.walkCursor. */
	public static String contextText;
	/** When the last cache load finished, from Clock.now. */
	public static long lastLoadTime;
}
