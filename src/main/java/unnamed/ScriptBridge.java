package unnamed;

import java.applet.Applet;
import java.lang.reflect.Method;

/**
 * Calls functions of the page's script around the applet, through the browser's JSObject. Outside
 * a browser there is no page window and the calls throw; callers catch that.
 */
public class ScriptBridge {

	/** Calls the page's function with no arguments and returns its result. */
	public static Object call(Applet applet, String function, int dummy) throws Throwable {
		return callWithArgs(applet, function, new Object[0], dummy);
	}

	/** Calls the page's function with the given arguments and returns its result. */
	public static Object callWithArgs(Applet applet, String function, Object[] args, int dummy) throws Throwable {
		Class<?> type = Class.forName("netscape.javascript.JSObject");
		Object window = type.getMethod("getWindow", Applet.class).invoke(null, applet);
		Method call = type.getMethod("call", String.class, Object[].class);
		return call.invoke(window, function, args);
	}
}
