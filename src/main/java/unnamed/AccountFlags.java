package unnamed;

/**
 * An account flag the login response carries (bit 1 of its flags byte).
 */
public class AccountFlags {
	public static boolean flagged;
}
