package unnamed;

/**
 * The kinds of request that open a login exchange, by the byte sent first.
 */
public class LoginOpcode {
	public static final LoginOpcode RESUME_INIT = new LoginOpcode(0);
	public static final LoginOpcode INIT = new LoginOpcode(1);
	public static final LoginOpcode RESUME = new LoginOpcode(2);
	public static final LoginOpcode LOGIN = new LoginOpcode(3);
	public static final LoginOpcode LOGIN_LEGACY = new LoginOpcode(4);
	public static final LoginOpcode CONFIRM = new LoginOpcode(5);

	/** The byte sent, read as {@code value * 1865184535}. */
	int value;

	LoginOpcode(int value) {
		this.value = value * 1457263271;
	}
}
