package unnamed;

import java.applet.Applet;

/** ScriptBridge.call under the name the logout uses: tells the page the applet sits in of an event. */
public class EventSender {

	static Object sendEvent(Applet applet, String event, int dummy) throws Throwable {
		return ScriptBridge.call(applet, event, dummy);
	}
}
