package unnamed;

/**
 * The status text of the last answer to an account request, or null.
 */
public class StatusHolder {
	public static String text;
}
