package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * One reflection check the server asked for: per entry the operation (0 to 2 on a field, 3 and 4
 * on a method), the field or method found, the int value and argument data that go with it,
 * and an error code when the lookup failed. count is read as count * -466537061 and requestId
 * as requestId * 936383883.
 */
public class ReflectionCache extends LinkedNode2 {
	int count;
	int requestId;
	int[] operations;
	int[] errorCodes;
	Field[] fields;
	int[] intValues;
	Method[] methods;
	byte[][][] arguments;

	/**
	 * Unloads an interface group that is being closed: clears its loaded flag and drops its
	 * components and archive data (Component.markUnloaded, then Component.unloadGroup), so the next
	 * open reads it again. -1 means no group and does nothing.
	 */
	static void unload(int group, int dummy) {
		if (group == -1) {
			return;
		}
		Component.markUnloaded(group);
		Component.unloadGroup(group);
	}

	/** The same as unload, under the name GzipInflater uses when a sub-interface closes. */
	static void onClose(int group, int dummy) {
		unload(group, dummy);
	}

	/** The same as unload, under the name StackOps uses for the root interface. */
	static void closeInterface(int group, int dummy) {
		unload(group, dummy);
	}
}
