package unnamed;

import java.util.BitSet;

/**
 * Which of the player's stats changed since their shown values were last taken (UPDATE_STAT marks
 * the stat before it stores the new experience and level). Whoever shows a stat takes it with
 * validate, which clears the mark.
 */
public class StatHandler {

	private final BitSet stale = new BitSet();

	/** Marks stat slot as changed. */
	void invalidate(int slot, int dummy) {
		this.stale.set(slot);
	}

	/** Whether stat slot changed since it was last validated. */
	boolean isStale(int slot) {
		return this.stale.get(slot);
	}

	/** Takes the change mark of stat slot: whether it was set; the mark is cleared. */
	boolean validate(int slot) {
		boolean was = this.stale.get(slot);
		this.stale.clear(slot);
		return was;
	}
}
