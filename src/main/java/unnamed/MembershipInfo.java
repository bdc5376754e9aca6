package unnamed;

/**
 * The days of membership left, as the login response gives them; read daysLeft * -1185172795.
 */
public class MembershipInfo {
	public static int daysLeft;
}
