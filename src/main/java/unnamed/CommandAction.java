package unnamed;

/**
 * A command that sends one packet to the game server when run.
 */
public interface CommandAction extends ToneListener {

	/** Run from EventDispatcher3's pending queue: sends the packet. */
	@Override
	default void onProgress(int check) {
		sendGuarded(check);
	}

	@Override
	default void onFinish() {
		send();
	}

	/** Builds the command's packet and queues it on the game connection. */
	void send();

	/** Same as send; the argument is unused. */
	void sendGuarded(int check);
}
