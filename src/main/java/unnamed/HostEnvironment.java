package unnamed;

/**
 * The applet the client runs as, for calls to its page and its code base.
 */
public class HostEnvironment {
	public static java.applet.Applet applet;
}
