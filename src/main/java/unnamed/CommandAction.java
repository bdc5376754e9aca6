package unnamed;

/**
 * A command that sends one packet to the game server when run.
 */
public interface CommandAction {

	/** Builds the command's packet and queues it on the game connection. */
	void send();

	/** Same as send; the argument is unused. */
	void sendGuarded(int check);
}
