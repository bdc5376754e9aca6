package unnamed;

import java.net.URL;

/**
 * Opens links for the open-link script op (LocationCache.openLinkWindow).
 */
final class Browser {

	private Browser() {
	}

	/**
	 * Opens url: through the page's script function when useScript is set (BrowserLauncher mode
	 * 1); when that is not set or fails, in the browser window named target (a new window when the
	 * name is empty). Addresses relative to the page are resolved against it.
	 */
	static void open(String url, String target, String function, boolean useScript, int dummy) {
		if (useScript && BrowserLauncher.openUrl(url, 1, function, dummy)) {
			return;
		}
		try {
			String window = target == null || target.isEmpty() ? "_blank" : target;
			HostEnvironment.applet.getAppletContext().showDocument(new URL(HostEnvironment.applet.getCodeBase(), url), window);
		} catch (Exception e) {
			// The page could not be opened; the op has no result to report.
		}
	}
}
