package unnamed;

/** A definition list whose content depends on whether the account is a member (the login reply sets it). */
public interface FlagListener {

	/** Sets whether members' content is on. */
	void setEnabled(boolean members, int dummy);
}
