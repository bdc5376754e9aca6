package unnamed;

/**
 * The clan channel the player is a guest in; the player's own channel is ArchiveManager.ownChannel.
 * Null while not in one.
 */
public class ClanChannels {
	public static ClanChannel guestChannel;
}
