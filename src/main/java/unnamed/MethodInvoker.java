package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls a public member of an object by its name, through reflection. What the member throws is
 * passed on as it is.
 */
public class MethodInvoker {

	/**
	 * Calls the member named name that takes no arguments, and returns its result.
	 */
	public static Object invoke(Object target, String name, int dummy) throws Throwable {
		return invokeWith(target, name, new Object[0], dummy);
	}

	/**
	 * Calls the member named name that takes as many arguments as args holds, and returns its
	 * result.
	 */
	public static Object invokeWith(Object target, String name, Object[] args, int dummy) throws Throwable {
		for (Method method : target.getClass().getMethods()) {
			if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
				try {
					return method.invoke(target, args);
				} catch (InvocationTargetException ex) {
					throw ex.getCause();
				}
			}
		}
		throw new NoSuchMethodException(name);
	}
}
