package unnamed;

/**
 * The open-link packet: opens the address the server sends in a new browser window.
 */
public class ExternalLinks {

	static void open(String url, int dummy) {
		Browser.open(url, "", "", false, dummy);
	}
}
