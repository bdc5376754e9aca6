package unnamed;

/**
 * Lists every DisplayMode constant.
 */
public class DisplayModeTypes {

	/**
	 * A new array is built on every call, so a caller may change its copy freely.
	 */
	static DisplayMode[] values(int dummy) {
		return new DisplayMode[] { DisplayMode.OFF, DisplayMode.ON, DisplayMode.MEDIUM_DETAIL,
				DisplayMode.LOW_DETAIL, DisplayMode.HIGH_DETAIL };
	}
}
