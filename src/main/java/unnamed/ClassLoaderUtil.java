package unnamed;

/**
 * Resolves the class names a reflection check names: the primitive types by the names
 * Class.getName gives them, and every other class through Class.forName.
 */
final class ClassLoaderUtil {

	private ClassLoaderUtil() {
	}

	static Class loadClass(String name, int dummy) throws ClassNotFoundException {
		switch (name) {
		case "boolean":
			return Boolean.TYPE;
		case "byte":
			return Byte.TYPE;
		case "char":
			return Character.TYPE;
		case "short":
			return Short.TYPE;
		case "int":
			return Integer.TYPE;
		case "long":
			return Long.TYPE;
		case "float":
			return Float.TYPE;
		case "double":
			return Double.TYPE;
		case "void":
			return Void.TYPE;
		default:
			return Class.forName(name);
		}
	}
}
