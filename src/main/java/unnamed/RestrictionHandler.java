package unnamed;

import java.net.URL;

/**
 * Tells the page whether the account is restricted, as the login reply does once it knows
 * (ProgressElement): the page script "zap" for a restricted account that is not exempt, or a
 * blocked one, else "unzap".
 */
final class RestrictionHandler {

	private RestrictionHandler() {
	}

	/** Calls "zap" or "unzap" on the page for client.restricted, exempt and blocked. */
	static void applyRestrictions(int dummy) {
		if (client.restricted && !client.exempt || client.blocked) {
			try {
				ScriptBridge.call(HostEnvironment.applet, "zap", 2012449373);
			} catch (Throwable e) {
				// Without page scripts the page is told through a document load, when allowed.
				if (client.canShowDocuments) {
					try {
						HostEnvironment.applet.getAppletContext().showDocument(new URL(HostEnvironment.applet.getCodeBase(), "blank.ws"), "tbi");
					} catch (Exception ignored) {
					}
				}
			}
		} else {
			try {
				ScriptBridge.call(HostEnvironment.applet, "unzap", 2058668520);
			} catch (Throwable ignored) {
			}
		}
	}
}
