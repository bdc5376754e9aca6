package unnamed;

/**
 * The server's open-link packet under the name it uses: LoginScreen.openUrl
 * (Constants.openBrowserUrl) with the flags the packet passes.
 */
public class AnimationDefinition {

	static void openLink(String url, boolean appendSid, boolean debug, int dummy) {
		LoginScreen.openUrl(url, appendSid, debug, dummy);
	}
}
