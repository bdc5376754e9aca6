package unnamed;

/** Lobby account state from the lobby login reply (ProgressElement). */
public class WallState {

	/** The number of unread messages; written * -1246718579, read as unreadMessages * 907523397. */
	static int unreadMessages;
}
