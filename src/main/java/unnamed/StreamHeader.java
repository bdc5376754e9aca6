/*
 * Passes mode and dummy on untouched, with no checks or state of its own.
 */
package unnamed;

/**
 * Another name for SameInstanceMatcher.selectGraphicsSettings.
 */
public class StreamHeader {

	static void selectGraphicsSettings(int mode, int dummy) {
		SameInstanceMatcher.selectGraphicsSettings(mode, dummy);
	}
}
