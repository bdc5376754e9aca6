package unnamed;

/**
 * Settings of the clan chat channel the player is in, from the full channel update: the lowest
 * rank that may talk in it.
 */
public class ClanInfo {
	public static int minTalkRank;

	/** The stat change marks the stat packet updates (StatChanges). */
	static final StatChanges statHandler = new StatChanges();
}
