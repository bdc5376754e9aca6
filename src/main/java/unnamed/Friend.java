package unnamed;

/**
 * One entry of a friends or chat list as the server sends it: the name, the name it had before,
 * the world the player is on (0 when offline) and how that world is shown. The int fields are kept
 * encoded; world is read as world * -121593785.
 */
public class Friend {

	String name;
	String previousName;
	String displayName;
	String note;
	String worldName;
	int world;
	int platform;
	int worldFlags;
	int worldType;
	boolean highlighted;
	boolean favorite;
	boolean referred;

	/**
	 * The entry's platform byte as the list update gives it (read as platform * 2028702201): the
	 * status the list script ops test (ScriptOps2.pushSlotState, ArchiveCache2.opIsLoggedIn).
	 */
	int getState(int dummy) {
		return this.platform * 2028702201;
	}

	/** Members of the clan channel, kept sorted by normalizedName; null outside a channel. */
	static ClanMember[] clanMembers;
}
