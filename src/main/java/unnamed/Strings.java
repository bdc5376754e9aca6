package unnamed;

/**
 * Shared fields of the loading stage.
 */
public class Strings {
	/**
	 * Runs the loading screen and carries its stage text and percent. Null until
	 * FloatTween.startUpdateThread starts it.
	 */
	public static TickRunnable loadingScreen;
	/** The archive of misc data, opened while loading. */
	public static ResourceCache2 archive;
	/** Put between the values of an error report. */
	public static final String separator = ",";

	/** Put after a name when its friend notice is for a login (the notice names a world). */
	static final FontType noticeActive = new FontType(" has logged in.");

	/** Put after a name when its friend notice is for a logout (world 0). */
	static final FontType noticeInactive = new FontType(" has logged out.");
}
