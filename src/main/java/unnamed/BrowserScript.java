package unnamed;

import java.applet.Applet;

/**
 * Evaluates a script expression in the page around the applet, through the browser's JSObject.
 * Outside a browser there is no page window and the call throws; callers catch that.
 */
public class BrowserScript {

	/** Evaluates expression in the page window and returns its result. */
	public static Object eval(Applet applet, String expression, int dummy) throws Throwable {
		Class<?> type = Class.forName("netscape.javascript.JSObject");
		Object window = type.getMethod("getWindow", Applet.class).invoke(null, applet);
		return type.getMethod("eval", String.class).invoke(window, expression);
	}
}
