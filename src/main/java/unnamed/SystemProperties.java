package unnamed;

/**
 * The CPU architecture the JVM reports ("os.arch"), as it gives it; callers look for "arm" in it.
 */
public class SystemProperties {
	public static String osArch = System.getProperty("os.arch", "");
}
