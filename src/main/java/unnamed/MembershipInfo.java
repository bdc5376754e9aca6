package unnamed;

/**
 * The days of membership left, as the login response gives them; read daysLeft * -1185172795.
 */
public class MembershipInfo {
	public static int daysLeft;
	/**
	 * The other day count of the login response, also set by a server update; read as
	 * recoveryDays * -1233570991.
	 */
	public static int recoveryDays;
	/** The day number of the last login, from the login response; read as lastLoginDay * 346347913. */
	public static int lastLoginDay;
}
