package unnamed;

/**
 * Global state that the callers read and write as ClientMode.x.
 */
public class ClientMode {
	public static boolean restricted;
	public static int active;
}
