package unnamed;

/**
 * Settings of the clan chat channel the player is in, from the full channel update: the lowest
 * rank that may talk in it.
 */
public class ClanInfo {
	public static int minTalkRank;

	/** The marks of the player's changed stats (UPDATE_STAT). */
	public static final StatHandler statHandler = new StatHandler();
}
