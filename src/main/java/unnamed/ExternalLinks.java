package unnamed;

/**
 * The server's open-link packet: opens the address it carries in the browser, as the login
 * reply's message address is opened (LoginScreen.openUrl, with the session appended and the
 * page's script allowed when client.webBrowserAllowed is set).
 */
public class ExternalLinks {

	static void open(String url, int dummy) {
		LoginScreen.openUrl(url, true, client.webBrowserAllowed, dummy);
	}
}
