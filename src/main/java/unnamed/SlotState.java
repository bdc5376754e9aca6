package unnamed;

/**
 * A stat of the player as the logout reset (RequestWorker.resetGameState) recreates it in
 * CacheReference.slots: the stat id from the stat config (ModeFlags.source) and a changed flag,
 * then experience and level set in the order the stat packet sets them.
 */
public class SlotState extends PlayerStat {

	/** The stat id (its index in the stat table). */
	final int stat;
	/** The flag the stat is created with (false from the reset). */
	boolean changed;

	SlotState(int stat, boolean changed) {
		this.stat = stat;
		this.changed = changed;
	}

	/** setExperience under the name the reset uses. */
	void setPrimary(int experience, int dummy) {
		this.setExperience(experience, dummy);
	}

	/** setLevel under the name the reset uses. */
	void setSecondary(int level, int dummy) {
		this.setLevel(level, dummy);
	}
}
