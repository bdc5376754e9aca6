package unnamed;

/**
 * One of the player's stats as the server last sent it (ClientOpRunner's UPDATE_STAT): its level
 * and its experience.
 */
public class PlayerStat {

	/** The level the server sent. */
	public int level;
	/** The experience the server sent. */
	public int experience;

	public void setExperience(int experience, int dummy) {
		this.experience = experience;
	}

	public void setLevel(int level, int dummy) {
		this.level = level;
	}
}
