package unnamed;

/**
 * When each stat last changed: the stat packet marks its slot before it writes the new
 * experience and level, so the cycle of the change is known per stat.
 */
public class StatChanges {
	/** The client cycle each stat slot last changed on, 0 for never. */
	final int[] changedCycle = new int[64];

	/** Marks stat slot as changed on the current cycle. */
	void invalidate(int slot, int dummy) {
		if (slot >= 0 && slot < changedCycle.length)
			changedCycle[slot] = client.cycle;
	}

	/**
	 * After the logout reset recreated every stat (RequestWorker.resetGameState): marks each stat
	 * slot as changed on the current cycle, so what shows a stat reads its new value.
	 */
	void rebuild(int dummy) {
		java.util.Arrays.fill(changedCycle, client.cycle);
	}
}
