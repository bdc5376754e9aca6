package unnamed;

/** A parameter the applet is given by its page, by its key (Applet.getParameter). */
public class AppletParameter {

	final String key;

	AppletParameter(String key) {
		this.key = key;
	}
}
