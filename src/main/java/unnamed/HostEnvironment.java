package unnamed;

/**
 * Global state that the callers read and write as HostEnvironment.x.
 */
public class HostEnvironment {
	public static java.applet.Applet applet;
	public static String osName;
}
