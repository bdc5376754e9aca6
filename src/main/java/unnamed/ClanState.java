package unnamed;

/**
 * The local player's rank in the clan channel, taken from their own member record whenever the
 * channel's member list names them.
 */
public class ClanState {
	public static byte localRank;
}
