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
	/** The loading screen's frame count (loadingScreen.getCounter), as the scrolling layers read it through ItemListManager.getSettingValue. */
	static final FrameCount table = new FrameCount();

	/** Reads the frame count of the loading screen running now. */
	static final class FrameCount {

		/** Frames the loading screen has drawn; 0 while none runs. */
		int lookup(int dummy) {
			TickRunnable screen = loadingScreen;
			return screen == null ? 0 : screen.getCounter((short) dummy);
		}
	}
	/** The archive of misc data, opened while loading. */
	public static ResourceCache2 archive;
	/** Put between the values of an error report. */
	public static final String separator = ",";

	/** Put after a name when its friend notice is for a login (the notice names a world). */
	static final FontType noticeActive = new FontType(" has logged in.");

	/** Put after a name when its friend notice is for a logout (world 0). */
	static final FontType noticeInactive = new FontType(" has logged out.");

	/** The engine kinds a PlayerSettings names: the software mixer, and the packed stream engine. */
	static final EngineKind primary = new EngineKind("mixer");
	static final EngineKind secondary = new EngineKind("packer");
	/** primary and secondary under the names EngineFacade uses. */
	static final EngineKind soundMixerMode = primary;
	static final EngineKind bitPackerMode = secondary;

	/** The audio settings the effect manager starts the engine with: the mixer, default channel counts. */
	static final PlayerSettings shared = new PlayerSettings(primary);
}
